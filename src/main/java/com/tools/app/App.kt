/*
 * Application class that stores itself in App.instance, which backs appContext. It then starts the
 * report SDK with a base URL taken from the "report.base.url" system property, or from a string
 * resource when the property is unset.
 */
package com.tools.app

import android.app.Application
import android.content.Context
import com.bjhytc.love.plants.R
import com.milavia.report.sdk.ReportSdk
import common.ReportConfig

/**
 * The application context, for code that runs outside any page.
 */
val appContext: Context
    get() = App.instance

class App : Application() {

    companion object {
        lateinit var instance: App
            private set
    }

    override fun onCreate() {
        super.onCreate()
        instance = this
        ReportSdk.init(this, ReportConfig(System.getProperty("report.base.url") ?: getString(R.string.report_base_url)))
    }
}
