/*
 * Opens the scan editor through start, which puts the list of image uri strings into "uri" and the
 * caller's int code into "from", as intent extras.
 */
package com.tools.app.ui

import android.content.Context
import android.content.Intent
import com.tools.app.base.BaseActivity

/** Scan edit page; it holds its arguments as intent extras. */
class ScanEditSkinIIActivity : BaseActivity() {
    companion object {
        fun start(context: Context, uri: ArrayList<String>, from: Int) {
            context.startActivity(Intent(context, ScanEditSkinIIActivity::class.java)
                .putStringArrayListExtra("uri", uri)
                .putExtra("from", from))
        }
    }
}
