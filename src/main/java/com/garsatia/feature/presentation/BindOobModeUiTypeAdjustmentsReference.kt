package com.garsatia.feature.presentation

import android.content.Context
import com.garsatia.core.transaction.challenge.ChallengeParameters

/**
 * Updates the UI based on the OOB mode UI type.
 */
internal class BindOobModeUiTypeAdjustmentsReference(private val receiver: NativeUIFragment) {
    /**
     * Forwards to the fragment so callers need only this reference, not the whole fragment.
     */
    fun bindOobModeUiType(context: Context, parameters: ChallengeParameters?) {
        receiver.bindOobModeUiTypeAdjustments(context, parameters)
    }
}
