/*
 * Flow wrapper that narrows an upstream UiEvents flow to its Terminate events by routing each
 * collection through a TerminateEventCollector.
 */
package com.garsatia.feature.presentation

import com.garsatia.core.utils.states.UiEvents
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TerminateEventFlow(private val upstream: Flow<UiEvents>) : Flow<UiEvents> {

    override suspend fun collect(collector: FlowCollector<UiEvents>) {
        upstream.collect(
            TerminateEventCollector(
                collector
            )
        )
    }
}
