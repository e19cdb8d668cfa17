/*
 * Collector that forwards an event downstream only when it is a UiEvents.Terminate and drops all
 * other UI events.
 */
package com.garsatia.core.transaction

import com.garsatia.core.utils.states.UiEvents

import kotlinx.coroutines.flow.FlowCollector

class TerminateOnlyCollector<T>(private val downstream: FlowCollector<T>): FlowCollector<UiEvents> {
    override suspend fun emit(value: UiEvents) {
        if(value is UiEvents.Terminate) downstream.emit(value as T)
    }
}
