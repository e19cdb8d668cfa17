/*
 * Declares a state store keyed by receiver, then tag, then key to value, with suspending writes
 * and removals and plain reads. Every member has a default body that does nothing and returns Unit
 * or null, so an implementation overrides only what it needs.
 */
package com.garsatia.threeDS2.main.common.utils.mutablesharedstate

interface StateStorageContract {
    suspend fun setState(
        receiver: String,
        tag: String,
        objectState: LinkedHashMap<String, Any>
    ) {}

    suspend fun setState(
        receiver: String,
        tag: String,
        key: String,
        value: Any?
    ): Any {
        return Unit
    }

    suspend fun setStateForKey(
        receiver: String,
        tag: String,
        key: String,
        value: Any?
    ) {}

    suspend fun setObjectState(
        receiver: String,
        tag: String,
        objectState: LinkedHashMap<String, Any>
    ) {}

    suspend fun removeStateForKey(
        receiver: String,
        tag: String,
        key: String
    ) {}

    suspend fun removeObjectState(
        receiver: String,
        tag: String
    ) {}

    suspend fun removeReceiver(receiver: String) {}

    /**
     * Unless overridden, this returns Unit rather than null, so an absent key does not read as
     * null.
     */
    fun getStateOfKey(
        receiver: String,
        tag: String,
        key: String
    ): Any? {
        return Unit
    }

    fun getObjectStates(
        receiver: String,
        tag: String
    ): HashMap<String, Any?>? {
        return null
    }

    fun getReceiverState(receiver: String): HashMap<String, LinkedHashMap<String, Any?>>? {
        return null
    }

    fun clearStorage() {}
}
