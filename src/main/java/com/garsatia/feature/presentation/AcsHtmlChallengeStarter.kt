package com.garsatia.feature.presentation

import com.garsatia.core.transaction.challenge.ChallengeManagerContract
import com.garsatia.core.transaction.errors.ErrorsToRequestor
import com.garsatia.core.transaction.errors.RuntimeErrorEventImpl
import com.garsatia.core.transaction.model.repositories.MessageVersions
import com.garsatia.feature.utils.states.OOBStates
import com.garsatia.threeDS2.main.common.model.ChallengeResponseMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Extracts the acsHTML from [message] and loads it into the WebView, then applies the light dimmer.
 * If no HTML is present, or the dimmer yields nothing, a RuntimeError challenge flow event with
 * WrongRequestError is raised.
 *
 * The messageVersion stored in OOBStates.OobChallenge is taken from [message], falling back to 2.2.0.
 */
internal class AcsHtmlChallengeStarter(
    private val message: ChallengeResponseMessage?,
    private val fragment: HTMLUIFragment
) {
    suspend fun runChallengeStart(scope: CoroutineScope) {
        val html = message?.acsHTML
        // Both a message and its acsHTML are required; either being null skips straight to the
        // RuntimeError event.
        if (message != null && html != null) {
            val messageVersion = message.messageVersion ?: MessageVersions.V_220.value
            // The OOB state is set before the HTML loads, so observers see the message version
            // first.
            fragment.oobState = OOBStates.OobChallenge(messageVersion)
            fragment.loadHtml(html)
            // The dimmer is applied only after this 500 ms pause following the load request.
            delay(500)
            // A non-null dimmer result is the only path that skips the RuntimeError event below.
            if (fragment.emitDimmerEvent(ChallengeViewModel.Companion.Dimmer.Light) != null) return
        }
        // Reached for a null message, null acsHTML, or a null dimmer result alike.
        val requestor: ErrorsToRequestor = ErrorsToRequestor.WrongRequestError
        fragment.emitChallengeEvent(
            ChallengeManagerContract.ChallengeFlowEvents.RuntimeError(
                RuntimeErrorEventImpl(requestor.errorCode, requestor.errorMessage)
            )
        )
    }
}
