package com.garsatia.threeDS2.main.common.utils.mutablesharedstate

import kotlinx.coroutines.sync.Mutex

/**
 * This can be used to define a suspending atomic data store,
 * use this class if you suspend functions inside a [Mutex] is needed.
 *
 * @param value initial value for the state
 * Locking is delegated to an internal [Mutex]() instance.
 */
internal class Atomic<T>(value: T) : Mutex by Mutex() {
    /**
     * Not guarded by the lock: reading or writing it directly bypasses the Mutex, so only the
     * *WithLock helpers keep access serialized.
     */
    var value = value

    /**
     * Suspends the coroutine until the lock is acquired,
     * then executes [action] on the current internal [value].
     * The result of [action] is set as the current [value] and returned at the end
     */
    suspend fun setWithLock(owner: Any? = null, action: (data: T) -> T): T {
        // A non-null owner makes lock throw if that owner already holds it, since the Mutex is not
        // reentrant.
        lock(owner)
        return try {
            // The new value is stored only if action returns; if it throws, value is left
            // unchanged and the lock is still released.
            action(value).also { value = it }
        } finally {
            unlock(owner)
        }
    }

    /**
     * Suspends the coroutine until the lock is acquired,
     * then run action on the current internal state.
     */
    suspend fun <R> withLock(owner: Any? = null, action: (data: T) -> R): R {
        lock(owner)
        return try {
            // Action must not call lock again on this instance, or the coroutine waits forever.
            action(value)
        } finally {
            unlock(owner)
        }
    }

    /**
     * Suspends the coroutine until the lock is acquired,
     * then run action.
     */
    suspend fun <R> doWithLock(owner: Any? = null, action: () -> R): R {
        lock(owner)
        return try {
            action()
        } finally {
            unlock(owner)
        }
    }

    /**
     * Runs [action] while holding the lock, so concurrent callers take turns.
     */
    suspend fun <R> sync(action: () -> R): R = doWithLock(action = action)
}
