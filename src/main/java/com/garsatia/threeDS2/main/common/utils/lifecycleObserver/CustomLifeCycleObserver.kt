/*
 * Forwards each lifecycle callback to an operation held in a field, logging the event name first.
 * setLifecycleOperations replaces all six fields at once, so a null argument clears that event's
 * operation, and events that arrive before the first call only log. Registration with a lifecycle
 * happens outside this class. As a singleton, one set of operations serves every lifecycle it is
 * added to.
 */
package com.garsatia.threeDS2.main.common.utils.lifecycleObserver

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.garsatia.threeDS2.main.common.utils.logging.LogWrapperContract
import javax.inject.Inject

/**
 * Runs the operations last set through [setLifecycleOperations] on the matching lifecycle events.
 */
class CustomLifeCycleObserver @Inject constructor(
    private val logger: LogWrapperContract
) : LifeCycleObserverContract, DefaultLifecycleObserver {

    private var onCreated: (() -> Unit)? = null
    private var onStarted: (() -> Unit)? = null
    private var onResumed: (() -> Unit)? = null
    private var onPaused: (() -> Unit)? = null
    private var onStopped: (() -> Unit)? = null
    private var onDestroyed: (() -> Unit)? = null

    override fun setLifecycleOperations(
        onCreated: (() -> Unit)?,
        onStarted: (() -> Unit)?,
        onResumed: (() -> Unit)?,
        onPaused: (() -> Unit)?,
        onStopped: (() -> Unit)?,
        onDestroyed: (() -> Unit)?
    ) {
        this.onCreated = onCreated
        this.onStarted = onStarted
        this.onResumed = onResumed
        this.onPaused = onPaused
        this.onStopped = onStopped
        this.onDestroyed = onDestroyed
    }

    override fun onCreate(owner: LifecycleOwner) = runOperation("onCreate", onCreated)

    override fun onStart(owner: LifecycleOwner) = runOperation("onStart", onStarted)

    override fun onResume(owner: LifecycleOwner) = runOperation("onResume", onResumed)

    override fun onPause(owner: LifecycleOwner) = runOperation("onPause", onPaused)

    override fun onStop(owner: LifecycleOwner) = runOperation("onStop", onStopped)

    override fun onDestroy(owner: LifecycleOwner) = runOperation("onDestroy", onDestroyed)

    /**
     * An exception thrown by the operation is not caught here and propagates out of the lifecycle
     * callback.
     */
    private fun runOperation(event: String, operation: (() -> Unit)?) {
        logger.d(TAG, event)
        operation?.invoke()
    }

    private companion object {
        val TAG: String = CustomLifeCycleObserver::class.java.simpleName
    }
}
