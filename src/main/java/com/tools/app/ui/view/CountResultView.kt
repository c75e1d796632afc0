package com.tools.app.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View

/**
 * Mask over the counted photo, declared in layouts.
 */
class CountResultView(context: Context, attrs: AttributeSet?) : View(context, attrs)
