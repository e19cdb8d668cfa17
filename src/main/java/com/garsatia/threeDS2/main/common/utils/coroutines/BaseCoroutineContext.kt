package com.garsatia.threeDS2.main.common.utils.coroutines

import kotlin.coroutines.CoroutineContext

/**
 * The contexts the SDK runs its coroutines in: main for the UI, default for the rest.
 */
interface BaseCoroutineContext {
    /**
     * Typed as CoroutineContext, so any context, not only a dispatcher, can be supplied.
     */
    val main: CoroutineContext
    val default: CoroutineContext
}
