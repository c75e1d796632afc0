/*
 * Pins how positionFloatingView places the document folder popup from a touch point on a
 * fixed-size screen. It does this by reading the margins the function writes onto the floating
 * view's FrameLayout params.
 */
package com.tools.app.common

import android.view.LayoutInflater
import android.widget.FrameLayout
import app.ui.binding.FragmentDocumentBinding
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** A 720 x 1280 px screen at density 2: the popup is 296 x 276 px. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class PopupPositionerTest {

    /**
     * A fresh binding per call, so each placement starts from default layout params.
     */
    private fun place(x: Int, y: Int): FrameLayout.LayoutParams {
        val binding = FragmentDocumentBinding.inflate(LayoutInflater.from(RuntimeEnvironment.getApplication()))
        positionFloatingView(binding.folderFloatingLayout, intArrayOf(x, y))
        return binding.floating.layoutParams as FrameLayout.LayoutParams
    }

    @Test
    fun defaultRuleOpensBelowInTheUpperHalfAboveInTheLowerAndClampsRight() {
        val upper = place(100, 200)
        assertEquals(listOf(100, 200), listOf(upper.leftMargin, upper.topMargin))
        val lower = place(100, 1000)
        // y=1000 lies in the lower half, below the 640 px midline, so the top margin is 1000 - 276
        // - 100 = 624.
        assertEquals(listOf(100, 1000 - 276 - 100), listOf(lower.leftMargin, lower.topMargin))
        // 600 + 296 would pass 720, so the left margin is clamped to 720 - 296 = 424.
        assertEquals(720 - 296, place(600, 200).leftMargin)
    }
}
