/*
 * Lets any caller open this home page through start, which passes the caller's type string, null
 * included, as the "type" extra.
 */
package com.tools.app.ui

import android.content.Context
import android.content.Intent
import com.tools.app.base.BaseActivity

/** Home page; it holds its arguments as intent extras. */
class MainActivity : BaseActivity() {
    companion object {
        fun start(context: Context, type: String?) {
            context.startActivity(Intent(context, MainActivity::class.java)
                .putExtra("type", type))
        }
    }
}
