/*
 * Gives a native 3-D Secure challenge screen its Visa layout, fonts and colours, and turns button
 * and dialog presses into ActionEvents handled in one place. Buttons and the cancel dialog's
 * callbacks go through triggerAction into handleAction. That method handles Negative, Positive,
 * GoBack and Cancel itself and passes every other event to the base class. startChallenge first
 * runs the UI-type callback it is given and then a fixed series of constrain and style steps on
 * the shared binding. The cancelDialog field is the one piece of state here: it is set when Cancel
 * is handled and cleared when the dialog is dismissed.
 */
package com.garsatia.feature.presentation.visa

import android.content.Context
import android.util.TypedValue
import android.view.View
import android.widget.RadioButton
import androidx.annotation.Keep
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.FragmentActivity
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import com.garsatia.core.transaction.challenge.ChallengeParameters
import com.garsatia.core.transaction.model.repositories.ChallengeCancel
import com.garsatia.feature.presentation.ActionEvents
import com.garsatia.feature.presentation.NativeUIFragment
import com.garsatia.feature.presentation.baseui.DialogActionsContract
import com.garsatia.feature.utils.ConstantsUtil
import com.garsatia.threeDS2.main.common.model.Selection
import com.garsatia.threeDS2.main.common.utils.Extensions.orUnit
import com.garsatia.threeDS2.main.common.utils.Extensions.orZero
import com.garsatia.threeDS2.main.common.utils.idlingresources.EspressoIdlingResource
import com.garsatia.threeds2service.R
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.Job
import java.util.Locale

/**
 * Visa-styled challenge fragment that also receives the cancel dialog's button callbacks through
 * DialogActionsContract.
 */
@FlowPreview
class VisaNativeUIFragment: NativeUIFragment(), DialogActionsContract {

    /**
     * Holds the open cancel dialog, or null. A new instance is created for each Cancel event, and
     * dismissCancelDialog sets it back to null.
     */
    @JvmField
    var cancelDialog: VisaCancelDialogFragment? = null

    @Keep
    companion object {
        /**
         * canonicalName can be null for local or anonymous classes, so the simple name is the
         * fallback. The same string also tags the dialog transaction in showCancelDialog.
         */
        @JvmField
        val logTag = VisaNativeUIFragment::class.java.canonicalName ?: VisaNativeUIFragment::class.java.simpleName
    }

    /**
     * Maps each of the five buttons to exactly one ActionEvents value, so all button logic lives
     * in handleAction or its super implementation.
     */
    override fun bindClickListeners() {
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
            goBackBtn.setOnClickListener {
                triggerAction(ActionEvents.GoBack)
            }
        }.orUnit()
    }

    /**
     * Negative only closes the dialog. Positive closes it and then sends the cancel request.
     * GoBack sends the cancel request at once, with no confirmation. Cancel opens the confirmation
     * dialog. Any other event goes to the base class.
     */
    override fun handleAction(action: ActionEvents): Any = when (action) {
        ActionEvents.Negative -> {
            logger.d(logTag, "Dialog Negative button pressed")
            dismissCancelDialog()
        }
        ActionEvents.Positive -> {
            logger.d(logTag, "Dialog Positive button pressed")
            dismissCancelDialog()
            sendChallengeCancel()
        }
        ActionEvents.GoBack -> {
            logger.d(logTag, "Challenge Cancellation called")
            sendChallengeCancel()
        }
        ActionEvents.Cancel -> {
            logger.d(logTag, "Challenge Cancellation called - open cancelation dialog")
            // The increment and decrement wrap the dialog's creation and show call, so the
            // Espresso counter ends where it started.
            EspressoIdlingResource.increment("visa idle resource")
            // Each Cancel builds a fresh dialog and overwrites whatever reference cancelDialog
            // held before.
            cancelDialog = VisaCancelDialogFragment()
            showCancelDialog()
            EspressoIdlingResource.decrement("visa idle resource")
        }
        else -> super.handleAction(action)
    }.orUnit()

    /**
     * Renames the submit button to the continue string and makes the resend-code button visible.
     * styleSubmitButton, which runs later in startChallenge, leaves this text alone.
     */
    override fun bindTextPAUiTypeAdjustments(context: Context, challengeParameters: ChallengeParameters?) {
        binding.run {

            logger.d(
                logTag,
                "bindTextPAUiTypeAdjustments"
            )

            // The default locale drives the upper-casing, so under a Turkish locale a lowercase
            // "i" becomes a dotted capital "İ".
            submitBtn.text = context.resources.getString(R.string.garsatia_string_challenge_continue).uppercase(
                Locale.getDefault()
            )
            resendCode.text = context.resources.getString(R.string.garsatia_string_text_resend_code).uppercase(Locale.getDefault())
            resendCode.visibility = View.VISIBLE
        }.orUnit()
    }

    override fun bindSingleSelectionModeUiTypeAdjustments(context: Context, challengeParameters: ChallengeParameters?) {
        binding.run {

            logger.d(
                logTag,
                "bindSingleSelectionModeUiTypeAdjustments"
            )

            // GONE removes the label from layout. adjustChallengeInformationLabel later restyles
            // it for non-OOB types but does not touch its visibility, so it stays hidden.
            challengeInformationLabel.visibility = View.GONE
        }.orUnit()
    }

    /**
     * Only writes a debug line. Multi-selection styling comes from the shared steps in
     * startChallenge, such as styleNextMultiSelectionButton.
     */
    override fun bindMultiSelectionModeUiTypeAdjustments(context: Context, challengeParameters: ChallengeParameters?) {
        logger.d(
            logTag,
            "bindMultiSelectionModeUiType"
        ).orUnit()
    }

    override fun bindOobModeUiTypeAdjustments(context: Context, challengeParameters: ChallengeParameters?) {
        logger.d(
            logTag,
            "bindOobModeUiType"
        ).orUnit()
    }

    /**
     * Rebuilds the single-selection group with one styled RadioButton per Selection. It then
     * anchors the whitelisting information below the next button.
     */
    override fun renderSingleSelection(singleSelectionsList: List<Selection>) {
        binding.apply {
            challengeSingleSelection.apply {
                // Clearing first means a second render replaces the buttons instead of appending
                // to them.
                this.removeAllViews()
                singleSelectionsList.forEachIndexed { index, selection ->
                    val radiobutton = RadioButton(this.context)
                    radiobutton.setButtonDrawable(
                        ContextCompat.getDrawable(requireContext(), R.drawable.garsatia_drawable_custom_radio_button_visa)
                    )
                    // Only the first option starts checked. An empty list adds no buttons, so
                    // nothing is checked.
                    radiobutton.isChecked = index == 0
                    radiobutton.typeface = ResourcesCompat.getFont(
                        this.context,
                        R.font.open_sans
                    )

                    // Strips every double quote and backslash, so a value of \"SMS\" shows as SMS.
                    // A null value leaves the text null, which displays as empty.
                    radiobutton.text = selection.value?.replace("\"", "")?.replace("\\","")
                    // getDimension returns pixels with the font scale already applied, so the
                    // size is set in pixels.
                    radiobutton.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        this.context.resources.getDimension(R.dimen.garsatia_text_size_14sp)
                    )
                    radiobutton.setTextColor(
                        ContextCompat.getColor(this.context, R.color.garsatia_color_visa_text_color)
                    )
                    radiobutton.setPadding(0, 0, 0, 0)
                    // The name goes in the tag and the list position becomes the view id, so a
                    // checked id of 2 means the third Selection.
                    radiobutton.tag = selection.name
                    radiobutton.id = index
                    addView(radiobutton)
                }
            }
            // When the fragment has no context the margin falls back to 0 through orZero.
            challengeLayout.constrainBelow(
                widgetIDToChange = whiteListingInformation.id,
                sideOfWidgetSet = ConstraintSet.TOP,
                belowWidgetID = nextSingleSelectionBtn.id,
                belowWidgetSideSet = ConstraintSet.BOTTOM,
                margin = this@VisaNativeUIFragment.context?.resources?.getDimension(R.dimen.garsatia_dimen_margin_16)
                    ?.toInt().orZero()
            )
        }.orUnit()
    }

    /**
     * Hides the information indicator for every UI type. Only the TEXT type also shows the error
     * icon and message and paints the input box and the label in the error colour.
     */
    override fun onUiTypeSelected(context: Context, uiType: String) {
        binding.apply {
            binding.challengeInformationTextIndicator.visibility = View.GONE
            if (uiType == ConstantsUtil.TEXT) {
                errorDataEntryIcon.visibility = View.VISIBLE
                errorDataEntryMessage.visibility = View.VISIBLE
                dataEntryLayout.setBoxStrokeColor(ContextCompat.getColor(context, R.color.garsatia_color_input_txt_error))
                challengeInformationLabel.setTextColor(ContextCompat.getColor(context, R.color.garsatia_color_input_txt_error))
            }
        }
    }

    /**
     * Both dialog callbacks go back through triggerAction so that handleAction decides what each
     * button does.
     */
    override fun onPositiveBtnClick(): Job = triggerAction(ActionEvents.Positive)

    override fun onNegativeBtnClick(): Job = triggerAction(ActionEvents.Negative)

    /**
     * With no dialog open, the ?. call skips dismiss and the field stays null. Clearing the field
     * lets the next Cancel create a new dialog.
     */
    fun dismissCancelDialog() {
        EspressoIdlingResource.increment("visa idle resource")
        cancelDialog?.dismiss()
        cancelDialog = null
        EspressoIdlingResource.decrement("visa idle resource").orUnit()
    }

    /**
     * Sends a terminating request carrying only the whitelisting entry, with every other entry
     * null and the challenge cancel set to CANCEL.
     */
    fun sendChallengeCancel() {
        sendChallengeRequest(
            challengeDataEntry = null,
            oobContinue = null,
            resendChallenge = null,
            whiteListingDataEntry = getWhiteListingEntry(),
            challengeCancel = ChallengeCancel.CANCEL
        )
    }

    // Leaving the screen answers an open cancel dialog negatively.
    override fun onPause() {
        // Goes through triggerAction instead of calling dismissCancelDialog directly, so the
        // Negative branch of handleAction runs. With no dialog shown, that branch only logs and
        // clears a null field.
        onNegativeBtnClick()
        super.onPause()
    }

    override fun startChallenge(
        uiType: String,
        challengeParameters: ChallengeParameters?,
        uiTypeAdjustments: (FragmentActivity, ChallengeParameters?) -> Unit
    ) {
        // If the fragment has no activity, nothing runs, including the idling-resource decrement
        // at the end.
        activity?.run {
            logger.d(
                logTag,
                "Make UI adjustments per Visa requirements"
            )
            // The UI-type callback runs before the shared styling. The shared steps win where they
            // overlap: for OOB, adjustChallengeInformationLabel sets the label INVISIBLE after the
            // callback has run.
            uiTypeAdjustments.invoke(this, challengeParameters)

            binding.apply {
                constrainBankImage()
                constrainPaymentSystemImage()
                constrainBrandingBoundary(this@run)
                styleInformationHeader(this@run)
                styleInformationText(this@run)
                adjustChallengeInformationLabel(this@run, uiType)
                constrainSingleSelection()
                styleNextSingleSelectionButton(this@run)
                styleNextMultiSelectionButton(this@run)
                styleSubmitButton(this@run)
                styleGoBackButton(this@run)
                styleDataEntry(this@run)
                styleResendCode(this@run)
                styleContinueButton(this@run)
            }
            // Decrements the Espresso counter only after all constraints and styles are set.
            EspressoIdlingResource.decrement("visa idle resource")
        }.orUnit()
    }

    /**
     * Places the bank image between the layout's top edge, offset by margin_24, and the top of the
     * branding boundary, offset by margin_17.
     */
    fun constrainBankImage() {
        with(binding) {
            this.challengeLayout.constrainBelow(
                widgetIDToChange = bankImg.id,
                sideOfWidgetSet = ConstraintSet.TOP,
                belowWidgetID = this.challengeLayout.id,
                belowWidgetSideSet = ConstraintSet.TOP,
                margin = resources.getDimension(R.dimen.garsatia_dimen_margin_24).toInt()
            )

            // getDimension gives pixels. At a density of 2.625 a 17dp margin is 44.625 px, and
            // toInt makes it 44.
            this.challengeLayout.constrainBelow(
                widgetIDToChange = bankImg.id,
                sideOfWidgetSet = ConstraintSet.BOTTOM,
                belowWidgetID = brandingZoneBoundary.id,
                belowWidgetSideSet = ConstraintSet.TOP,
                margin = resources.getDimension(R.dimen.garsatia_dimen_margin_17).toInt()
            )
        }
    }

    /**
     * Aligns the payment-system image's top and bottom to the bank image's top and bottom with
     * zero margin, so both images share one vertical band.
     */
    fun constrainPaymentSystemImage() {
        with(binding) {
            this.challengeLayout.constrainBelow(
                widgetIDToChange = paymentSystemImg.id,
                sideOfWidgetSet = ConstraintSet.TOP,
                belowWidgetID = bankImg.id,
                belowWidgetSideSet = ConstraintSet.TOP,
                margin = 0
            )

            this.challengeLayout.constrainBelow(
                widgetIDToChange = paymentSystemImg.id,
                sideOfWidgetSet = ConstraintSet.BOTTOM,
                belowWidgetID = bankImg.id,
                belowWidgetSideSet = ConstraintSet.BOTTOM,
                margin = 0
            )
        }
    }

    fun constrainBrandingBoundary(context: Context) {
        with(binding) {
            with(ConstraintSet()) {
                // Cloning copies the layout's current constraints, so applyTo changes only the
                // boundary's height and keeps the other constraints.
                clone(challengeLayout)
                // The boundary's height comes from the margin_2 dimension, converted to whole
                // pixels.
                constrainHeight(
                    brandingZoneBoundary.id,
                    resources.getDimension(R.dimen.garsatia_dimen_margin_2).toInt()
                )
                brandingZoneBoundary.setBackgroundColor(ContextCompat.getColor(context, R.color.garsatia_color_barrier))
                brandingZoneBoundary.visibility = View.VISIBLE
                applyTo(challengeLayout)
            }
        }
    }

    /**
     * Puts the header margin_24 below the branding barrier and gives it a semibold font, the Visa
     * text colour and 20sp. It returns the header view.
     */
    fun styleInformationHeader(context: Context): MaterialTextView = with(binding) {
        informationHeader.apply {
            // getDimension returns pixels; toInt truncates any
            // fraction.
            val margin24dp = this@VisaNativeUIFragment.resources.getDimension(R.dimen.garsatia_dimen_margin_24).toInt()

            challengeLayout.constrainBelow(
                widgetIDToChange = informationHeader.id,
                sideOfWidgetSet = ConstraintSet.TOP,
                belowWidgetID = brandingZoneBarrier.id,
                belowWidgetSideSet = ConstraintSet.BOTTOM,
                margin = margin24dp
            )

            this.typeface = ResourcesCompat.getFont(
                context,
                R.font.open_sans_semibold
            )
            this.setTextColor(ContextCompat.getColor(context, R.color.garsatia_color_visa_text_color))
            // The SP unit lets the user's font scale enlarge this size, as with the 14sp texts
            // below.
            this.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f)
        }
    }

    /**
     * Places the information text margin_12 below the header and sets its colour and 14sp size.
     * Its bottom is the anchor for the label, the go-back button and the continue button.
     */
    fun styleInformationText(context: Context): MaterialTextView = with(binding) {
        informationText.apply {
            val margin12dp = this@VisaNativeUIFragment.resources.getDimension(R.dimen.garsatia_dimen_margin_12).toInt()
            challengeLayout.constrainBelow(
                widgetIDToChange = informationText.id,
                sideOfWidgetSet = ConstraintSet.TOP,
                belowWidgetID = informationHeader.id,
                belowWidgetSideSet = ConstraintSet.BOTTOM,
                margin = margin12dp
            )
            this.setTextColor(ContextCompat.getColor(context, R.color.garsatia_color_visa_text_color))
            this.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        }
    }

    /**
     * Returns Any because the two branches produce different types. For OOB the label is only made
     * INVISIBLE. For other types it is stretched between the layout's start and end, put margin_24
     * below the information text, and given a semibold 14sp label style.
     */
    fun adjustChallengeInformationLabel(context: Context, uiType: String): Any = with(binding) {
        if (uiType == ConstantsUtil.OOB) {
            // INVISIBLE keeps the label's bounds in layout, so dataEntryLayout, whose end is
            // aligned to the label's end, keeps its place.
            challengeInformationLabel.visibility = View.INVISIBLE
        } else {
            logger.d(logTag, "challengeInformationLabelAdjustments")
            val margin24dp = resources.getDimension(R.dimen.garsatia_dimen_margin_24).toInt()

            challengeLayout.constrainBelow(
                widgetIDToChange = challengeInformationLabel.id,
                sideOfWidgetSet = ConstraintSet.START,
                belowWidgetID = challengeLayout.id,
                belowWidgetSideSet = ConstraintSet.START,
                margin = 0
            )
            challengeLayout.constrainBelow(
                widgetIDToChange = challengeInformationLabel.id,
                sideOfWidgetSet = ConstraintSet.END,
                belowWidgetID = challengeLayout.id,
                belowWidgetSideSet = ConstraintSet.END,
                margin = 0
            )
            challengeLayout.constrainBelow(
                widgetIDToChange = challengeInformationLabel.id,
                sideOfWidgetSet = ConstraintSet.TOP,
                belowWidgetID = informationText.id,
                belowWidgetSideSet = ConstraintSet.BOTTOM,
                margin = margin24dp
            )
            challengeInformationLabel.apply {
                this.typeface = ResourcesCompat.getFont(
                    context,
                    R.font.open_sans_semibold
                )
                this.setTextColor(ContextCompat.getColor(context, R.color.garsatia_color_visa_text_label))
                this.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            }
        }
    }

    /**
     * Sets only the end side: the selection group's end is aligned to the information text's end
     * with a margin_24 inset.
     */
    fun constrainSingleSelection() {
        with(binding) {
            val margin24dp = resources.getDimension(R.dimen.garsatia_dimen_margin_24).toInt()
            challengeLayout.constrainBelow(
                widgetIDToChange = challengeSingleSelection.id,
                sideOfWidgetSet = ConstraintSet.END,
                belowWidgetID = informationText.id,
                belowWidgetSideSet = ConstraintSet.END,
                margin = margin24dp
            )
        }
    }

    /**
     * Aligns the input box's end to the label's end and sets the Visa border colour and a light
     * font. Whichever of this method and onUiTypeSelected runs last decides the stroke colour.
     */
    fun styleDataEntry(context: Context) {
        with(binding) {
            challengeLayout.constrainBelow(
                widgetIDToChange = dataEntryLayout.id,
                sideOfWidgetSet = ConstraintSet.END,
                belowWidgetID = challengeInformationLabel.id,
                belowWidgetSideSet = ConstraintSet.END,
                margin = 0
            )

            dataEntryLayout.setBoxStrokeColor(
                ContextCompat.getColor(context, R.color.garsatia_color_visa_input_txt_border)
            )
            dataEntry.typeface = ResourcesCompat.getFont(
                context,
                R.font.opensans_light
            )
        }
    }

    /**
     * Puts the button margin_24 below the single-selection group. It sets the upper-cased continue
     * text, square corners (cornerRadius 0) and the Visa button colour.
     */
    fun styleNextSingleSelectionButton(
        context: Context
    ): MaterialButton = with(binding) {
        nextSingleSelectionBtn.apply {
            val margin24dp = this@VisaNativeUIFragment.resources.getDimension(R.dimen.garsatia_dimen_margin_24).toInt()
            challengeLayout.constrainBelow(
                widgetIDToChange = nextSingleSelectionBtn.id,
                sideOfWidgetSet = ConstraintSet.TOP,
                belowWidgetID = challengeSingleSelection.id,
                belowWidgetSideSet = ConstraintSet.BOTTOM,
                margin = margin24dp
            )

            this.text = context.resources.getString(R.string.garsatia_string_challenge_continue).uppercase(
                Locale.getDefault()
            )
            this.typeface = ResourcesCompat.getFont(
                context,
                R.font.open_sans_semibold
            )
            this.cornerRadius = 0
            this.setBackgroundColor(ContextCompat.getColor(context, R.color.garsatia_color_visa_btn_color))
        }
    }

    /**
     * Same styling as the single-selection button, but anchored margin_24 below the
     * multi-selection group.
     */
    fun styleNextMultiSelectionButton(context: Context): MaterialButton = with(binding) {
        nextMultiSelectionBtn.apply {
            val margin24dp = this@VisaNativeUIFragment.resources.getDimension(R.dimen.garsatia_dimen_margin_24).toInt()
            challengeLayout.constrainBelow(
                widgetIDToChange = nextMultiSelectionBtn.id,
                sideOfWidgetSet = ConstraintSet.TOP,
                belowWidgetID = challengeMultipleSelection.id,
                belowWidgetSideSet = ConstraintSet.BOTTOM,
                margin = margin24dp
            )

            this.text = context.resources.getString(R.string.garsatia_string_challenge_continue).uppercase(Locale.getDefault())
            this.typeface = ResourcesCompat.getFont(
                context,
                R.font.open_sans_semibold
            )
            this.cornerRadius = 0
            this.setBackgroundColor(ContextCompat.getColor(context, R.color.garsatia_color_visa_btn_color))
        }
    }

    /**
     * Anchors the submit button margin_24 below the input box. Its text is not set here, so any
     * text from bindTextPAUiTypeAdjustments stays.
     */
    fun styleSubmitButton(context: Context): MaterialButton = with(binding) {
        submitBtn.apply {
            val margin24dp = this@VisaNativeUIFragment.resources.getDimension(R.dimen.garsatia_dimen_margin_24).toInt()
            challengeLayout.constrainBelow(
                widgetIDToChange = submitBtn.id,
                sideOfWidgetSet = ConstraintSet.TOP,
                belowWidgetID = dataEntryLayout.id,
                belowWidgetSideSet = ConstraintSet.BOTTOM,
                margin = margin24dp
            )

            this.typeface = ResourcesCompat.getFont(
                context,
                R.font.open_sans_semibold
            )
            this.cornerRadius = 0
            this.setBackgroundColor(ContextCompat.getColor(context, R.color.garsatia_color_visa_btn_color))
        }
    }

    /**
     * The go-back button and the continue button share the same top anchor: margin_24 below the
     * information text.
     */
    fun styleGoBackButton(context: Context): MaterialButton = with(binding) {
        goBackBtn.apply {
            val margin24dp = this@VisaNativeUIFragment.resources.getDimension(R.dimen.garsatia_dimen_margin_24).toInt()
            challengeLayout.constrainBelow(
                widgetIDToChange = goBackBtn.id,
                sideOfWidgetSet = ConstraintSet.TOP,
                belowWidgetID = informationText.id,
                belowWidgetSideSet = ConstraintSet.BOTTOM,
                margin = margin24dp
            )

            this.typeface = ResourcesCompat.getFont(
                context,
                R.font.open_sans_semibold
            )
            this.cornerRadius = 0
            this.setBackgroundColor(ContextCompat.getColor(context, R.color.garsatia_color_visa_btn_color))
        }
    }

    fun styleContinueButton(context: Context): MaterialButton = with(binding) {
        continueBtn.apply {
            // The view's resources are used here instead of the fragment's. The dimension and its
            // conversion to pixels are otherwise the same as in the other styling methods.
            val margin24dp = continueBtn.resources.getDimension(R.dimen.garsatia_dimen_margin_24).toInt()
            challengeLayout.constrainBelow(
                widgetIDToChange = continueBtn.id,
                sideOfWidgetSet = ConstraintSet.TOP,
                belowWidgetID = informationText.id,
                belowWidgetSideSet = ConstraintSet.BOTTOM,
                margin = margin24dp
            )

            this.typeface = ResourcesCompat.getFont(
                context,
                R.font.open_sans_semibold
            )
            // uppercase() with no locale is locale-invariant in Kotlin, while the other buttons
            // upper-case with Locale.getDefault().
            continueBtn.text = context.resources
                .getString(R.string.garsatia_string_challenge_complete)
                .uppercase()
            this.cornerRadius = 0
            this.setBackgroundColor(ContextCompat.getColor(context, R.color.garsatia_color_visa_btn_color))
        }
    }

    /**
     * Only styling is set here; visibility is handled in bindTextPAUiTypeAdjustments.
     */
    fun styleResendCode(context: Context): MaterialButton = binding.resendCode.apply {
        this.typeface = ResourcesCompat.getFont(
            context,
            R.font.open_sans_semibold
        )
        // The resend-code text takes the same colour as the input border, on the plain background
        // colour.
        this.setTextColor(ContextCompat.getColor(context, R.color.garsatia_color_visa_input_txt_border))
        this.setBackgroundColor(ContextCompat.getColor(context, R.color.garsatia_color_background))
    }

    /**
     * Returns null when no dialog is held. show commits the fragment transaction, which does not
     * add the dialog synchronously.
     */
    fun showCancelDialog() = cancelDialog?.show(
        parentFragmentManager,
        logTag
    )
}
