/*
 * Builds the image recognition page in code with no layout file: one text view, made from the
 * inflater's context, that shows a fixed English label.
 */
package com.tools.app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.tools.app.base.BaseFragment

/** Image recognition page: shows its name. */
class ImageRecogVFragment : BaseFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(inflater.context).apply { text = "Image recognition" }
}
