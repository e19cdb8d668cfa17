package com.garsatia.threeDS2.main.common.utils.callbacks

/**
 * Receives the result of an operation: its data, or the error that stopped it.
 */
interface Callback<T, E> {
    fun onSuccess(data: T)

    /**
     * E has no bound, so a failure need not be a Throwable.
     */
    fun onFailure(exception: E)
}
