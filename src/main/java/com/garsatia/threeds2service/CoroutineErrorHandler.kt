/*
 * Registers under the CoroutineExceptionHandler key, so uncaught coroutine exceptions in a context
 * holding it reach handleException, which only logs their message at error level and does not
 * rethrow.
 */
package com.garsatia.threeds2service

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class CoroutineErrorHandler(
    private val service: ThreeDS2Service,
) : AbstractCoroutineContextElement(CoroutineExceptionHandler),
    CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        service.logger.e(
            ThreeDS2Service.TAG,
            "a coroutine error occurred: ${exception.message}"
        )
    }
}
