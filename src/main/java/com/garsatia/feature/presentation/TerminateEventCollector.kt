/*
 * Filtering collector that forwards only Terminate events to the wrapped collector and silently
 * drops every other UiEvents value.
 */
package com.garsatia.feature.presentation

import com.garsatia.core.utils.states.UiEvents
import kotlinx.coroutines.flow.FlowCollector

class TerminateEventCollector(private val collector: FlowCollector<UiEvents>) : FlowCollector<UiEvents> {

    override suspend fun emit(value: UiEvents) {
        if (value is UiEvents.Terminate) {
            collector.emit(value)
        }
    }
}
