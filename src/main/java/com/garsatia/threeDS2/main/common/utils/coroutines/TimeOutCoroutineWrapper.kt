/*
 * Runs a suspending block on the default dispatcher under a time limit, giving null and a log line
 * when time runs out.
 */
package com.garsatia.threeDS2.main.common.utils.coroutines

import com.garsatia.threeDS2.main.common.utils.logging.LogWrapperContract
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

class TimeOutCoroutineWrapper @Inject constructor(
    private val logger: LogWrapperContract,
    private val coroutineContext: BaseCoroutineContext
) : TimeoutCoroutineWrapperContract {

    override suspend fun <T> runWithTimeout(
        timeoutMillis: Long,
        block: suspend CoroutineScope.() -> T
    ): T? = withContext(coroutineContext.default) {
        // With timeoutMillis = 500, a block that takes 800 ms is cancelled at 500 ms and yields
        // null. A block that itself returns null is logged the same way.
        withTimeoutOrNull(timeoutMillis, block).also {
            if (it == null) logger.d(TAG, "no result within $timeoutMillis ms")
        }
    }

    private companion object {
        val TAG: String = TimeOutCoroutineWrapper::class.java.simpleName
    }
}
