package com.tools.app.common

/** Home page positions of this build, as createFragment numbers them. */
object TabConfig {
    fun getTabs(): List<Int> = listOf(0, 1, 2, 3)
}
