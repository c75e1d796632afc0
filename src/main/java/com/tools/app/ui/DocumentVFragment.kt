/*
 * Documents page made of one TextView with the literal text "Documents"; it has no layout file and
 * no string resource.
 */
package com.tools.app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.tools.app.base.BaseFragment

/** Documents page: shows its name. */
class DocumentVFragment : BaseFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(inflater.context).apply { text = "Documents" }
}
