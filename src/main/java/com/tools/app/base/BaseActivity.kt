/*
 * Base page whose hooks let subclasses choose whether the title bar shows, the window background
 * colour, and whether the content view is padded by the system-bar insets. It also reuses one
 * progress dialog.
 */
package com.tools.app.base

import android.app.ProgressDialog
import android.os.Bundle
import android.view.View
import android.view.Window
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.FragmentActivity

/**
 * Applies the page background, the title bar and the system-bar insets that a subclass asks for.
 */
open class BaseActivity : FragmentActivity() {

    private var loading: ProgressDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // requestWindowFeature must be called before any content is added, so it runs ahead of
        // super.onCreate.
        if (!shouldShowTitleBar()) requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        window.decorView.setBackgroundResource(getBackgroundColor())
    }

    override fun setContentView(view: View) {
        super.setContentView(view)
        if (shouldAdjustForInsets()) {
            // Only this setContentView(View) overload installs the listener. Each inset change
            // replaces the view's padding with the bar sizes and passes the insets on.
            ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
                val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                v.setPadding(bars.left, bars.top, bars.right, bars.bottom)
                insets
            }
        }
    }

    /** A colour resource for the page background. */
    open fun getBackgroundColor(): Int = android.R.color.white

    open fun shouldShowTitleBar(): Boolean = true

    open fun shouldAdjustForInsets(): Boolean = true

    fun showLoading(text: String) {
        // The dialog is created once, so later calls only change its message.
        if (loading == null) loading = ProgressDialog(this)
        loading!!.setMessage(text)
        loading!!.show()
    }

    fun hideLoading() {
        loading?.dismiss()
    }
}
