/*
 * Opens the translation page through start, which hands over the text to translate as the "text"
 * extra of the intent it starts.
 */
package com.tools.app.ui

import android.content.Context
import android.content.Intent
import com.tools.app.base.BaseActivity

/** Translation page; it holds its arguments as intent extras. */
class TranslateSkinIIActivity : BaseActivity() {
    companion object {
        fun start(context: Context, text: String) {
            context.startActivity(Intent(context, TranslateSkinIIActivity::class.java)
                .putExtra("text", text))
        }
    }
}
