package com.tools.app.ui.view

import android.content.Context
import android.util.AttributeSet
import com.github.chrisbanes.photoview.PhotoView

/**
 * Zoomable image of a pager page, declared in layouts.
 */
class ZoomablePhotoView(context: Context, attrs: AttributeSet?) : PhotoView(context, attrs)
