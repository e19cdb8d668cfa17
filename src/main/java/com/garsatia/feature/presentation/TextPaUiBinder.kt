/*
 * Wraps the fragment's text PA UI adjustment as a function value and passes the context and
 * challenge parameters straight through to it.
 */
package com.garsatia.feature.presentation

import android.content.Context
import com.garsatia.core.transaction.challenge.ChallengeParameters

class TextPaUiBinder(
    private val fragment: NativeUIFragment
) : (Context, ChallengeParameters) -> Unit {
    override fun invoke(context: Context, parameters: ChallengeParameters) {
        fragment.bindTextPAUiTypeAdjustments(context, parameters)
    }
}
