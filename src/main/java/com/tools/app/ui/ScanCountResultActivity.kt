/*
 * Opens the scan count result through start, which puts the counted document into the "doc" extra.
 * Document must be Parcelable or Serializable for this to work.
 */
package com.tools.app.ui

import android.content.Context
import android.content.Intent
import com.tools.app.base.BaseActivity
import com.tools.app.db.Document

/** Scan count result page; it holds its arguments as intent extras. */
class ScanCountResultActivity : BaseActivity() {
    companion object {
        fun start(context: Context, doc: Document) {
            context.startActivity(Intent(context, ScanCountResultActivity::class.java)
                .putExtra("doc", doc))
        }
    }
}
