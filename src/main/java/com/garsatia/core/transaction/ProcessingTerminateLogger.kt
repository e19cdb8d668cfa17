/*
 * Logs at debug level that a processing screen termination event was collected; the event itself
 * is never read.
 */
package com.garsatia.core.transaction

import com.garsatia.core.utils.states.UiEvents

internal class ProcessingTerminateLogger(private val manager: TransactionsManager) {
    suspend fun invokeWithEvents(events: UiEvents) {
        manager.logger.d(TransactionsManager.TAG, "Collect a processing screen termination event")
    }
}
