/*
 * Handles exceptions that are left uncaught in any coroutine whose context carries this handler:
 * it logs a warning with the exception's message and reports a RuntimeFailure through the
 * manager's runtime-error emission.
 */
package com.garsatia.core.transaction

import com.garsatia.core.transaction.errors.ErrorsToRequestor

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler

internal class TransactionsExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    private val manager: TransactionsManager
)
    : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    /**
     * The exception is not rethrown, and only its message reaches the log.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // log the exception
        manager.logger.w(TransactionsManager.TAG, "An excption occorred inside a coroutine. Error message = ${exception.message}")
        // emit a runtime error
        manager.emitRuntimeError(ErrorsToRequestor.RuntimeFailure)
    }
}
