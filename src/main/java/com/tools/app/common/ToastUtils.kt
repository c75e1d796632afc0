package com.tools.app.common

import android.widget.Toast
import com.tools.app.appContext

object ToastUtils {
    /** A short toast of a string resource, on the application context. */
    fun show(resId: Int) {
        Toast.makeText(appContext, resId, Toast.LENGTH_SHORT).show()
    }
}
