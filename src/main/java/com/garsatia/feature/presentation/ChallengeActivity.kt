/*
 * Hosts the challenge screen. onCreate injects dependencies, builds the view binding and toolbar,
 * then initialiseActivity starts three separate lifecycleScope collectors over the view model's
 * dimmer, UI customization and terminator flows. Each collector bumps the shared
 * consumePreparationDone counter through consumePreparationMutex before it starts collecting.
 * consumeChallengeResponses reads one response and passes it to consumeChallengeResponse, which
 * adds a native or HTML fragment into the single container only while none is present. Failures
 * that are not cancellations become RuntimeFailure events on the view model, and the toolbar's
 * cancel button forwards to the current fragment's cancelChallenge.
 */
package com.garsatia.feature.presentation

import android.os.Bundle
import android.view.View
import androidx.annotation.Keep
import androidx.core.os.bundleOf
import androidx.fragment.app.add
import androidx.fragment.app.commit
import androidx.lifecycle.lifecycleScope
import com.garsatia.core.transaction.challenge.ChallengeManagerContract
import com.garsatia.core.transaction.challenge.ChallengeParameters
import com.garsatia.core.transaction.errors.ErrorsToRequestor
import com.garsatia.core.transaction.errors.RuntimeErrorEventImpl
import com.garsatia.feature.FeatureComponentHolder
import com.garsatia.feature.databinding.GarsatiaLayoutActivityChallengeBinding
import com.garsatia.feature.presentation.baseui.BaseActivity
import com.garsatia.feature.presentation.baseui.BaseActivity.Companion.Directions
import com.garsatia.feature.presentation.baseui.BaseFragment
import com.garsatia.feature.utils.ConstantsUtil
import com.garsatia.threeDS2.main.common.model.ChallengeResponseMessage
import com.garsatia.threeDS2.main.common.utils.Extensions
import com.garsatia.threeDS2.main.common.utils.mutablesharedstate.Atomic
import com.garsatia.threeds2service.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.sync.Mutex

open class ChallengeActivity : BaseActivity() {

    /**
     * Binding property for the activity.
     */
    lateinit var binding: GarsatiaLayoutActivityChallengeBinding

    /**
     * Retrieves this activity's view model.
     */
    internal val viewModel: ChallengeViewModel by injectViewModels()

    /**
     * Starts as null, and every counter update goes through its sync call, since the three
     * collectors run on the main and default contexts at the same time.
     */
    private var consumePreparationMutex: Atomic<Mutex?> = Atomic(null)

    // Each of the three collectors reports once; the challenge response is read when all of them are ready.
    private var consumePreparationDone: Int by ConsumersRegisteredObserver(0, this)

    /**
     * Returns the counter value from before the increment, because postfix ++ yields the old
     * value; the first collector to arrive gets 0 and the third gets 2.
     */
    private suspend fun consumePreparation(): Int {
        return consumePreparationMutex.sync {
            logger.d(
                TAG,
                "update consumePreparationDone",
            )
            consumePreparationDone++
        }
    }

    /**
     * Null dimmer values are skipped, and collectLatest cancels handling of an earlier dimmer once
     * a newer one arrives; if safeDimmerController is null nothing is collected, though the
     * counter was already bumped.
     */
    private fun consumeDimmingEvents() = lifecycleScope.launch(coroutineContext.main) {
        try {
            logger.d(
                TAG,
                "consumeDimmingEvents() called",
            )

            consumePreparation()

            viewModel.safeDimmerController?.collectLatest { dimmer ->
                dimmer?.let { DimmerCollector(this@ChallengeActivity).collectDimmer(it) }
            }
        } catch (e: Exception) {
            // ensureActive rethrows when this coroutine was cancelled, so a cancellation is not
            // reported as a RuntimeFailure; only other exceptions reach the emit below.
            ensureActive()
            viewModel.emitChallengeEvent(
                ChallengeManagerContract.ChallengeFlowEvents.RuntimeError(
                    RuntimeErrorEventImpl(
                        ErrorsToRequestor.RuntimeFailure.errorCode,
                        ErrorsToRequestor.RuntimeFailure.errorMessage,
                    ),
                ),
            )
        }
    }

    private fun observeUiCustomization() = lifecycleScope.launch(coroutineContext.main) {
        try {
            consumePreparation()

            viewModel.safeUiCustomizationController?.collectLatest { uiCustomization ->
                UiCustomizationApplier(this@ChallengeActivity).collectResult(uiCustomization)
            }
        } catch (e: Exception) {
            // Same cancellation check as in consumeDimmingEvents, but any other failure here is
            // swallowed without emitting an event.
            ensureActive()
        }
    }

    /**
     * Unlike the other two collectors, this one runs on the default context.
     */
    private fun consumeUiStates() = lifecycleScope.launch(coroutineContext.default) {
        try {
            consumePreparation()

            // Only a Terminate event finishes the activity; other events are logged and dropped.
            // collectLatest means a later Terminate replaces a finish still in progress.
            viewModel.safeUiTerminatorController
                ?.filterNotNull()
                ?.onEach(UiEventLogger(this@ChallengeActivity)::collectUiEvent)
                ?.let { TerminateEventFlow(it) }
                ?.collectLatest(TerminateEventHandler(this@ChallengeActivity)::collectUiEvent)
        } catch (e: Exception) {
            ensureActive()
        }
    }

    /**
     * Each collector is launched directly on lifecycleScope, so they are siblings rather than
     * children of this job; this job finishes right after starting them, and its catch sees only
     * failures in launching.
     */
    override fun initialiseActivity(): Job = lifecycleScope.launch(Dispatchers.Default) {
        try {
            logger.d(
                TAG,
                "initialiseActivity called",
            )

            consumeDimmingEvents()
            observeUiCustomization()
            consumeUiStates()
        } catch (e: Exception) {
            ensureActive()
        }
    }

    /**
     * A null response and any non-cancellation exception both end in the same RuntimeFailure
     * event, so the requestor cannot tell them apart.
     */
    override fun consumeChallengeResponses(): Job =
        lifecycleScope.launch(coroutineContext.default) {
            try {
                val cres = readChallengeResponse()
                if (null != cres) {
                    consumeChallengeResponse(cres)
                } else {
                    logger.d(
                        TAG,
                        """
                        No cres received, need to terminate challenge
                        """.trimIndent(),
                    )
                    viewModel.emitChallengeEvent(
                        ChallengeManagerContract.ChallengeFlowEvents.RuntimeError(
                            RuntimeErrorEventImpl(
                                ErrorsToRequestor.RuntimeFailure.errorCode,
                                ErrorsToRequestor.RuntimeFailure.errorMessage,
                            ),
                        ),
                    )
                }
            } catch (e: Exception) {
                ensureActive()
                viewModel.emitChallengeEvent(
                    ChallengeManagerContract.ChallengeFlowEvents.RuntimeError(
                        RuntimeErrorEventImpl(
                            ErrorsToRequestor.RuntimeFailure.errorCode,
                            ErrorsToRequestor.RuntimeFailure.errorMessage,
                        ),
                    ),
                )
            }
        }

    /**
     * injectDependencies runs before super.onCreate, so injected members are already set when the
     * base class does its own setup.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        injectDependencies()
        super.onCreate(savedInstanceState)

        applyUiModeNightMode()

        enableEdgeToEdge()

        // binding is lateinit, so setContentView and every later step that reads binding must come
        // after this assignment.
        binding =
            GarsatiaLayoutActivityChallengeBinding.inflate(
                layoutInflater,
            )

        setContentView(binding.root)

        applyInsetsPaddingForSelectedViews()

        // Initialize the ViewModel
        viewModel.initialiseViewModel()

        initActionBar(binding.customToolbar.toolbar)

        // Called last, after the view model and toolbar are set up, so the collectors start
        // against an initialised view model.
        initialiseActivity()
    }

    override fun onResume() {
        logger.d(
            TAG,
            """
            onResume() called
            """.trimIndent(),
        )

        super.onResume()

        // The listener is set again on every resume, replacing the previous one.
        binding.customToolbar.cancelButton.setOnClickListener(::onCancelClick)
    }

    override fun onDestroy() {
        logger.d(
            TAG,
            """
            onDestroy() called
            """.trimIndent(),
        )
        super.onDestroy()
    }

    override fun injectDependencies() {
        FeatureComponentHolder.component.inject(this)
    }

    private fun onCancelClick(view: View) {
        triggerAction(ActionEvents.Cancel)
    }

    override fun handleAction(action: ActionEvents): Any? {
        when (action) {
            is ActionEvents.Cancel -> {
                // Returns cancelChallenge's result, or null when the container holds no fragment
                // or one that is not a BaseFragment.
                return supportFragmentManager
                    .findFragmentById(R.id.fragment_container_view)
                    .run { this as? BaseFragment }
                    ?.run {
                        cancelChallenge()
                    }
            }

            else -> {}
        }
        // Every action other than Cancel yields Unit.
        return Unit
    }

    @Keep
    companion object {
        /**
         * canonicalName is null for local or anonymous classes, so simpleName is the fallback.
         */
        internal val TAG = ChallengeActivity::class.java.canonicalName
            ?: ChallengeActivity::class.java.simpleName
    }

    /**
     * A LinkedHashMap keeps insertion order, so iteration goes toolbar, fragment container,
     * progress; the toolbar pads top and left, while the other two pad bottom and left.
     */
    override fun getPaddedViewDirections(): LinkedHashMap<View, List<Directions>> = binding.run {
        linkedMapOf(
            customToolbar.toolbar to listOf(
                Directions.TOP,
                Directions.LEFT,
            ),
            fragmentContainerView to listOf(
                Directions.BOTTOM,
                Directions.LEFT,
            ),
            progress to listOf(
                Directions.BOTTOM,
                Directions.LEFT,
            ),
        )
    }

    override suspend fun showTopbar() = setTopbarVisible()

    /**
     * Make the topbar visible on demand
     */
    private fun setTopbarVisible() = with(Extensions) {
        binding.apply {
            topbar.visibility = View.VISIBLE
        }.orUnit()
    }

    /**
     * Handles the challenge response and updates the UI to show either the native or HTML fragment based on the
     * response type.
     */
    override suspend fun consumeChallengeResponse(
        cres: ChallengeResponseMessage,
        challengeParameters: ChallengeParameters?,
    ) {
        // The native fragment reads the challenge parameters back from its arguments under this key.
        val arguments = challengeParameters?.let { bundleOf("Challenge Parameters" to it) }
        // The arguments bundle is built before switching to the main context, where the topbar and
        // fragment transactions run.
        withContext(coroutineContext.main) {
            showTopbar()
            when {
                // Nothing happens unless hasNoFragments() is true; a response arriving after a
                // fragment is added is dropped without any event.
                hasNoFragments() -> {
                    when (cres.acsUiType) {
                        // A missing acsUiType is the only case reported as a RuntimeFailure; an
                        // unrecognised value falls to else and does nothing.
                        null -> {
                            viewModel.emitChallengeEvent(
                                ChallengeManagerContract.ChallengeFlowEvents.RuntimeError(
                                    RuntimeErrorEventImpl(
                                        ErrorsToRequestor.RuntimeFailure.errorCode,
                                        ErrorsToRequestor.RuntimeFailure.errorMessage,
                                    ),
                                ),
                            )
                        }

                        ConstantsUtil.TEXT -> {
                            // All four native types add NativeUIFragment under the same tag with
                            // the parameters bundle, which is null when no challengeParameters
                            // were given.
                            showFragment("01", arguments)
                        }

                        ConstantsUtil.SINGLE_SELECT -> {
                            showFragment("01", arguments)
                        }

                        ConstantsUtil.MULTI_SELECT -> {
                            showFragment("01", arguments)
                        }

                        ConstantsUtil.OOB -> {
                            showFragment("01", arguments)
                        }

                        ConstantsUtil.HTML -> {
                            supportFragmentManager.commit {
                                setReorderingAllowed(true)
                                // The HTML fragment gets a different tag and no arguments, so
                                // challengeParameters never reach it.
                                add<HTMLUIFragment>(R.id.fragment_container_view, "05")
                            }
                        }

                        else -> {}
                    }
                }
            }
        }
    }

    /**
     * Shows the fragment with the specified tag.
     *
     * @param tag the tag to identify the fragment
     * @param args optional arguments to be passed to the fragment
     */
    override fun showFragment(tag: String, args: Bundle?) {
        supportFragmentManager.commit {
            // add puts the fragment into the container without removing others, and reordering
            // lets the fragment manager optimise operations within the transaction.
            setReorderingAllowed(true)
            add<NativeUIFragment>(R.id.fragment_container_view, tag, args)
        }
    }
}
