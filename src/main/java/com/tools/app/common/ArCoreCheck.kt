/*
 * Reports whether ARCore is supported and installed, checked against the app context.
 */
package com.tools.app.common

import com.google.ar.core.ArCoreApk
import com.tools.app.appContext

fun checkArCoreAvailability(): ArCoreApk.Availability{
    return ArCoreApk.getInstance().checkAvailability(appContext)
}
