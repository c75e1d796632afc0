package com.tools.app.ui

import android.content.Context
import android.content.Intent
import com.tools.app.base.BaseActivity
import com.tools.app.db.Document

/** General recognition result page; it holds its arguments as intent extras. */
class GeneralResultActivity : BaseActivity() {
    companion object {
        fun start(context: Context, doc: Document, photo: Boolean) {
            context.startActivity(Intent(context, GeneralResultActivity::class.java)
                .putExtra("doc", doc)
                .putExtra("photo", photo))
        }
    }
}
