package com.garsatia.threeDS2.main.common.utils.mutablesharedstate

import androidx.annotation.Keep
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Implementation of `StateStorageContract`.
 *
 * In this implementation, each `receiver` will have its own internal map,
 * where states can be stored based on their specific `tag`.
 *
 * Data will be saved in memory, once the instance (that receiver) get's deleted
 * the `clearStorage()` method is recommended to be called so that there's no
 * memory leak.
 */
class StateStorage : StateStorageContract {

    @Keep
    companion object {
        val TAG: String? = StateStorage::class.java.canonicalName
    }

    /**
     * The memory map in which we store all the data.
     */
    @Volatile
    private var receiverStates = LinkedHashMap<String, LinkedHashMap<String, LinkedHashMap<String, Any?>>>()

    /**
     * We'll make use of a coroutine containerized mutex,
     * so that saving and reading data happens in a kind
     * of sequential way, rather than having updates fighting against each other.
     */
    private val mutex = Atomic(null as Mutex?)

    /**
     * Updates/saves a full state for a given `tag`.
     *
     * @param receiver The receiver associated to the object state.
     * @param tag The unique, per receiver, tag for this set of states.
     * @param objectState Map with all the individual object keys/values that'll be saved under this receiver & tag.
     */
    override suspend fun setObjectState(
        receiver: String,
        tag: String,
        objectState: LinkedHashMap<String, Any>
    ) {
        (mutex as Mutex).withLock {
            // putAll merges into the existing tag map instead of replacing it, so keys already
            // stored under this tag but absent from objectState are kept, and matching keys are
            // overwritten.
            getOrCreateReceiverMap(receiverStates, receiver)
                ?.let{ getOrCreateTagMap(it, tag) }
                ?.putAll(objectState)
        }
    }

    /**
     * Gets the state of an object identified by the three pieces: `receiver`,
     * `tag` and `key`.
     * 
     * @param tag The unique, per receiver, tag for this set of states.
     * @param key The name of the individual object state.
     * 
     * @return The object you saved stored for the receiver/tag/key combination.
     */
    override fun getStateOfKey(receiver: String, tag: String, key: String): Any? {
        // Returns null both when nothing was stored and when null itself was stored for the key,
        // so callers cannot tell these cases apart.
        return receiverStates[receiver]
            ?.get(tag)
            ?.get(key)
    }

    /**
     * Gets the full state of the tag provided by receiver.
     *
     * @param receiver The receiver associated to the object state.
     * @param tag The unique, per receiver, tag for this set of states.
     *
     * @return The states of all the components for the given receiver/tag.
     */
    override fun getObjectStates(receiver: String, tag: String): HashMap<String, Any?>? {
        // Returns the stored map itself rather than a copy, so changes made by the caller show up
        // in later reads.
        return receiverStates[receiver]?.get(tag)
    }

    /**
     * Gets all the tags stored for the receiver.
     *
     * @param receiver The receiver associated to the object state.
     *
     * @return All the tag sets for the given receiver.
     */
    override fun getReceiverState(receiver: String): HashMap<String, LinkedHashMap<String, Any?>>? {
        // Returns the receiver's live map of tags, so changes made through it bypass the setter
        // methods.
        return this.receiverStates[receiver]
    }

    /**
     * Updates the state for a given `tag` by providing
     * a `key` and `value` parameters.
     *
     * @param receiver The receiver associated to the object state.
     * @param tag The unique, per receiver, tag for this set of states.
     * @param key The name of the individual object state.
     * @param value The object value to be save under the key, can be any type of `Any`.
     */
    override suspend fun setStateForKey(receiver: String, tag: String, key: String, value: Any?) {
        (mutex as Mutex).withLock {
            // Creates the receiver and tag maps on first use, so a single call on an empty storage
            // leaves one receiver holding one tag with one key.
            getOrCreateReceiverMap(receiverStates, receiver)
                ?.let{ getOrCreateTagMap(it, tag) }
                ?.put(key, value)
        }
    }

    /**
     * Removes everything saved in memory for the receiver.
     *
     * @param receiver The receiver that will get deleted.
     */
    override suspend fun removeReceiver(receiver: String) {
        (mutex as Mutex).withLock {
            // Drops every tag of this receiver at once, and does nothing if the receiver was never
            // stored.
            receiverStates.remove(receiver)
        }
    }

    /**
     * Removes a tag and all it's objects state for the given receiver in the argument.
     *
     * @param receiver The receiver associated to the object state.
     * @param tag The unique, per receiver, tag to remove.
     */
    override suspend fun removeObjectState(receiver: String, tag: String) {
        (mutex as Mutex).withLock {
            // The receiver entry stays even when its last tag is removed, so getReceiverState then
            // returns an empty map rather than null.
            receiverStates[receiver]?.remove(tag)
        }
    }

    /**
     * Removes an object with a given name on the given receiver/tag map.
     *
     * @param receiver The receiver associated to the object state.
     * @param tag The unique, per receiver, tag for this for this set of states.
     * @param key The name of the individual object to remove.
     */
    override suspend fun removeStateForKey(receiver: String, tag: String, key: String) {
        (mutex as Mutex).withLock {
            // Removing the last key leaves an empty tag map in place, so getObjectStates returns
            // an empty map rather than null.
            receiverStates[receiver]
                ?.get(tag)
                ?.remove(key)
        }
    }

    /**
     * Clears all the data from memory.
     *
     * **IMPORTANT**: Be aware that we recommend to always call this
     * method when the receiver will be deleted, e.g. an activity onDestroy.
     * Otherwise, the objects may stay alive and cause a memory leak.
     */
    override fun clearStorage() {
        // Clears every receiver, not only the caller's, so any other receiver sharing this
        // instance loses its state too.
        receiverStates.clear()
    }

    /**
     * Returns the map already stored for the receiver, or a new empty one that is registered
     * first, so later writes land in the stored structure.
     */
    private fun getOrCreateReceiverMap(
        map: LinkedHashMap<String, LinkedHashMap<String, LinkedHashMap<String, Any?>>>,
        receiver: String
    ): LinkedHashMap<String, LinkedHashMap<String, Any?>>? {
        if (map[receiver] == null) {
            map[receiver] = LinkedHashMap()
        }
        return map[receiver]
    }

    /**
     * Works the same way for tags, so repeated writes under one tag always reach the same inner
     * map.
     */
    private fun getOrCreateTagMap(
        map: LinkedHashMap<String, LinkedHashMap<String, Any?>>,
        tag: String
    ): LinkedHashMap<String, Any?>? {
        if (map[tag] == null) {
            map[tag] = LinkedHashMap()
        }
        return map[tag]
    }
}
