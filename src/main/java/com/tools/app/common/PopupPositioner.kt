/*
 * Places the view with id floating inside a FrameLayout near a given point, using one of three
 * layouts chosen by the skin checks. Each branch reads the view's current
 * FrameLayout.LayoutParams, sets left and top margins from the point, applies the params and
 * invalidates the container. The vertical rule flips at half the screen height, so points in the
 * lower half get a larger upward offset.
 */
package com.tools.app.common

import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import com.bjhytc.love.plants.R

/**
 * position must hold x at index 0 and y at index 1, in the same pixels as the margins, and the
 * container must hold a floating view whose params are FrameLayout.LayoutParams, or the cast
 * throws.
 */
fun positionFloatingView(container: FrameLayout, position: IntArray) {
    if (isSkinIII()) {
        val floating = container.findViewById<View>(R.id.floating)
        val screenHeightPx: Int = screenHeightPx(container.context)
        val viewWidth: Int = dpToPx(148)
        val viewHeight: Int = dpToPx(164)
        val params = floating.layoutParams as FrameLayout.LayoutParams

        // The view is shifted left by 65% of its width; if dpToPx(148) gives 296, then 192 is
        // subtracted, so x=500 gives leftMargin 308.
        params.leftMargin = position[0] - (viewWidth * 0.65).toInt()

        // Example with viewHeight 328 on a 2000 px screen: y=1500 gives 1500-328-100-328+30=774,
        // and y=400 gives 400-328+30=102.
        if (position[1] > screenHeightPx / 2) {
            // 靠近屏幕下部分，显示在上面
            params.topMargin = position[1] - viewHeight - 100 - viewHeight + 30
        } else {
            // 靠近屏幕上部分，显示在下面
            params.topMargin = position[1] - viewHeight + 30
        }
        // Clearing gravity makes the margins count from the container's top-left corner.
        params.gravity = Gravity.NO_GRAVITY
        floating.layoutParams = params
        container.invalidate()
    } else if (isSkinII()) {
        val floating = container.findViewById<View>(R.id.floating)
        val screenHeightPx: Int = screenHeightPx(container.context)
        val viewWidth: Int = dpToPx(148)
        val viewHeight: Int = dpToPx(164)
        val params = floating.layoutParams as FrameLayout.LayoutParams

        params.leftMargin = position[0] - (viewWidth * 0.65).toInt()

        // With viewHeight 328 on a 2000 px screen, y=1500 gives 1500-328-100-50=1022, and y=400
        // gives 350.
        if (position[1] > screenHeightPx / 2) {
            // 靠近屏幕下部分，显示在上面
            params.topMargin = position[1] - viewHeight - 100 - 50
        } else {
            // 靠近屏幕上部分，显示在下面
            params.topMargin = position[1] - 50
        }
        params.gravity = Gravity.NO_GRAVITY
        floating.layoutParams = params
        container.invalidate()
    } else {
        val floating = container.findViewById<View>(R.id.floating)
        val screenWidth = screenWidthPx(container.context)
        val screenHeight = screenHeightPx(container.context)
        val viewWidth = dpToPx(148)
        val viewHeight = dpToPx(138)
        val params = floating.layoutParams as FrameLayout.LayoutParams

        // 判断是否超出屏幕右边缘，并设置位置
        if (position[0] + viewWidth > screenWidth) {
            // Clamps the view so its right edge meets the screen edge; with screen 1080 and width
            // 296, x=900 gives 784.
            params.leftMargin = screenWidth - viewWidth
        } else {
            params.leftMargin = position[0]
        }

        if (position[1] > screenHeight / 2) {
            // 靠近屏幕下部分，显示在上面
            params.topMargin = position[1] - viewHeight - 100
        } else {
            // 靠近屏幕上部分，显示在下面
            params.topMargin = position[1]
        }
        params.gravity = Gravity.NO_GRAVITY
        floating.layoutParams = params
        container.invalidate()
    }

}
