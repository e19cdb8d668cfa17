package com.garsatia.threeDS2.main.common.utils.lifecycleObserver

import androidx.lifecycle.LifecycleObserver

/**
 * Interface that extends [LifecycleObserver] to allow operations to be passed in, in order to ease
 * programmatically invoking ui operations inside of lifecycle methods.
 */
interface LifeCycleObserverContract: LifecycleObserver {

    /**
     * Allow setting lifecycle operations from the outside
     */
    fun setLifecycleOperations(
        onCreated: (() -> Unit)? = null,
        onStarted: (() -> Unit)? = null,
        onResumed: (() -> Unit)? = null,
        onPaused: (() -> Unit)? = null,
        onStopped: (() -> Unit)? = null,
        onDestroyed: (() -> Unit)? = null
    ) = Unit
}
