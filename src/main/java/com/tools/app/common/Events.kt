package com.tools.app.common

/**
 * Posted on the flow bus when the trial state changes.
 */
enum class TrialEvent {
    TRIAL_CHANGED
}

/**
 * Posted on the flow bus to finish the pages that observe it.
 */
object FinishEvent

/**
 * Posted on the flow bus when a module's result state changes.
 */
object ModelStateEvent
