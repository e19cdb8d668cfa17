/*
 * Cancellation callback that reacts to any cause, including null, by throwing a wrapped
 * interruption exception.
 */
package com.garsatia.threeDS2.main.common.utils.metadata

internal object CancellationHandler : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) = onCancelled(cause)

    private fun onCancelled(cause: Throwable?) {
        throw Exception(RuntimeException("certificate loading was interrupted"))
    }
}
