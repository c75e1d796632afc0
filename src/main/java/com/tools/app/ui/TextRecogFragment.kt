/*
 * Builds the text recognition page in code with no layout file: a single text view that shows the
 * page_text_recognition string resource in the current locale.
 */
package com.tools.app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.bjhytc.love.plants.R
import com.tools.app.base.BaseFragment

/** Text recognition page: shows its name. */
class TextRecogFragment : BaseFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(inflater.context).apply { setText(R.string.page_text_recognition) }
}
