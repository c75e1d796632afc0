/*
 * Opens the picture translation result through start, which packs the document and the two
 * language strings into "doc", "from" and "to". Document must be Parcelable or Serializable for
 * putExtra to accept it.
 */
package com.tools.app.ui

import android.content.Context
import android.content.Intent
import com.tools.app.base.BaseActivity
import com.tools.app.db.Document

/** Picture translation result page; it holds its arguments as intent extras. */
class PicTranslateResultActivity : BaseActivity() {
    companion object {
        fun start(context: Context, doc: Document, from: String, to: String) {
            context.startActivity(Intent(context, PicTranslateResultActivity::class.java)
                .putExtra("doc", doc)
                .putExtra("from", from)
                .putExtra("to", to))
        }
    }
}
