/*
 * Flow that passes on only Terminate events from the upstream UI event flow, filtering each
 * collection through a TerminateOnlyCollector.
 */
package com.garsatia.core.transaction

import com.garsatia.core.utils.states.UiEvents

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TerminateEventFlow(private val upstream: Flow<UiEvents>): Flow<UiEvents> {
    override suspend fun collect(collector: FlowCollector<UiEvents>) {
        upstream.collect(TerminateOnlyCollector(collector))
    }
}
