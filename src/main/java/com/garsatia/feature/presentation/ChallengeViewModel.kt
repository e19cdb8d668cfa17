/*
 * Bridges the challenge manager and the challenge screen. initialiseViewModel starts collectors on
 * the manager's termination, UI customization and challenge message flows, and hands each value to
 * an emitter object that feeds this view model's own flows, which the UI reads through the
 * read-only safe controllers. UI requests go the other way and reach the manager unchanged.
 * Collectors run in viewModelScope on the default dispatcher and stop when the view model is
 * cleared; onCleared then drops every flow and empties the shared state storage.
 */
package com.garsatia.feature.presentation

import androidx.annotation.Keep
import androidx.lifecycle.viewModelScope
import com.garsatia.core.domain.ChallengeMessagesComparisonUseCase
import com.garsatia.core.domain.InformationUseCase
import com.garsatia.core.transaction.challenge.ChallengeManagerContract
import com.garsatia.core.transaction.model.listitems.InfoHeader
import com.garsatia.core.transaction.model.repositories.ChallengeCancel
import com.garsatia.core.transaction.model.repositories.ChallengeNoEntry
import com.garsatia.core.transaction.model.repositories.MessageType
import com.garsatia.core.transaction.model.repositories.ResendChallenge
import com.garsatia.core.transaction.model.repositories.WhiteListingDataEntry
import com.garsatia.core.transaction.model.repositories.WindowScreenSize
import com.garsatia.core.utils.states.UiEvents
import com.garsatia.feature.presentation.baseui.BaseViewModel
import com.garsatia.threeDS2.main.common.model.ChallengeResponseMessage
import com.garsatia.threeDS2.main.common.model.messageextension.MessageExtension
import com.garsatia.threeDS2.main.common.utils.Extensions
import com.garsatia.threeDS2.main.common.utils.Result
import com.garsatia.threeDS2.main.common.utils.mutablesharedstate.StateStorageContract
import com.ul.emvco3ds.sdk.spec.UiCustomization
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal class ChallengeViewModel @Inject constructor(
    private val challengeManager: ChallengeManagerContract,
    private val informationUseCase: InformationUseCase,
    private val challengeMessagesComparisonUseCase: ChallengeMessagesComparisonUseCase,
    private val stateStorage: StateStorageContract
) : BaseViewModel(), StateStorageContract by stateStorage {

    @Keep
    companion object {
        /**
         * canonicalName is null for local or anonymous classes, so simpleName is the fallback log
         * tag.
         */
        internal val TAG = ChallengeViewModel::class.java.canonicalName
            ?: ChallengeViewModel::class.java.simpleName

        /**
         * Dimming levels that emitDimmerEvent passes to observers of safeDimmerController.
         */
        sealed class Dimmer {
            data object Light : Dimmer()
            data object Blackout : Dimmer()
        }
    }

    /**
     * These are nullable vars only so onCleared can drop them; emitting goes through the emitters
     * (ResultForwarder, UiEventEmitter, ...), which read the possibly null flow.
     */
    internal var challengeMessageFlow: MutableSharedFlow<Result<ChallengeResponseMessage>?>? =
        MutableSharedFlow()
    /**
     * Shared flows built with no arguments replay nothing and have no buffer, so a value emitted
     * while nobody collects is lost, and emit suspends until current collectors have taken it.
     */
    internal var informationFlow: MutableSharedFlow<ArrayList<InfoHeader>?>? = MutableSharedFlow()
    /**
     * A StateFlow starting at null, so a late subscriber still gets the latest customization; null
     * means none received yet or already cleared.
     */
    internal var uiCustomizationFlow: MutableStateFlow<Result<LinkedHashMap<String, UiCustomization>?>?>? =
        MutableStateFlow(null)
    internal var uiTerminatorFlow: MutableSharedFlow<UiEvents?>? = MutableSharedFlow()
    private var dimmerFlow: MutableSharedFlow<Dimmer?>? = MutableSharedFlow()

    /**
     * Starts at 1 for the first attempt and becomes null after onCleared.
     */
    internal var attemptsCounterController: MutableStateFlow<Int>? = MutableStateFlow(1)

    /**
     * Read-only views made once at construction; onCleared nulls them with their flows, so UI
     * readers must handle null controllers.
     */
    internal var safeChallengeMessageController = challengeMessageFlow?.asSharedFlow()
    internal var safeInformationController = informationFlow?.asSharedFlow()
    internal var safeUiCustomizationController = uiCustomizationFlow?.asStateFlow()
    internal var safeUiTerminatorController = uiTerminatorFlow?.asSharedFlow()
    internal var safeDimmerController = dimmerFlow?.asSharedFlow()


    /**
     * Starts three independent coroutines, none waiting for another; call it once, as each call
     * adds another set of collectors.
     */
    internal override fun initialiseViewModel() {
        with(Extensions) {
            observeTerminationEvents()
            observeUiCustomizationEvents()
            updateView().orUnit()
        }
    }

    /**
     * buffer lets the manager's flow keep emitting, up to the buffer's capacity, while
     * ResultForwarder is still handling an earlier message; messages still arrive in order.
     */
    internal override fun updateView() = viewModelScope.launch(coroutineContext.default) {
        challengeManager.safeChallengeMessageController
            ?.buffer()
            ?.collect(ResultForwarder(this@ChallengeViewModel))
    }

    /**
     * oldCres may be null; the comparison result drives the counter, and collectLatest cancels
     * handling of a result once a newer one arrives.
     */
    internal override fun updateAttemptsCounter(
        newCres: ChallengeResponseMessage,
        oldCres: ChallengeResponseMessage?
    ) = viewModelScope.launch(coroutineContext.default) {
        logger.d(TAG, "Compare current and previous ChallengeResponse messages ")
        challengeMessagesComparisonUseCase.compareChallengeResponseMessages(
            newCres,
            oldCres
        ).collectLatest { isDifferent ->
            logger.d(TAG, "Increment attempts counter")
            // A response that differs from the previous one advances the counter, for example
            // from 1 to 2; any other comparison result sets it back to 1.
            AttemptsCounterUpdater(this@ChallengeViewModel)(isDifferent)
            logger.d(TAG, "Attempts counter = ${attemptsCounterController?.value}")
        }
    }

    private fun observeTerminationEvents() = viewModelScope.launch(coroutineContext.default) {
        // Logged once when collection starts, not per event.
        logger.d(TAG, "Emit Termination event")
        // Every terminator value, null included, goes to UiEventEmitter; a newer value cancels one
        // still being handled.
        challengeManager.safeUiTerminatorController?.collectLatest {
            UiEventEmitter(this@ChallengeViewModel)(it)
        }
    }

    private fun observeUiCustomizationEvents() = viewModelScope.launch(coroutineContext.default) {
        logger.d(TAG, "Emit UiCustomization event")
        // If the manager's controller is null, nothing is collected and the coroutine ends at
        // once.
        challengeManager.safeUiCustomizationController?.collectLatest {
            ResultStateEmitter(this@ChallengeViewModel)(it)
        }
    }

    internal override fun emitChallengeEvent(challengeFlowEvent: ChallengeManagerContract.ChallengeFlowEvents) {
        with(Extensions) {
            // Nothing is kept here; the manager both emits the event and terminates.
            challengeManager.emitChallengeEventAndTerminate(challengeFlowEvent).orUnit()
        }
    }

    internal fun generateChallengeRequest(
        challengeCancel: ChallengeCancel?,
        challengeDataEntry: String?,
        challengeHTMLDataEntry: String?,
        challengeNoEntry: ChallengeNoEntry?,
        challengeWindowSize: WindowScreenSize,
        messageExtension: List<MessageExtension>?,
        messageType: MessageType,
        oobContinue: Boolean?,
        resendChallenge: ResendChallenge?,
        whiteListing: WhiteListingDataEntry
    ) {
        with(Extensions) {
            // All ten arguments go to the manager unchanged and in the same order.
            challengeManager.generateChallengeRequest(
                challengeCancel,
                challengeDataEntry,
                challengeHTMLDataEntry,
                challengeNoEntry,
                challengeWindowSize,
                messageExtension,
                messageType,
                oobContinue,
                resendChallenge,
                whiteListing
            ).orUnit()
        }
    }


    internal fun deriveExpandableList(
        expandInfoText: String?,
        expandInfoLabel: String?,
        whyInfoLabel: String?,
        whyInfoText: String?
    ) = viewModelScope.launch(coroutineContext.default) {
        // Each list the use case emits goes to SuccessDataEmitter; collectLatest drops an
        // unfinished one when a newer list arrives.
        informationUseCase.fetchInformation(
            expandInfoText = expandInfoText,
            expandInfoLabel = expandInfoLabel,
            whyInfoLabel = whyInfoLabel,
            whyInfoText = whyInfoText
        ).collectLatest { SuccessDataEmitter(this@ChallengeViewModel)(it) }
    }

    internal override fun emitDimmerEvent(dimmer: Dimmer) =
        viewModelScope.launch(coroutineContext.default) {
            logger.d(TAG, "Emit Dimming event")
            // Runs in its own coroutine so the caller never suspends; after onCleared the flow is
            // null and nothing is emitted.
            dimmerFlow?.emit(dimmer)
        }

    override fun onCleared() {
        logger.d(TAG, "onCleared() called")
        challengeMessageFlow = null
        informationFlow = null
        safeChallengeMessageController = null
        safeInformationController = null
        // Resetting the value first lets current collectors of safeUiCustomizationController see
        // null before the reference is dropped.
        uiCustomizationFlow?.update { null }
        uiCustomizationFlow = null
        safeUiCustomizationController = null
        uiTerminatorFlow = null
        safeUiTerminatorController = null
        dimmerFlow = null
        safeDimmerController = null
        attemptsCounterController = null
        // Shared state is emptied before the base class runs its own cleanup.
        stateStorage.clearStorage()
        super.onCleared()
    }

    override suspend fun setState(receiver: String, tag: String, key: String, value: Any?) {
        // Overrides the delegated method so the single-key form goes to setStateForKey.
        stateStorage.setStateForKey(receiver, tag, key, value)
    }

    override suspend fun setState(
        receiver: String,
        tag: String,
        objectState: LinkedHashMap<String, Any>
    ) {
        // The whole-map form goes to setObjectState.
        stateStorage.setObjectState(receiver, tag, objectState)
    }
}
