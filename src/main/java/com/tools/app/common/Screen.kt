/*
 * Pixel helpers based on display metrics.
 */
package com.tools.app.common

import android.content.Context
import android.content.res.Resources

fun screenWidthPx(context: Context): Int = context.resources.displayMetrics.widthPixels

fun screenHeightPx(context: Context): Int = context.resources.displayMetrics.heightPixels

/**
 * Rounds to the nearest pixel by adding 0.5 before truncating: 3 dp at density 2.75 is 8.25, which
 * gives 8.
 */
fun dpToPx(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
