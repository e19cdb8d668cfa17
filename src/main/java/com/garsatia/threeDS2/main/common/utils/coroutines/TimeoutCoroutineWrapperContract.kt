package com.garsatia.threeDS2.main.common.utils.coroutines

import kotlinx.coroutines.CoroutineScope

/**
 * A timeout gives null instead of throwing TimeoutCancellationException.
 */
interface TimeoutCoroutineWrapperContract {

    /**
     * Runs [block] in the default context; returns null when it has not finished within
     * [timeoutMillis].
     */
    suspend fun <T> runWithTimeout(timeoutMillis: Long, block: suspend CoroutineScope.() -> T): T?
}
