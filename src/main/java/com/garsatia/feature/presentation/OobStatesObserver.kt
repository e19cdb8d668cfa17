/*
 * Acts as a delegate for the HTML fragment's OOB state, logging every transition. When the new
 * state is OobBackFromBackground with message version 2.1.0, it reloads the stored CRes's
 * acsHTMLRefresh into the WebView.
 */
package com.garsatia.feature.presentation

import androidx.lifecycle.lifecycleScope
import com.garsatia.core.transaction.model.repositories.MessageVersions
import com.garsatia.feature.utils.states.OOBStates
import com.garsatia.threeDS2.main.common.model.ChallengeResponseMessage
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.launch

/**
 * ObservableProperty calls afterChange after each assignment, so the new state is already stored
 * when the reload starts.
 */
internal class OobStatesObserver(
    initialState: OOBStates,
    private val fragment: HTMLUIFragment,
) : ObservableProperty<OOBStates>(initialState) {

    override fun afterChange(property: KProperty<*>, oldValue: OOBStates, newValue: OOBStates) {
        fragment.logger.d(
            HTMLUIFragment.Companion.TAG,
            "Oob states: old = $oldValue, new = $newValue"
        )
        if (newValue !is OOBStates.OobBackFromBackground) return
        // Only message version 2.1.0 refreshes the HTML
        if (newValue.messageVersion != MessageVersions.V_210.value) return
        // The stored CRes is looked up by the fragment TAG, the container view's tag text and the
        // key "CRes"; the as? cast turns any other value into null.
        val state = fragment.challengeViewModel.getStateOfKey(
            HTMLUIFragment.Companion.TAG,
            fragment.binding.container.tag.toString(),
            "CRes"
        ) as? ChallengeResponseMessage

        val acsHTMLRefresh = state?.acsHTMLRefresh
        fragment.logger.d(
            HTMLUIFragment.Companion.TAG,
            "CRes state = $state, acsHTMLRefresh = $acsHTMLRefresh"
        )
        // When there is no stored CRes or it has no refresh HTML, nothing is loaded.
        if (acsHTMLRefresh != null) {
            // The load runs on the provider's default dispatcher inside the fragment's
            // lifecycleScope, so it is cancelled along with that scope.
            fragment.lifecycleScope.launch(fragment.coroutineContextProvider.default) {
                fragment.loadHtml(acsHTMLRefresh)
            }
        }
    }
}
