package com.tools.app.base

import android.content.Context
import com.tools.app.appContext

/**
 * Per-tag trial counts, kept in the app's preferences so that they survive a restart.
 */
object TrialStore {
    private val prefs get() = appContext.getSharedPreferences("trial", Context.MODE_PRIVATE)

    fun recordTry(tag: String) {
        prefs.edit().putInt("try_$tag", getTryCount(tag) + 1).commit()
    }

    fun getTryCount(tag: String): Int = prefs.getInt("try_$tag", 0)

    /**
     * Reads the unlock that a purchase stores; nothing here writes it.
     */
    fun isUnlocked(): Boolean = prefs.getBoolean("unlocked", false)
}
