/*
 * Adds only a launcher to BaseActivity: start puts the URI list, type, gallery flag, src and dst
 * into the intent under keys of the same names.
 */
package com.tools.app.ui

import android.content.Context
import android.content.Intent
import com.tools.app.base.BaseActivity

/** Capture result page; it holds its arguments as intent extras. */
class CaptureResultActivity : BaseActivity() {
    companion object {
        fun start(context: Context, uri: ArrayList<String>, type: String, fromGallery: Boolean, src: String, dst: String) {
            // No FLAG_ACTIVITY_NEW_TASK is added, so the context should be an Activity.
            context.startActivity(Intent(context, CaptureResultActivity::class.java)
                .putStringArrayListExtra("uri", uri)
                .putExtra("type", type)
                .putExtra("fromGallery", fromGallery)
                .putExtra("src", src)
                .putExtra("dst", dst))
        }
    }
}
