package com.tools.app.common

import android.content.Context
import com.tools.app.appContext

/**
 * The global try count, kept in the app's preferences so that a restart does not reset it.
 */
object TryCounter {
    private val prefs get() = appContext.getSharedPreferences("trial", Context.MODE_PRIVATE)

    var count: Int
        get() = prefs.getInt("global_try_count", 0)
        set(value) {
            prefs.edit().putInt("global_try_count", value).commit()
        }
}
