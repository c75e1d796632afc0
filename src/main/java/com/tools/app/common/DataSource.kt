package com.tools.app.common

import com.bjhytc.love.plants.R
import com.tools.app.appContext

/**
 * The document types of the two data sources whose tags the build sets in resources; trial mode
 * lists them beside its fixed tags.
 */
fun dataSourceTagA(): String = appContext.getString(R.string.trial_tag)

fun dataSourceTagB(): String = appContext.getString(R.string.recognize_all_trial_tag)
