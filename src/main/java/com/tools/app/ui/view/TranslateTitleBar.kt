package com.tools.app.ui.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * Title bar of the camera page, declared in layouts.
 */
class TranslateTitleBar(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs)
