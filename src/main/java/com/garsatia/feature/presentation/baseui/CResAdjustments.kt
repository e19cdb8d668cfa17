package com.garsatia.feature.presentation.baseui

import androidx.fragment.app.FragmentActivity
import com.garsatia.core.transaction.challenge.ChallengeParameters

/**
 * The UI adjustments startChallenge runs for one UI type, on the host activity.
 */
typealias CResAdjustments = (FragmentActivity, ChallengeParameters?) -> Unit
