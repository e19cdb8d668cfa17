/*
 * Maps each dimmer event from the view model onto the activity's cover view, fading it in for a
 * blackout and out otherwise.
 */
package com.garsatia.feature.presentation

import com.garsatia.feature.presentation.ChallengeViewModel.Companion.Dimmer
import com.garsatia.threeDS2.main.common.utils.Extensions

internal class DimmerCollector(private val activity: ChallengeActivity) {

    suspend fun collectDimmer(dimmer: Dimmer) {
        activity.logger.d(ChallengeActivity.TAG, "Collect a dimmer event: $dimmer")
        with(Extensions) {
            // Any dimmer that is not Blackout, whatever its subtype, fades the cover out.
            when (dimmer) {
                is Dimmer.Blackout -> activity.binding.cover.fadeIn(1L)
                else -> activity.binding.cover.fadeOut(1L)
            }
        }
    }
}
