package com.tools.app.common

object Data {
    /**
     * Nothing in this build loads the data, so it is never reported as loaded.
     */
    fun isLoaded(): Boolean = false
}
