package com.tools.app.flowbus

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch

/**
 * The app-wide event bus: every posted event goes to every observer still collecting.
 */
private val events = MutableSharedFlow<Any>(extraBufferCapacity = 64)

fun post(event: Any) {
    events.tryEmit(event)
}

/**
 * Runs block on the owner's lifecycleScope for each posted event equal to event, until the owner
 * is destroyed.
 */
fun LifecycleOwner.observe(event: Any, block: suspend () -> Unit) {
    lifecycleScope.launch {
        events.filter { it == event }.collect { block() }
    }
}
