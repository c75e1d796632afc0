package com.tools.app.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * Title bar of a page, declared in layouts.
 */
class TitleBar(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs)
