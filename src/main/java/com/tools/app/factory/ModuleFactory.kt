package com.tools.app.factory

import android.content.Context

object ModuleFactory {
    /**
     * Gives the result module named by key ("hwremove": OcrHandwritingRemoveModule). An unknown key
     * throws IllegalArgumentException.
     */
    fun create(context: Context, key: String): Any = when (key) {
        "hwremove" -> OcrHandwritingRemoveModule(context)
        else -> throw IllegalArgumentException("Unknown module: $key")
    }
}
