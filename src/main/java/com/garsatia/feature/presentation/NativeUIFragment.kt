/*
 * Renders a native challenge screen from a challenge response message (CRes) and turns the user's
 * answers into challenge requests (CReq) through the shared challengeViewModel. After the view is
 * created, a background coroutine resolves the CRes (the stored one first, otherwise the one from
 * loadChallengeResponse), stores it, and then starts the collectors for challenge state, the
 * information list and UI customization. handleChallengeResponse lays out the selections for the
 * acsUiType and then binds the matching text, single select, multi select or OOB layout, all on
 * the main thread under the atomicState mutex. View state lives in the view model under keys built
 * from TAG, a view tag and a label, so saving and restoring must use the same keys. Each action in
 * handleAction, except the fallback, ends in sendChallengeRequest, and the lifecycle callbacks
 * track possible trips to the background so an OOB challenge can be marked as resumed.
 */
package com.garsatia.feature.presentation

import android.content.Context
import android.content.res.Configuration
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.annotation.Keep
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.imageview.ShapeableImageView
import com.garsatia.core.transaction.challenge.ChallengeManagerContract
import com.garsatia.core.transaction.challenge.ChallengeParameters
import com.garsatia.core.transaction.errors.ErrorsToRequestor
import com.garsatia.core.transaction.errors.RuntimeErrorEventImpl
import com.garsatia.core.transaction.model.listitems.InfoHeader
import com.garsatia.core.transaction.model.repositories.ChallengeCancel
import com.garsatia.core.transaction.model.repositories.ChallengeNoEntry
import com.garsatia.core.transaction.model.repositories.MessageType
import com.garsatia.core.transaction.model.repositories.MessageVersions
import com.garsatia.core.transaction.model.repositories.ResendChallenge
import com.garsatia.core.transaction.model.repositories.WhiteListingDataEntry
import com.garsatia.core.transaction.model.repositories.WindowScreenSize
import com.garsatia.feature.databinding.GarsatiaLayoutFragmentNativeBinding
import com.garsatia.feature.presentation.baseui.BaseFragment
import com.garsatia.feature.presentation.customization.LayoutCustomization
import com.garsatia.feature.utils.ConstantsUtil
import com.garsatia.feature.utils.recyclerview.CustomListAdapter
import com.garsatia.feature.utils.recyclerview.ItemViewHolder
import com.garsatia.feature.utils.selectionRecyclerView.SelectionView
import com.garsatia.feature.utils.states.BackgroundStates
import com.garsatia.feature.utils.states.OOBStates
import com.garsatia.threeDS2.main.common.model.ChallengeResponseMessage
import com.garsatia.threeDS2.main.common.model.Image
import com.garsatia.threeDS2.main.common.model.Selection
import com.garsatia.threeDS2.main.common.utils.Extensions
import com.garsatia.threeDS2.main.common.utils.Extensions.loadImage
import com.garsatia.threeDS2.main.common.utils.Extensions.orFalse
import com.garsatia.threeDS2.main.common.utils.Extensions.orUnit
import com.garsatia.threeDS2.main.common.utils.Extensions.orZero
import com.garsatia.threeDS2.main.common.utils.Extensions.removeLineBreaks
import com.garsatia.threeDS2.main.common.utils.ScreenUtils
import com.garsatia.threeds2service.R
import com.ul.emvco3ds.sdk.spec.UiCustomization
import javax.inject.Inject
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * Hosts the native challenge UI. Most hooks are open, so a subclass can replace click binding,
 * customization, state saving or the progress display without touching the rendering path.
 */
open class NativeUIFragment : BaseFragment() {

    /**
     * Applies UiCustomization styles to the text box, buttons and labels; used only from
     * applyUiCustomization.
     */
    @Inject
    internal lateinit var customizationManager: LayoutCustomization

    private var _binding: GarsatiaLayoutFragmentNativeBinding? = null
    /**
     * Passed to every CustomListAdapter built in bindMultiSelectionList, and set to null in
     * onDestroyView together with the binding.
     */
    internal var viewModeController: MutableSharedFlow<Extensions.ThemeMode>? = null
    /**
     * Saved by saveViewStates under the information zone's tag, and replaced by restoreViewStates
     * when a stored list exists.
     */
    internal var informationList: ArrayList<InfoHeader>? = null
    /**
     * Usable only between onCreateView and onDestroyView; reading it outside that window, for
     * example from a coroutine that outlives the view, throws NullPointerException through the !!
     * operator.
     */
    internal val binding get() = _binding!!

    internal var uiCustomization: UiCustomization? = null

    /**
     * Set to PossiblyGoingToBackground in onStop, then read once and reset in onStart, so only a
     * start that follows a stop can change oobState.
     */
    private var backgroundState: BackgroundStates = BackgroundStates.BackgroundStateRuledOut

    // State tracker for 3DS OOB
    internal var oobState: OOBStates by OobStateObserver(OOBStates.NotOob(), this)

    @Keep
    companion object {
        // Falls back to the simple name when canonicalName is null, as for local or anonymous
        // classes. TAG is also the first part of every view model state key here, so changing it
        // leaves earlier saved state unreachable.
        internal val TAG: String = NativeUIFragment::class.java.canonicalName ?: NativeUIFragment::class.java.simpleName
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        logger.d(TAG, "onCreate()")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        logger.d(TAG, "onCreateView")
        // The third argument, false, leaves attaching to the fragment manager, which adds the
        // returned root itself.
        _binding = GarsatiaLayoutFragmentNativeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        logger.d(TAG, "onViewCreated()")
        super.onViewCreated(view, savedInstanceState)
        // Listeners are bound before any CRes arrives, so a tap can reach handleAction while the
        // layout still shows its default state.
        bindClickListeners()
        bindDataEntry()
        // Awaiting the CRes first means it is stored under the container's tag before the
        // collectors start, and observeCustomization receives that same message.
        lifecycleScope.launch(coroutineContextProvider.default) {
            val cRes = fetchChallengeResponse().await()
            observeChallengeState()
            observeInformation()
            observeCustomization(cRes)
        }
    }

    override fun onStart() {
        logger.d(TAG, "onStart()")
        super.onStart()

        // True only when onStop ran since the last onStart, which is the case after the app was
        // backgrounded or covered by another activity.
        val possiblyFromOOB = backgroundState is BackgroundStates.PossiblyGoingToBackground

        // Coming back from the background during an OOB challenge
        oobState = if( possiblyFromOOB && oobState is OOBStates.OobChallenge ){
            // For example, with oobState OobChallenge(v) and a prior onStop, the state becomes
            // OobBackFromBackground(v) with the same message version; any other combination leaves
            // oobState as it was.
            OOBStates.OobBackFromBackground(oobState.messageVersion)
        } else {
            oobState
        }

        // Cleared here so that a later onStart without a stop in between does not report a second
        // return from the background.
        backgroundState = BackgroundStates.BackgroundStateRuledOut
    }

    override fun onResume() {
        logger.d(TAG, "onResume() called")
        super.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        logger.d(TAG, "onSaveInstanceState() called")
        // The view states are saved before this returns, while the view is still there.
        runBlocking { saveViewStates() }
        super.onSaveInstanceState(outState)
        logger.d(TAG, "onSaveInstanceState() finished")
    }

    override fun onStop() {
        logger.d(TAG, "onStop() called")
        // Marked before super.onStop so the next onStart can tell that the fragment was stopped.
        backgroundState = BackgroundStates.PossiblyGoingToBackground

        super.onStop()
    }

    override fun onDestroyView() {
        logger.d(TAG, "onDestroyView() called")
        backgroundState = BackgroundStates.BackgroundStateRuledOut

        // The adapter is detached before the binding is dropped, so the RecyclerView unregisters
        // from it and the adapter no longer refers to a view that is being destroyed.
        binding.challengeMultipleSelection.adapter = null
        _binding = null
        viewModeController = null
        super.onDestroyView()
        logger.d(TAG, "onDestroyView() finished")
    }

    /**
     * Each button maps to exactly one ActionEvents value, which the inherited triggerAction passes
     * on; the matching branch of handleAction builds the request.
     */
    open fun bindClickListeners() {
        binding.apply {
            submitBtn.setOnClickListener {
                triggerAction(ActionEvents.Submit)
            }
            nextSingleSelectionBtn.setOnClickListener {
                triggerAction(ActionEvents.NextSingleSelection)
            }
            nextMultiSelectionBtn.setOnClickListener {
                triggerAction(ActionEvents.NextMultiSelection)
            }
            continueBtn.setOnClickListener {
                triggerAction(ActionEvents.Continue)
            }
            resendCode.setOnClickListener {
                triggerAction(ActionEvents.ResendCode)
            }
        }.orUnit()
    }

    open fun bindDataEntry() {
        binding.apply {
            // The focus listener needs a Context, so this must run while the fragment is attached.
            dataEntry.bindFocusListener(requireContext())
        }.orUnit()
    }

    /**
     * Forwards the event unchanged to the view model; open so a subclass can wrap or filter the
     * events.
     */
    open fun emitChallengeEventSafe(challengeEvent: ChallengeManagerContract.ChallengeFlowEvents) {
        challengeViewModel.emitChallengeEvent(challengeEvent)
    }

    /**
     * A null customization changes nothing, and each part is applied only when present. The NEXT
     * button style goes to both next buttons, and one label style is used for the header as a
     * heading and for the information text as a non-heading label.
     */
    open fun applyUiCustomization(ui: UiCustomization?) {
        ui?.let { customization ->
            customization.textBoxCustomization?.let { customizationManager.setTextBoxCustomization(requireContext(), binding.dataEntryLayout, binding.dataEntry, it) }
            customization.getButtonCustomization(UiCustomization.ButtonType.SUBMIT)?.let { customizationManager.setButtonCustomization(requireContext(),binding.submitBtn, it, UiCustomization.ButtonType.SUBMIT) }
            customization.getButtonCustomization(UiCustomization.ButtonType.RESEND)?.let { customizationManager.setButtonCustomization(requireContext(),binding.resendCode, it, UiCustomization.ButtonType.RESEND) }
            customization.getButtonCustomization(UiCustomization.ButtonType.NEXT)?.let { customizationManager.setButtonCustomization(requireContext(),binding.nextSingleSelectionBtn, it, UiCustomization.ButtonType.NEXT) }
            customization.getButtonCustomization(UiCustomization.ButtonType.NEXT)?.let {customizationManager.setButtonCustomization(requireContext(), binding.nextMultiSelectionBtn, it, UiCustomization.ButtonType.NEXT) }
            customization.getButtonCustomization(UiCustomization.ButtonType.CONTINUE)?.let { customizationManager.setButtonCustomization(requireContext(),binding.continueBtn, it, UiCustomization.ButtonType.CONTINUE) }
            customization.labelCustomization?.let { customizationManager.setLabelHeadingCustomization(requireContext(), binding.informationHeader, it) }
            customization.labelCustomization?.let { customizationManager.setLabelNonHeadingCustomization(requireContext(), binding.informationText, it) }
        }.orUnit()
    }

    /**
     * Returns Unit without acting while the progress bar is up, for example during the 1000 ms
     * shown by showProgressWithDelay; otherwise it returns triggerAction's result for Cancel.
     */
    override fun cancelChallenge(): Any =
        // Check if the progress bar is visible
        if (binding.progress.visibility == View.VISIBLE) {
            // Prevent from proceeding further, do NOT trigger the action
            // This should prevent the user from cancelling the challenge mid-request
            logger.d(TAG, "Progress bar is visible therefore cancel button is disabled")
            Unit
        } else {
            triggerAction(ActionEvents.Cancel)
        }

    /**
     * Maps each action to the CReq fields it needs and always returns Unit. Every branch that
     * sends also reads the current whitelisting choice.
     */
    override fun handleAction(action: ActionEvents): Any {

        val firstSelectedItem: String?

        when (action) {

            ActionEvents.Cancel  -> {
                logger.d(TAG, "Challenge Cancellation called")
                // A cancel sends only ChallengeCancel.CANCEL plus the whitelisting entry, with no
                // data entry fields.
                sendChallengeRequest(
                    challengeCancel = ChallengeCancel.CANCEL,
                    whiteListingDataEntry = getWhiteListingEntry()
                )
            }
            ActionEvents.Submit -> {
                logger.d(TAG, "Challenge InputText")
               // Exactly one of the two fields is set: text "1234" sends challengeDataEntry "1234"
               // and no NO_DATA_ENTRY, while null or empty text sends challengeDataEntry null with
               // NO_DATA_ENTRY.
               val submitAuthentication = binding.dataEntry.text?.toString()
               submitAuthentication.let {
                   sendChallengeRequest(
                       challengeDataEntry = it.takeIf { !it.isNullOrEmpty() },
                       challengeNoEntry = if (it.isNullOrEmpty()) ChallengeNoEntry.NO_DATA_ENTRY else null,
                       whiteListingDataEntry = getWhiteListingEntry()
                   )
               }
            }
            ActionEvents.NextSingleSelection -> {

                // The checked button's tag holds the selection name set in renderSingleSelection.
                // The lookup stays in the group, since the whitelisting buttons use the same ids.
                // If no button is checked, findViewById returns null and this line throws.
                firstSelectedItem = binding.challengeSingleSelection.findViewById<RadioButton>(binding.challengeSingleSelection.checkedRadioButtonId).tag.toString()

                // If challenge selection data entry is not empty then CReq
                firstSelectedItem.let {
                    // An empty tag string sends NO_DATA_ENTRY. A null tag becomes the text "null"
                    // through toString, so it is sent as data.
                    sendChallengeRequest(
                        challengeDataEntry = it.takeIf {it.isNotEmpty()},
                        challengeNoEntry = if (it.isEmpty()) ChallengeNoEntry.NO_DATA_ENTRY else null,
                        whiteListingDataEntry = getWhiteListingEntry()
                    )
                }
            }
            ActionEvents.NextMultiSelection -> {
                // An empty selection is sent as "no data entry"
                val multiSelections = (binding.challengeMultipleSelection.adapter as? CustomListAdapter<Selection, *>)?.snapShot
                // For selections A (selected), B (unselected) and C (selected) this yields "A,C";
                // with none selected it yields "", which sends NO_DATA_ENTRY. If the adapter is
                // missing or of another type, selectedNames is null and both fields stay null.
                val selectedNames = multiSelections?.let { it.joinSelectedNames() }
                sendChallengeRequest(
                    challengeDataEntry = selectedNames.takeIf { it != "" },
                    challengeNoEntry = if (selectedNames == "") ChallengeNoEntry.NO_DATA_ENTRY else null,
                    whiteListingDataEntry = getWhiteListingEntry()
                )
            }
            ActionEvents.Continue -> {
                logger.d(TAG, "Out Of Band CReq")

                // An OOB continue carries no data entry, only oobContinue = true and the
                // whitelisting entry.
                sendChallengeRequest(
                    oobContinue = true,
                    whiteListingDataEntry = getWhiteListingEntry()
                )
            }
            ActionEvents.ResendCode -> {
                logger.d(TAG, "Resend challenge data")

                // The current text goes along with the resend flag; the data entry field is not
                // cleared here.
                sendChallengeRequest(
                    challengeDataEntry = binding.dataEntry.text.toString(),
                    resendChallenge = ResendChallenge.RESEND,
                    whiteListingDataEntry = getWhiteListingEntry()
                )
            }
            else -> Unit
        }
        return Unit
    }

    /**
     * repeatOnLifecycle starts the collector each time the fragment reaches RESUMED and cancels it
     * when the fragment drops below RESUMED, so CRes messages are processed only while the screen
     * is in the foreground. Any other exception is reported to the requestor as a RuntimeFailure
     * runtime error event.
     */
    open fun observeChallengeState() = lifecycleScope.launch(coroutineContextProvider.default) {
        try {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                ChallengeMessageFlowCollector(this@NativeUIFragment).runForScope(this)
            }
        } catch (ex: Exception) {
            coroutineContext.ensureActive() // rethrow CancellationException if active
            logger.e(TAG, "Error occurred while rendering a CRes message", ex)
            // The error code and message come from the RuntimeFailure entry, so every rendering
            // failure here reaches the requestor with the same code.
            val runtimeFailure = ErrorsToRequestor.RuntimeFailure

            emitChallengeEventSafe(
                ChallengeManagerContract.ChallengeFlowEvents.RuntimeError(
                    RuntimeErrorEventImpl(
                        runtimeFailure.errorCode,
                        runtimeFailure.errorMessage
                    )
                )
            )
        }
    }

    /**
     * Shows the progress bar on the main dispatcher for 1000 ms and then hides it. While it is
     * visible, cancelChallenge ignores the cancel button.
     */
    open suspend fun showProgressWithDelay() {
        withContext(coroutineContextProvider.main) {

            binding.progress.visibility = View.VISIBLE
            logger.d(
                TAG,
                "progress visibility VISIBLE " + (binding.progress.visibility == View.VISIBLE)
            )

            delay(1000)

            binding.progress.visibility = View.GONE
            logger.d(TAG,"progress visibility GONE " + (binding.progress.visibility == View.GONE))
        }.orUnit()
    }

    /**
     * Each value is stored under (TAG, view tag text, label). The multi selection is copied item
     * by item because the adapter's click listener flips selected on its items in place, so the
     * saved list must not share those objects; an empty or missing snapshot is stored as null.
     */
    open suspend fun saveViewStates() {
        binding.run {
            challengeViewModel.apply {
                setState(TAG, dataEntry.tag.toString(), "data entry key", dataEntry.text?.toString() ?: "")
                setState(TAG, challengeSingleSelection.tag.toString(), "single selection key", challengeSingleSelection.checkedRadioButtonId)

                // Copy the current multi selection so it survives the adapter being reset
                var multiSelections: ArrayList<Selection>? = ArrayList()
                // The as? cast yields null when no adapter is attached or it is of another type,
                // which stores null below.
                val snapShot = (challengeMultipleSelection.adapter as? CustomListAdapter<Selection, *>)?.snapShot
                if (snapShot.isNullOrEmpty()) {
                    multiSelections = null
                } else {
                    snapShot.forEach { multiSelections?.add(it.copy()) }
                }
                setState(TAG, challengeMultipleSelection.tag.toString(), "multi selection key", multiSelections)
                multiSelections = getStateOfKey(TAG, challengeMultipleSelection.tag.toString(), "multi selection key") as? ArrayList<Selection>

                // informationList is a fragment field rather than view content, so it is saved
                // here to outlive the fragment view.
                setState(TAG, informationZone.tag.toString(), "info list key", this@NativeUIFragment.informationList)
                setState(TAG, whiteListOptions.tag.toString(), "info list key", whiteListOptions.checkedRadioButtonId)
            }
        }.orUnit()
    }

    /**
     * Restores on the main dispatcher with the same keys as saveViewStates. Each value is applied
     * only when it has the expected type, and a saved button id that no longer exists in its group
     * is skipped by the safe call.
     */
    open suspend fun restoreViewStates() {
        withContext(coroutineContextProvider.main) {
            binding.run {
                val model = challengeViewModel
                model.getStateOfKey(TAG, dataEntry.tag.toString(), "data entry key")?.let {
                    // Line breaks are stripped from the restored text before it is put back into
                    // the single-line entry field.
                    dataEntry.setText(it.toString().removeLineBreaks())
                }
                (model.getStateOfKey(TAG, challengeSingleSelection.tag.toString(), "single selection key") as? Int)?.let {
                    // The id is looked up within the group because both radio groups number their
                    // buttons from 0.
                    challengeSingleSelection.findViewById<RadioButton>(it)?.isChecked = true
                }
                val infoList = model.getStateOfKey(TAG, informationZone.tag.toString(), "info list key") as? ArrayList<InfoHeader>
                // A missing saved list keeps the current informationList instead of clearing it.
                infoList?.let { this@NativeUIFragment.informationList = it }
                (model.getStateOfKey(TAG, whiteListOptions.tag.toString(), "info list key") as? Int)?.let {
                    whiteListOptions.findViewById<RadioButton>(it)?.isChecked = true
                }
                infoList?.forEachIndexed { index, item ->
                    model.logger.d(TAG, "item = $index visibility = ${item.visibility}")
                }
                model
            }
        }.orUnit()
    }

    /**
     * Only the TEXT UI type reacts: it hides the information text indicator and puts the text
     * error string on the entry layout. Other types change nothing.
     */
    override fun onUiTypeSelected(context: Context, uiType: String) {
        binding.run {
            if (uiType == ConstantsUtil.TEXT) {
                challengeInformationTextIndicator.visibility = View.GONE
                dataEntryLayout.error = context.resources.getString(R.string.garsatia_string_text_error_content)
            }
        }.orUnit()
    }

    /**
     * Rebuilds the group from scratch, one RadioButton per selection, so calling it again replaces
     * the old buttons instead of adding to them. The ids are list indexes 0 to n-1, and the tag
     * holds the selection name that NextSingleSelection sends.
     */
    open fun renderSingleSelection(singleSelectionsList: List<Selection>) {
        binding.apply {
            val radioGroup: RadioGroup = challengeSingleSelection

            radioGroup.removeAllViews()

            singleSelectionsList.forEachIndexed { index, selection ->

                val radioButton = RadioButton(radioGroup.context)

                val params = if (radioButton.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                    RadioGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ScreenUtils.convertDpToPx(requireContext(),40)
                    )
                } else {
                    RadioGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ScreenUtils.convertDpToPx(requireContext(),40)
                    )
                }

                // Each button gets a 12 dp bottom margin, converted to pixels for the current
                // screen density.
                params.bottomMargin = ScreenUtils.convertDpToPx(requireContext(),12)
                radioButton.layoutParams = params
                radioButton.background = ContextCompat.getDrawable(requireContext(), R.drawable.garsatia_drawable_custom_radio_button_bg_selector)
                radioButton.buttonDrawable = ContextCompat.getDrawable(requireContext(), R.drawable.garsatia_drawable_custom_radio_button)

                // Double quotes and backslashes are removed from the label, so a value
                // "\"Mobile\"" shows as Mobile; a null value leaves the text empty.
                radioButton.text = selection.value?.replace("\"","")?.replace("\\","")

                // The dimension is already in pixels, font scale included, so it is set as pixels.
                radioButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, radioGroup.context.resources.getDimension(R.dimen.garsatia_text_size_12sp))
                radioButton.setTextColor(ContextCompat.getColorStateList(radioGroup.context, R.color.garsatia_color_custom_text_selector))
                // Only the first button starts checked, so a non-empty list always has a
                // selection; an empty list leaves nothing checked.
                radioButton.isChecked = index == 0
                radioButton.setPadding(8, 8, 8, 8)
                radioButton.tag = selection.name
                // Ids 0 to n-1 overlap with the whitelisting buttons' ids 0 and 1, so lookups by
                // id must stay inside this group.
                radioButton.id = index

                radioGroup.addView(radioButton)
            }

            // Constrain the text to the next button
            // Moves the whitelisting text's top edge below the Next button, which is the lowest
            // visible control in this layout.
            constrainBelow(
                layout = challengeLayout,
                startId = whiteListingInformation.id,
                startPosition = ConstraintSet.TOP,
                endId = nextSingleSelectionBtn.id,
                endPosition = ConstraintSet.BOTTOM,
                margin = context?.resources?.getDimension(R.dimen.garsatia_dimen_margin_16)?.toInt().orZero()
            )
        }.orUnit()
    }

    /**
     * Returns CONFIRMED only when the whitelisting group is visible and its checked button's text
     * is exactly "Yes", the label set in renderWhiteListOptions. A hidden group, no checked button
     * or "No" all give NOT_CONFIRMED, so renaming the label changes the result.
     */
    fun getWhiteListingEntry(): WhiteListingDataEntry {

        return when (binding.whiteListOptions.visibility) {
            View.VISIBLE -> {
                val selectedOption =
                    binding.whiteListOptions.checkedRadioButtonId
                // Looked up in the group, since the single selection buttons use the same ids.
                val selectedWhiteListBtn =
                    binding.whiteListOptions.findViewById<RadioButton>(selectedOption)
                val selectedWhiteListBtnText = selectedWhiteListBtn?.text?.toString()

                when (selectedWhiteListBtnText) {
                    "Yes" -> WhiteListingDataEntry.CONFIRMED
                    else -> WhiteListingDataEntry.NOT_CONFIRMED
                }
            }
            else -> {
                WhiteListingDataEntry.NOT_CONFIRMED
            }
        }
    }

    /**
     * Keeps items whose selected is exactly true, so a null selected counts as unselected; names
     * are joined with a comma and no spaces, for example "A,C".
     */
    fun List<Selection>.joinSelectedNames(): String {
        return filter { it.selected == true }
            .map { it.name }
            .joinToString(",")
    }

    /**
     * Clones the layout's current constraints so the others are kept, clears the given side of the
     * start widget so the old anchor on that side is dropped, connects it to the end widget's side
     * with a margin in pixels, and applies the result back to the layout.
     */
    fun constrainBelow(
        layout: ConstraintLayout,
        startId: Int,
        startPosition: Int,
        endId: Int,
        endPosition: Int,
        margin: Int
    ) {
        ConstraintSet()
            .apply {
                clone(layout)
                clear(startId, startPosition)
                connect(
                    startId,
                    startPosition,
                    endId,
                    endPosition,
                    margin
                )
            }
            .applyTo(layout)
    }

    /**
     * The same constraint change, called on the layout itself.
     */
    @JvmName("constrainLayoutBelow")
    fun ConstraintLayout.constrainBelow(
        widgetIDToChange: Int,
        sideOfWidgetSet: Int,
        belowWidgetID: Int,
        belowWidgetSideSet: Int,
        margin: Int
    ) = constrainBelow(this, widgetIDToChange, sideOfWidgetSet, belowWidgetID, belowWidgetSideSet, margin)

    /**
     * Hands this UI type's adjustments to startChallenge; they run only when challenge parameters
     * were passed in.
     */
    internal fun applyChallengeParameters(
        uiType: String,
        challengeParameters: ChallengeParameters?,
        uiTypeAdjustments: (Context, ChallengeParameters) -> Unit
    ) = startChallenge(uiType, challengeParameters) { activity, parameters ->
        parameters?.let { uiTypeAdjustments(activity, it) }
    }

    /**
     * The defaults let each caller set only its own fields. Every request is sent as
     * MessageType.CREQ with WindowScreenSize.FULL_SCREEN, and both unnamed positional arguments
     * are always null.
     */
    fun sendChallengeRequest(
        challengeDataEntry: String? = null,
        challengeNoEntry: ChallengeNoEntry? = null,
        oobContinue: Boolean? = null,
        resendChallenge: ResendChallenge? = null,
        whiteListingDataEntry: WhiteListingDataEntry,
        challengeCancel: ChallengeCancel? = null,
    ) {
        challengeViewModel.generateChallengeRequest(
            challengeCancel,
            challengeDataEntry,
            null,
            challengeNoEntry,
            WindowScreenSize.FULL_SCREEN,
            null,
            MessageType.CREQ,
            oobContinue,
            resendChallenge,
            whiteListingDataEntry
        )
    }

    /**
     * Runs on the main dispatcher in the view lifecycle scope, so collection ends with the view.
     * collectLatest cancels an unfinished run when a newer customization arrives, and a null
     * controller leaves nothing to collect.
     */
    fun observeCustomization(cres: ChallengeResponseMessage?) = viewLifecycleOwner.lifecycleScope.launch(coroutineContextProvider.main) {
        challengeViewModel.safeUiCustomizationController?.collectLatest { uiCustomization ->
            ChallengeUiCustomizationCollector(this@NativeUIFragment, cres, this).runForResult(uiCustomization)
        }
    }

    /**
     * Compares with equals against the CRes stored under the container's tag; when nothing is
     * stored the result is false, since the receiver is never null.
     */
    fun ChallengeResponseMessage.isSameAsStoredCres(): Boolean {
        val cResFromModel: ChallengeResponseMessage? =
            challengeViewModel.getStateOfKey(
                TAG,
                binding.container.tag.toString(),
                "CRes"
            ) as? ChallengeResponseMessage
        return this == cResFromModel
    }

    /**
     * Dims the screen, waits 200 ms, then renders on the main thread while holding the atomicState
     * mutex, so two responses cannot render interleaved. renderByUiType runs first, so the
     * selection views exist before the layout for the UI type is bound.
     */
    suspend fun handleChallengeResponse(cres: ChallengeResponseMessage?) {
        emitDimmerEvent(ChallengeViewModel.Companion.Dimmer.Blackout)
        delay(200)
        withContext(coroutineContextProvider.main) {
            (atomicState as Mutex).withLock {
                if (cres != null) {
                    logger.d(TAG, "Handle Challenge Response uiType = " + cres.acsUiType)
                    renderByUiType(cres.challengeSelectInfo, cres.acsUiType)
                    // Already on the main thread, so the runOnUiThread calls inside the bind
                    // methods run their blocks at once instead of posting them.
                    renderChallengeResponse(cres)
                    challengeViewModel.deriveExpandableList(
                        cres.expandInfoText,
                        cres.expandInfoLabel,
                        cres.whyInfoLabel,
                        cres.whyInfoText
                    )
                } else {
                    // A null CRes renders nothing and is reported to the requestor as a
                    // WrongRequestError runtime error event.
                    val wrongRequest = ErrorsToRequestor.WrongRequestError
                    emitChallengeEventSafe(
                        ChallengeManagerContract.ChallengeFlowEvents.RuntimeError(
                            RuntimeErrorEventImpl(
                                wrongRequest.errorCode,
                                wrongRequest.errorMessage
                            )
                        )
                    )
                }
            }
        }
        // Clearing comes first, so earlier view states are dropped for the new response and only
        // the new CRes, or null, is kept; in the reverse order the stored CRes would be wiped as
        // well.
        challengeViewModel.clearStorage()
        challengeViewModel.setState(TAG, binding.container.tag.toString(), "CRes", cres)
    }

    /**
     * Runs on the default dispatcher and returns a Deferred that onViewCreated awaits. Writing the
     * chosen CRes back means a recreated fragment reads the same message from the view model on
     * its next start.
     */
    fun fetchChallengeResponse() = lifecycleScope.async(coroutineContextProvider.default) {

        val cResFromModel: ChallengeResponseMessage? = challengeViewModel.getStateOfKey(
                TAG, binding.container.tag.toString(), "CRes"
            ) as? ChallengeResponseMessage

        // The stored CRes takes precedence over the one received by the base fragment
        val receivedCRes = loadChallengeResponse()
        val cRes = cResFromModel ?: receivedCRes

        challengeViewModel.setState(TAG, binding.container.tag.toString(), "CRes", cRes)

        cRes
    }

    fun renderChallengeResponse(cRes: ChallengeResponseMessage): Any =
        when (cRes.acsUiType) {
            ConstantsUtil.TEXT -> bindTextUi(cRes)
            ConstantsUtil.SINGLE_SELECT -> bindSingleSelectionUi(cRes)
            ConstantsUtil.MULTI_SELECT -> bindMultiSelectionUi(cRes)
            ConstantsUtil.OOB -> {

                // State tracker for 3DS OOB
                oobState = OOBStates.OobChallenge(cRes.messageVersion ?: MessageVersions.V_220.value)

                bindOobUi(cRes)
            }
            ConstantsUtil.HTML -> Unit
            else -> Unit
        }

    /**
     * Does nothing when the fragment has no activity. The try block catches only exceptions thrown
     * while runOnUiThread is called; when the block is posted from another thread, its exceptions
     * surface later on the UI thread.
     */
    fun bindTextUi(cRes: ChallengeResponseMessage) = binding.apply {
        logger.d(TAG, "bindTextPAUiType")

        try {
            activity?.runOnUiThread { cRes.bindChallengeTextLayout(this) }
        } catch (ex: Exception) {
            logger.e(TAG, "failed to bind challenge UI: $ex")
        }
    }

    /**
     * A blank string returns null, which lets the elvis chain in bindImageSizes try the next size;
     * otherwise the image is made visible, loading starts from the parsed Uri, and true is
     * returned.
     */
    fun String.loadIntoImage(image: ShapeableImageView): Boolean? =
        if (isBlank()) {
            null
        } else {
            image.visibility = View.VISIBLE
            image.loadImage(Uri.parse(this))
            true
        }

    /**
     * Same wrapping as bindTextUi, binding the single selection layout on the UI thread.
     */
    fun bindSingleSelectionUi(cRes: ChallengeResponseMessage) = binding.apply {
        logger.d(TAG, "bindSingleSelectionModeUiType")

        try {
            activity?.runOnUiThread { cRes.bindSingleSelectionLayout(this)
            }
        } catch (ex: Exception) {
            logger.e(TAG, "failed to bind challenge UI: $ex")
        }
    }

    /**
     * Same wrapping as bindTextUi, binding the multi selection layout on the UI thread.
     */
    fun bindMultiSelectionUi(cRes: ChallengeResponseMessage) = binding.apply {
        logger.d(TAG, "bindMultiSelectionModeUiType")

        try {
            activity?.runOnUiThread { cRes.bindMultiSelectionLayout(this)
            }
        } catch (ex: Exception) {
            logger.e(TAG, "failed to bind challenge UI: $ex")
        }
    }

    /**
     * Same wrapping as bindTextUi, binding the OOB layout on the UI thread.
     */
    fun bindOobUi(cRes: ChallengeResponseMessage) = binding.apply {
        logger.d(TAG, "bindOobModeUiType")

        try {
            activity?.runOnUiThread { cRes.bindOobLayout(this)
            }
        } catch (ex: Exception) {
            logger.e(TAG, "failed to bind challenge UI: $ex")
        }
    }

    /**
     * Collects on the default dispatcher in the view lifecycle scope. collectLatest drops an
     * unfinished refresh when a newer list arrives, and each list is handed to
     * InformationListRefreshLambda.
     */
    fun observeInformation() = viewLifecycleOwner.lifecycleScope.launch(coroutineContextProvider.default) {
        challengeViewModel.safeInformationController?.collectLatest { entireList ->
            InformationListRefreshLambda(this@NativeUIFragment)(entireList)
        }
    }

    /**
     * For SINGLE_SELECT it builds radio buttons or hides the group when there are no selections.
     * For MULTI_SELECT it binds a copy of the list or hides the list, and every other type hides
     * both. The return type is Any because the multi branch returns the binding.
     */
    fun renderByUiType(selections: List<Selection>?, acsUiType: String?): Any =
        when (acsUiType) {
            ConstantsUtil.SINGLE_SELECT -> {
                selections?.let {
                    renderSingleSelection(it)
                } ?: run {
                    binding.challengeSingleSelection.visibility = View.GONE
                }
                Unit
            }

            ConstantsUtil.MULTI_SELECT -> {
                selections?.let {
                    // The list is copied into a new ArrayList, so resetting selected in
                    // bindMultiSelectionList changes the items but not the CRes list object
                    // itself.
                    bindMultiSelectionList(ArrayList(it))

                } ?: run {
                    binding.challengeMultipleSelection.visibility = View.GONE
                    Unit
                }
            }
            else -> {
                logger.d(TAG, "Selections are irrelevant for this UI type")
                binding.challengeMultipleSelection.visibility = View.GONE
                binding.challengeSingleSelection.visibility = View.GONE
                Unit
            }
        }

    /**
     * Builds exactly two buttons, "Yes" with id 0 checked and "No" with id 1, so
     * getWhiteListingEntry gives CONFIRMED unless the user picks "No". Portrait gives full-width
     * 32 dp rows; landscape gives 120 dp wide buttons, the second one with a 12 dp start margin.
     */
    fun renderWhiteListOptions() {
        binding.apply {
            val radioGroup = whiteListOptions

            radioGroup.removeAllViews()
            for (i in 0..1) {
                val radioButton = RadioButton(radioGroup.context)
                val params: RadioGroup.LayoutParams

                if (radioButton.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                params = RadioGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ScreenUtils.convertDpToPx(requireContext(),32)
                )
                } else {
                    params = RadioGroup.LayoutParams(
                        ScreenUtils.convertDpToPx(requireContext(),120),
                        ScreenUtils.convertDpToPx(requireContext(),32)
                    )
                    if (i == 1) {
                        params.setMarginStart(ScreenUtils.convertDpToPx(requireContext(),12))
                    }
                }

                params.bottomMargin = ScreenUtils.convertDpToPx(requireContext(),4)
                radioButton.layoutParams = params
                radioButton.buttonDrawable = ContextCompat.getDrawable(requireContext(), R.drawable.garsatia_drawable_custom_radio_button)

                if (i == 0) {
                    radioButton.isChecked = true
                    radioButton.text = "Yes"
                } else {
                    radioButton.isChecked = false
                    radioButton.text = "No"
                }

                radioButton.id = i
                radioButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, radioGroup.context.resources.getDimension(R.dimen.garsatia_text_size_12sp))
                radioButton.setTextColor(ContextCompat.getColorStateList(radioGroup.context, R.color.garsatia_color_custom_text_selector))
                radioButton.setPadding(8, 8, 8, 8)

                radioGroup.addView(radioButton)
            }
        }.orUnit()
    }

    /**
     * Clears selected on the incoming items, then prefers the snapshot saved by saveViewStates, so
     * a recreated screen shows the user's earlier choices and a fresh one shows all items
     * unselected. The old layout manager and adapter are removed before new ones are set.
     */
    fun bindMultiSelectionList(multiSelectionsList: ArrayList<Selection>) = binding.apply {

        multiSelectionsList.forEach { selection ->
            selection.selected = false
        }
        logger.d(TAG, "multiSelectionsList")
        val snapShot = (challengeViewModel.getStateOfKey(
            TAG, challengeMultipleSelection.tag.toString(), "multi selection key"
        ) as? ArrayList<Selection>) ?: multiSelectionsList
        logger.d(TAG, "multiSelection snapShot")
        challengeMultipleSelection.run {
            layoutManager = null
            adapter = null
            val layoutManager = LinearLayoutManager(context).apply {
                orientation = RecyclerView.VERTICAL
                reverseLayout = false
            }
            this@run.layoutManager = layoutManager
            val adapter = CustomListAdapter(
                { context, parent -> ItemViewHolder(SelectionView.create(context, parent)) },
                viewModeController,
                snapShot,
                logger
            ).apply {
                // A tap flips selected on the item at the tapped view's layout position, rebinds
                // that holder, and passes the item to updateItems; a position with no item passes
                // null.
                setOnItemClickListener { holder ->
                    val view = holder?.itemView ?: return@setOnItemClickListener
                    val position = this@run.getChildLayoutPosition(view)
                    val listItem = getListItem(position)?.also {
                        it.selected = !it.selected.orFalse()
                        holder.setItem(it)
                        holder.bindCardElements()
                    }
                    updateItems(position, listItem)
                }
            }
            this@run.adapter = adapter
        }

        // Constrain the text to the next button
        constrainBelow(
            layout = challengeLayout,
            startId = whiteListingInformation.id,
            startPosition = ConstraintSet.TOP,
            endId = nextMultiSelectionBtn.id,
            endPosition = ConstraintSet.BOTTOM,
            margin = challengeMultipleSelection.context?.resources?.getDimension(R.dimen.garsatia_dimen_margin_16)?.toInt().orZero()
        )
    }

    /**
     * Runs InformationListPopulator on the main dispatcher in the fragment's lifecycleScope, not
     * the view's, so it is not cancelled when the view is destroyed.
     */
    fun configureInformationList(entireList: ArrayList<InfoHeader>) =
        lifecycleScope.launch(coroutineContextProvider.main, block = InformationListPopulator(this, entireList))

    /**
     * Keeps only headers whose visibility is true; a null list stays null.
     */
    fun List<InfoHeader>?.filterVisibleItems(): List<InfoHeader>? = this?.filter { infoHeader -> infoHeader.visibility }

    /**
     * Passes the dimmer event to the view model; handleChallengeResponse uses it to black out the
     * screen before rendering.
     */
    internal fun emitDimmerEvent(dimmingEvent: ChallengeViewModel.Companion.Dimmer) = challengeViewModel.emitDimmerEvent(dimmingEvent)

    /**
     * Adds 1 to every visibleIndex greater than from; null indexes and those up to from are
     * unchanged. For indexes 0,1,2,3 and from = 1 the result is 0,1,3,4, which leaves slot 2 free.
     */
    fun List<InfoHeader>.shiftVisibleIndexUp(from: Int) {
        forEach { infoHeader: InfoHeader ->
            infoHeader.visibleIndex?.takeIf { it > from }?.let {
                infoHeader.visibleIndex = it + 1
            }
        }
    }

    /**
     * Subtracts 1 from every visibleIndex greater than from. For indexes 0,1,2,3 and from = 1 the
     * result is 0,1,1,2.
     */
    fun List<InfoHeader>.shiftVisibleIndexDown(from: Int) {
        forEach { infoHeader: InfoHeader ->
            infoHeader.visibleIndex?.takeIf { it > from }?.let {
                infoHeader.visibleIndex = it - 1
            }
        }
    }

    /**
     * Returns the last list index whose visibleIndex equals position, or 0 when none matches,
     * which is the same result as a match at index 0. For visibleIndex values null,0,1 and
     * position 1 the result is 2.
     */
    fun List<InfoHeader>.indexOfVisibleIndex(position: Int): Int {
        var targetIndex = 0
        forEachIndexed { index, infoHeader: InfoHeader ->
            if (infoHeader.visibleIndex == position) targetIndex = index
        }
        return targetIndex
    }

    /**
     * Shows the entry field and submit button, plus resend only when
     * checkIfOnlyRequiredFieldsAreContained returns true. Whitelisting text shows with its Yes and
     * No options, or becomes INVISIBLE, still taking its space, with the options GONE. An
     * indicator of "Y" turns on error display; any other value hides the indicator.
     */
    private inline fun ChallengeResponseMessage.bindChallengeTextLayout(binding: GarsatiaLayoutFragmentNativeBinding) {
        binding.run {
            challengeSingleSelection.visibility = View.GONE
            challengeMultipleSelection.visibility = View.GONE
            whitelistingInfoText?.let {
                whiteListingInformation.visibility = View.VISIBLE
                whiteListOptions.visibility = View.VISIBLE
                whiteListingInformation.text = it
                renderWhiteListOptions()
            } ?: run {
                whiteListingInformation.visibility = View.INVISIBLE
                whiteListOptions.visibility = View.GONE
            }
            informationHeader.text = challengeInfoHeader
            challengeInfoTextIndicator.takeIf { it == "Y" }?.let {
                dataEntryLayout.isErrorEnabled = true
                errorVisibility(requireContext())
            } ?: run {
                challengeInformationTextIndicator.visibility = View.GONE
            }
            informationText.text = challengeInfoText
            challengeInformationLabel.visibility = View.VISIBLE
            challengeInformationLabel.text = challengeInfoLabel
            dataEntryLayout.visibility = View.VISIBLE
            dataEntry.visibility = View.VISIBLE
            submitBtn.text = submitAuthenticationLabel
            submitBtn.visibility = View.VISIBLE
            nextSingleSelectionBtn.visibility = View.GONE
            nextMultiSelectionBtn.visibility = View.GONE
            continueBtn.visibility = View.GONE
            resendCode.visibility = if(checkIfOnlyRequiredFieldsAreContained()){
                resendCode.text = resendInformationLabel
                View.VISIBLE
            } else View.GONE
            bindIssuerImage(bankImg, issuerImage)
            bindPaymentSystemImage(paymentSystemImg, psImage)

            // Constrain the text to the lowest visible button
            if (resendCode.visibility == View.VISIBLE) {
                constrainBelow(
                    layout = challengeLayout,
                    startId = whiteListingInformation.id,
                    startPosition = ConstraintSet.TOP,
                    endId = resendCode.id,
                    endPosition = ConstraintSet.BOTTOM,
                    margin = this@NativeUIFragment.context?.resources?.getDimension(R.dimen.garsatia_dimen_margin_16)?.toInt().orZero()
                )
            } else {
                constrainBelow(
                    layout = challengeLayout,
                    startId = whiteListingInformation.id,
                    startPosition = ConstraintSet.TOP,
                    endId = submitBtn.id,
                    endPosition = ConstraintSet.BOTTOM,
                    margin = this@NativeUIFragment.context?.resources?.getDimension(R.dimen.garsatia_dimen_margin_16)?.toInt().orZero()
                )
            }
        }
        // Challenge parameters from the arguments are applied after binding, with the text UI
        // type's adjustments.
        applyChallengeParameters(ConstantsUtil.TEXT, arguments?.readChallengeParameters(), TextPaUiBinder(this@NativeUIFragment))
    }

    /**
     * Shows the issuer image at the largest non-blank size, or hides the view.
     */
    private inline fun bindIssuerImage(
        shapeableImageView: ShapeableImageView,
        image: Image?,
    ) = shapeableImageView.bindImageSizes(image)

    /**
     * Shows the payment system image at the largest non-blank size, or hides the view.
     */
    private inline fun bindPaymentSystemImage(
        shapeableImageView: ShapeableImageView,
        image: Image?,
    ) = shapeableImageView.bindImageSizes(image)

    /**
     * Tries extraHigh, then high, then medium. With a blank extraHigh and a non-blank high, high
     * is loaded; when the image is null or all three are null or blank, the view is set to GONE.
     */
    private inline fun ShapeableImageView.bindImageSizes(image: Image?) {
        image?.extraHigh?.loadIntoImage(this)
            ?: image?.high?.loadIntoImage(this)
            ?: image?.medium?.loadIntoImage(this)
            ?: run { this.visibility = View.GONE }
    }

    /**
     * API 33 and later use the typed getParcelable overload; earlier versions use the untyped one.
     * Both read the key "Challenge Parameters", and a null bundle gives null.
     */
    private inline fun Bundle?.readChallengeParameters(): ChallengeParameters? {
        return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            this?.getParcelable("Challenge Parameters")
        } else {
            this?.getParcelable("Challenge Parameters", ChallengeParameters::class.java)
        }
    }

    /**
     * No constraint change here: renderSingleSelection, which runs earlier in
     * handleChallengeResponse, already anchored the whitelisting text below the single selection
     * Next button.
     */
    private inline fun ChallengeResponseMessage.bindSingleSelectionLayout(binding: GarsatiaLayoutFragmentNativeBinding) {
        binding.run {
            challengeSingleSelection.visibility = View.VISIBLE
            challengeMultipleSelection.visibility = View.GONE
            whitelistingInfoText?.let {
                whiteListingInformation.visibility = View.VISIBLE
                whiteListOptions.visibility = View.VISIBLE
                whiteListingInformation.text = it
                renderWhiteListOptions()
            } ?: run {
                whiteListingInformation.visibility = View.INVISIBLE
                whiteListOptions.visibility = View.GONE
            }
            informationHeader.text = challengeInfoHeader
            challengeInformationLabel.visibility = View.VISIBLE
            challengeInformationLabel.text = challengeInfoLabel
            challengeInfoTextIndicator.takeIf { it == "Y" }?.let {
                challengeInformationTextIndicator.visibility = View.VISIBLE
            } ?: run {
                challengeInformationTextIndicator.visibility = View.GONE
            }
            informationText.text = challengeInfoText
            dataEntry.visibility = View.GONE
            submitBtn.visibility = View.GONE
            continueBtn.visibility = View.GONE
            // The submit label from the CRes goes on the Next button, which is the only action
            // button shown for single selection.
            nextSingleSelectionBtn.text = submitAuthenticationLabel
            nextSingleSelectionBtn.visibility = View.VISIBLE
            nextMultiSelectionBtn.visibility = View.GONE
            resendCode.visibility = View.GONE
            bindIssuerImage(bankImg, issuerImage)
            bindPaymentSystemImage(paymentSystemImg, psImage)
        }
        applyChallengeParameters(ConstantsUtil.SINGLE_SELECT, arguments?.readChallengeParameters(), SingleSelectionUiBinder(this@NativeUIFragment))
    }

    /**
     * No constraint change here either: bindMultiSelectionList already anchored the whitelisting
     * text below the multi selection Next button.
     */
    private inline fun ChallengeResponseMessage.bindMultiSelectionLayout(binding: GarsatiaLayoutFragmentNativeBinding) {
        binding.run {
            challengeSingleSelection.visibility = View.GONE
            challengeMultipleSelection.visibility = View.VISIBLE
            whitelistingInfoText?.let {
                whiteListingInformation.visibility = View.VISIBLE
                whiteListOptions.visibility = View.VISIBLE
                whiteListingInformation.text = it
                renderWhiteListOptions()
            } ?: run {
                whiteListingInformation.visibility = View.INVISIBLE
                whiteListOptions.visibility = View.GONE
            }
            challengeInfoTextIndicator.takeIf { it == "Y" }?.let {
                challengeInformationTextIndicator.visibility = View.VISIBLE
            } ?: run {
                challengeInformationTextIndicator.visibility = View.GONE
            }
            informationHeader.text = challengeInfoHeader
            informationText.text = challengeInfoText
            challengeInformationLabel.visibility = View.VISIBLE
            challengeInformationLabel.text = challengeInfoLabel
            dataEntry.visibility = View.GONE
            submitBtn.visibility = View.GONE
            continueBtn.visibility = View.GONE
            nextSingleSelectionBtn.visibility = View.GONE
            nextMultiSelectionBtn.text = submitAuthenticationLabel
            nextMultiSelectionBtn.visibility = View.VISIBLE
            resendCode.visibility = View.GONE
            bindIssuerImage(bankImg, issuerImage)
            bindPaymentSystemImage(paymentSystemImg, psImage)
        }
        applyChallengeParameters(ConstantsUtil.MULTI_SELECT, arguments?.readChallengeParameters(), MultiSelectionUiBinder(this@NativeUIFragment))
    }

    /**
     * Shows only the Continue button, labelled with oobContinueLabel, with no entry field or
     * selections. The whitelisting text is anchored below it.
     */
    private inline fun ChallengeResponseMessage.bindOobLayout(binding: GarsatiaLayoutFragmentNativeBinding) {
        binding.run {
            challengeSingleSelection.visibility = View.GONE
            challengeMultipleSelection.visibility = View.GONE
            whitelistingInfoText?.let {
                whiteListingInformation.visibility = View.VISIBLE
                whiteListOptions.visibility = View.VISIBLE
                whiteListingInformation.text = it
                renderWhiteListOptions()
            } ?: run {
                whiteListingInformation.visibility = View.INVISIBLE
                whiteListOptions.visibility = View.GONE
            }
            challengeInfoTextIndicator.takeIf { it == "Y" }?.let {
                challengeInformationTextIndicator.visibility = View.VISIBLE
            } ?: run {
                challengeInformationTextIndicator.visibility = View.GONE
            }
            informationHeader.text = challengeInfoHeader
            informationText.text = challengeInfoText
            challengeInformationLabel.visibility = View.VISIBLE
            challengeInformationLabel.text = challengeInfoLabel
            dataEntry.visibility = View.GONE
            submitBtn.visibility = View.GONE
            continueBtn.visibility = View.VISIBLE
            continueBtn.text = oobContinueLabel
            nextSingleSelectionBtn.visibility = View.GONE
            nextMultiSelectionBtn.visibility = View.GONE
            resendCode.visibility = View.GONE
            bindIssuerImage(bankImg, issuerImage)
            bindPaymentSystemImage(paymentSystemImg, psImage)

            // Constrain the text to the continue button
            constrainBelow(
                layout = challengeLayout,
                startId = whiteListingInformation.id,
                startPosition = ConstraintSet.TOP,
                endId = continueBtn.id,
                endPosition = ConstraintSet.BOTTOM,
                margin = this@NativeUIFragment.context?.resources?.getDimension(R.dimen.garsatia_dimen_margin_16)?.toInt().orZero()
            )
        }
        // The OOB adjustments are passed as a method reference; like the other types, they run
        // only when challenge parameters are found in the arguments.
        applyChallengeParameters(ConstantsUtil.OOB, arguments?.readChallengeParameters(), BindOobModeUiTypeAdjustmentsReference(this@NativeUIFragment)::bindOobModeUiType)
    }
}
