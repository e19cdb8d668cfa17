/*
 * Property delegate counting registered consumers that tells the activity to consume challenge
 * responses once the count hits three.
 */
package com.garsatia.feature.presentation

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class ConsumersRegisteredObserver(initialValue: Int, private val activity: ChallengeActivity) :
    ObservableProperty<Int>(initialValue) {

    // Once the third consumer has registered, start consuming challenge responses.
    override fun afterChange(property: KProperty<*>, oldValue: Int, newValue: Int) {
        // Only an exact 3 fires, so jumping from 2 to 4 never does.
        newValue.takeIf { it == 3 }?.let {
            activity.logger.d(ChallengeActivity.TAG, "Finished registering consumers")
            activity.consumeChallengeResponses()
        }
    }
}
