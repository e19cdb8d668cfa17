/*
 * A property delegate whose afterChange runs on every assignment but acts only when the new state
 * is OobBackFromBackground. For the V_210 message version it shows the stored challenge response's
 * additional info; for any other version it sends the Continue action to the fragment.
 */
package com.garsatia.feature.presentation

import android.view.View
import com.garsatia.core.transaction.model.repositories.MessageVersions
import com.garsatia.feature.utils.states.OOBStates
import com.garsatia.threeDS2.main.common.model.ChallengeResponseMessage
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

internal class OobStateObserver(
    initialState: OOBStates,
    private val fragment: NativeUIFragment
) : ObservableProperty<OOBStates>(initialState) {
    override fun afterChange(property: KProperty<*>, oldValue: OOBStates, newValue: OOBStates) {
        if (newValue is OOBStates.OobBackFromBackground) {
            if (newValue.messageVersion == MessageVersions.V_210.value) {
                // The stored CRes is looked up under the fragment tag and the container's tag. If
                // it is missing, is not a ChallengeResponseMessage or has no additional info, the
                // text and the indicator stay as they are.
                val key = fragment.challengeViewModel.getStateOfKey(
                    NativeUIFragment.TAG, fragment.binding.container.tag.toString(), "CRes")
                val challengeResponse = key as? ChallengeResponseMessage
                challengeResponse?.challengeAddInfo?.let { newInformation ->
                    fragment.binding.informationText.apply {
                        text = newInformation
                    }
                    fragment.binding.challengeInformationTextIndicator.visibility = View.GONE
                }
            } else {
                fragment.handleAction(ActionEvents.Continue)
            }
        }
    }
}
