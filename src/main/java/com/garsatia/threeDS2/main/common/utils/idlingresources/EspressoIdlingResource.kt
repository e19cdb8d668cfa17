package com.garsatia.threeDS2.main.common.utils.idlingresources

import java.util.concurrent.ConcurrentHashMap

/**
 * Named counters of work in progress that UI tests wait on; a name is idle at zero.
 */
object EspressoIdlingResource {

    private val counters = ConcurrentHashMap<String, Int>()

    fun increment(name: String) {
        // merge is atomic per name, so concurrent calls do not lose counts.
        counters.merge(name, 1, Int::plus)
    }

    fun decrement(name: String) {
        // Unmatched decrements take a counter below zero, since nothing clamps it.
        counters.merge(name, -1, Int::plus)
    }

    fun getCounter(name: String): Int = counters[name] ?: 0
}
