/*
 * Runs an HTML challenge screen: it inflates a binding holding a web view, a container and a
 * progress bar, then configures the web view and restores the current challenge response. It also
 * collects challenge messages while resumed and starts the HTML challenge. The response is kept in
 * view-model state under TAG, the container's tag and "CRes", and helper classes that receive this
 * fragment read and replace it through the internal members. Web-view data entry and cancel both
 * leave as challenge requests built by the view model. The stop/start callbacks mark an
 * out-of-band challenge that returned from the background.
 */
package com.garsatia.feature.presentation

import android.content.Context
import android.os.Bundle
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.Keep
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.garsatia.core.transaction.challenge.ChallengeManagerContract
import com.garsatia.core.transaction.errors.ErrorsToRequestor
import com.garsatia.core.transaction.errors.RuntimeErrorEventImpl
import com.garsatia.core.transaction.model.repositories.ChallengeCancel
import com.garsatia.core.transaction.model.repositories.MessageType
import com.garsatia.core.transaction.model.repositories.WhiteListingDataEntry
import com.garsatia.core.transaction.model.repositories.WindowScreenSize
import com.garsatia.feature.databinding.GarsatiaLayoutFragmentHtmlBinding
import com.garsatia.feature.presentation.baseui.BaseFragment
import com.garsatia.feature.utils.states.BackgroundStates
import com.garsatia.feature.utils.states.OOBStates
import com.garsatia.threeDS2.main.common.model.ChallengeResponseMessage
import kotlin.text.Charsets
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal open class HTMLUIFragment : BaseFragment() {

    @Keep
    companion object {
        /**
         * canonicalName is null for local or anonymous classes, so the simple name is the
         * fallback; TAG also namespaces the stored state keys.
         */
        internal val TAG = HTMLUIFragment::class.java.canonicalName
            ?: HTMLUIFragment::class.java.simpleName
    }

    private var _binding: GarsatiaLayoutFragmentHtmlBinding? = null

    /**
     * Valid only between onCreateView and onDestroyView; outside that window checkNotNull throws
     * IllegalStateException.
     */
    internal val binding get() = checkNotNull(_binding)

    /**
     * Set to PossiblyGoingToBackground by onStop and reset by onStart and onDestroyView, so
     * onStart can tell whether a stop came before it.
     */
    private var backgroundState: BackgroundStates = BackgroundStates.BackgroundStateRuledOut
    /**
     * Every read and assignment goes through OobStatesObserver, which is given this fragment.
     */
    internal var oobState: OOBStates by OobStatesObserver(OOBStates.NotOob(), this)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        logger.d(TAG, "onCreateView")

        _binding = GarsatiaLayoutFragmentHtmlBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Runs on the default dispatcher. The web view is configured before any response is
        // restored or started, and collection starts before the challenge start is launched.
        lifecycleScope.launch(coroutineContextProvider.default) {
            super.onViewCreated(view, savedInstanceState)
            configureHtmlWebView()

            val message = restoreChallengeResponse()

            observeChallengeState()
            startAcsHtmlChallenge(message)
        }
    }

    override fun onStart() {
        logger.d(TAG, "onStart()")

        super.onStart()

        logger.d(TAG, "OobState = $oobState")

        // Example: onStop, then onStart while the state is OobChallenge(v), gives
        // OobBackFromBackground(v). Any other state, or a start with no stop before it, keeps the
        // state unchanged.
        oobState = when (backgroundState) {
            is BackgroundStates.PossiblyGoingToBackground -> when (oobState) {
                is OOBStates.OobChallenge -> OOBStates.OobBackFromBackground(oobState.messageVersion)
                else -> oobState
            }
            else -> oobState
        }

        // Reset so that a later onStart with no onStop before it does not convert the state again.
        backgroundState = BackgroundStates.BackgroundStateRuledOut
    }

    override fun onStop() {
        logger.d(TAG, "onStop() called")

        backgroundState = BackgroundStates.PossiblyGoingToBackground

        super.onStop()
    }

    override fun onDestroyView() {
        logger.d(TAG, "onDestroyView() called")

        backgroundState = BackgroundStates.BackgroundStateRuledOut
        _binding = null

        super.onDestroyView()
    }

    override fun onDestroy() {
        logger.d(TAG, "onDestroy() called")

        super.onDestroy()
    }

    override fun handleAction(action: ActionEvents): Any = true

    override fun cancelChallenge(): Any {
        // While the progress bar shows, which showProgress keeps up for 1000 ms, cancel is
        // ignored. Otherwise a CANCEL request goes out with no HTML data.
        if (binding.progress.visibility == View.VISIBLE) {
            logger.d(TAG, "Progress bar is visible therefore cancel button is disabled")
        } else {
            sendChallengeRequest(
                challengeHTMLDataEntry = null,
                challengeCancel = ChallengeCancel.CANCEL
            )
        }
        return Unit
    }

    /**
     * WebView must be touched on the main thread. The data-entry callback is bound to a new
     * HtmlDataEntryHandler holding this fragment.
     */
    private suspend fun configureHtmlWebView() = withContext(coroutineContextProvider.main) {
        binding.apply {
            htmlChallenge.configureWebView(
                logger,
                HtmlDataEntryHandler(this@HTMLUIFragment)::onHtmlDataEntry
            )
            htmlChallenge.configureWebViewClient()
        }
    }

    private fun startAcsHtmlChallenge(cRes: ChallengeResponseMessage?) =
        lifecycleScope.launch {
            AcsHtmlChallengeStarter(cRes, this@HTMLUIFragment).runChallengeStart(this)
        }

    fun observeChallengeState() = lifecycleScope.launch(coroutineContextProvider.default) {
        try {
            // The collector is cancelled when the fragment pauses and restarted on each resume.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                ChallengeMessageFlowCollector(this@HTMLUIFragment).runCollector(this)
            }
        } catch (exception: Exception) {
            // Cancellation also lands here as an exception; ensureActive rethrows it, so only real
            // failures are reported as RuntimeFailure.
            ensureActive()

            logger.e(TAG, "Error occurred while rendering a CRes message", exception)

            val runtimeError = ErrorsToRequestor.RuntimeFailure
            emitChallengeEvent(ChallengeManagerContract.ChallengeFlowEvents.RuntimeError(
                RuntimeErrorEventImpl(runtimeError.errorCode, runtimeError.errorMessage)
            ))
        }
    }

    suspend fun showProgress() {
        withContext(coroutineContextProvider.main) {
            binding.progress.visibility = View.VISIBLE
            delay(1000)
            binding.progress.visibility = View.GONE
        }
    }

    fun emitChallengeEvent(challengeFlowEvent: ChallengeManagerContract.ChallengeFlowEvents) {
        challengeViewModel.emitChallengeEvent(challengeFlowEvent)
    }

    override fun onUiTypeSelected(context: Context, uiType: String) {}

    /**
     * Only the HTML entry and the cancel flag vary; every request is a CREQ for a full-screen
     * window with whitelisting NOT_CONFIRMED.
     */
    fun sendChallengeRequest(
        challengeHTMLDataEntry: String?,
        challengeCancel: ChallengeCancel?,
    ) {
        logger.d(TAG, "challengeHTMLDataEntry = $challengeHTMLDataEntry")

        challengeViewModel.generateChallengeRequest(
            challengeCancel = challengeCancel,
            challengeDataEntry = null,
            challengeHTMLDataEntry = challengeHTMLDataEntry,
            oobContinue = null,
            challengeWindowSize = WindowScreenSize.FULL_SCREEN,
            resendChallenge = null,
            messageType = MessageType.CREQ,
            messageExtension = null,
            challengeNoEntry = null,
            whiteListing = WhiteListingDataEntry.NOT_CONFIRMED
        )
    }

    private suspend fun restoreChallengeResponse(): ChallengeResponseMessage? {
        // A stored response wins over the loaded one, though loadChallengeResponse is called
        // either way. The result, null included, is written back for isCurrentChallengeResponse
        // and later restores.
        val storedCRes = challengeViewModel.getStateOfKey(
            TAG,
            binding.container.tag.toString(),
            "CRes"
        ).let { it as? ChallengeResponseMessage }
        val loadedCRes = loadChallengeResponse()
        val cRes = storedCRes ?: loadedCRes

        challengeViewModel.setState(
            TAG,
            binding.container.tag.toString(),
            "CRes",
            cRes
        )

        return cRes
    }

    /**
     * Uses equality against the stored value; it is false when nothing usable is stored.
     */
    internal fun isCurrentChallengeResponse(challengeResponseMessage: ChallengeResponseMessage) =
        challengeResponseMessage == challengeViewModel.getStateOfKey(
            TAG,
            binding.container.tag.toString(),
            "CRes"
        ) as? ChallengeResponseMessage

    internal fun emitDimmerEvent(dimmingEvent: ChallengeViewModel.Companion.Dimmer) =
        challengeViewModel.emitDimmerEvent(dimmingEvent)

    /**
     * Returns the binding. Decoding runs on the caller's dispatcher and only loadData runs on
     * main.
     */
    internal suspend fun loadHtml(acsHtml: String) = binding.apply {
        try {
            // URL-safe Base64 without line wrapping
            val decoded = String(Base64.decode(acsHtml, Base64.URL_SAFE or Base64.NO_WRAP), Charsets.UTF_8)
            // Removes each newline together with the whitespace after it, e.g. "<p>\n    hi"
            // becomes "<p>hi".
            val acsHtmlData =
                decoded.replace(Regex("(\\n)(\\s)*"), "")

            withContext(coroutineContextProvider.main) {
                htmlChallenge.loadData(acsHtmlData, "text/html", "UTF-8")
            }
        } catch (e: Exception) {
            // A bad Base64 string or a load failure is only logged, and nothing is loaded.
            logger.d(TAG, "exception = $e")
        }
    }

    internal suspend fun handleChallengeResponse(cRes: ChallengeResponseMessage) {
        // The screen is blacked out and given 200 ms before the new challenge start is launched on
        // main.
        emitDimmerEvent(ChallengeViewModel.Companion.Dimmer.Blackout)

        delay(200)
        withContext(coroutineContextProvider.main) {
            startAcsHtmlChallenge(cRes)
        }

        // Storage is cleared before the new response is stored, so the clear does not remove it.
        challengeViewModel.clearStorage()

        challengeViewModel.setState(
            TAG,
            binding.container.tag.toString(),
            "CRes",
            cRes
        )
    }
}
