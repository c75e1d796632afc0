/*
 * Debug-level logging helpers that write under the tags "FlowLog" or "App", or under a tag the
 * caller chooses.
 */
package com.tools.app.utils

import android.util.Log

private const val TAG = "App"

fun flowLog(msg: String) {
    Log.d("FlowLog", msg)
}

fun logWithTag(tag: String, msg: String) {
    Log.d(tag, msg)
}

object Logger {
    fun log(msg: String) {
        Log.d(TAG, msg)
    }
}
