/*
 * Delegate for an InitState property that logs the old and new state through the service's logger.
 */
package com.garsatia.threeds2service

import com.garsatia.threeds2service.utils.InitState
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

internal class StateChangeObserver(
    initialValue: InitState,
    private val service: ThreeDS2Service
) : ObservableProperty<InitState>(initialValue) {

    /**
     * Runs after every assignment, even one that repeats the current value.
     */
    override fun afterChange(property: KProperty<*>, oldValue: InitState, newValue: InitState) =
        service.logger.d(ThreeDS2Service.TAG, "SDK previous state is: $oldValue, SDK new state is: $newValue")
}
