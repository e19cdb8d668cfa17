/*
 * Base fragment for challenge screens that routes user actions through a shared flow.
 * triggerAction emits an ActionEvents value, and a collector started in onStart passes it through
 * throttleFirst(1000) to the subclass's handleAction. onDestroy drops the flow and cancels the job
 * behind pending emits. The class also declares hooks for binding UI-type adjustments, reads the
 * stored challenge response, and shows or hides the soft keyboard as focus changes.
 */
package com.garsatia.feature.presentation.baseui

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

import androidx.annotation.Keep
import androidx.lifecycle.lifecycleScope

import com.garsatia.core.transaction.challenge.ChallengeParameters
import com.garsatia.core.utils.storage.DataStoreManagerContract
import com.garsatia.feature.compose.ViewModelFragment
import com.garsatia.feature.presentation.ActionEvents
import com.garsatia.feature.presentation.ChallengeViewModel
import com.garsatia.feature.utils.ConstantsUtil
import com.garsatia.threeDS2.main.common.utils.Extensions.throttleFirst
import com.garsatia.threeDS2.main.common.utils.coroutines.BaseCoroutineContext
import com.garsatia.threeDS2.main.common.utils.logging.LogWrapperContract
import com.garsatia.threeDS2.main.common.utils.mutablesharedstate.Atomic

import javax.inject.Inject

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

abstract class BaseFragment : ViewModelFragment() {

    @Keep
    companion object {
        private val TAG: String = BaseFragment::class.java.canonicalName ?: BaseFragment::class.java.simpleName
    }

    @Inject
    internal lateinit var dataStoreManager: DataStoreManagerContract

    @Inject
    lateinit var coroutineContextProvider: BaseCoroutineContext

    @Inject
    lateinit var logger: LogWrapperContract

    /**
     * Parent job for coroutines launched by triggerAction. A Job in the launch context replaces
     * the lifecycleScope parent, so those coroutines are cancelled when onDestroy cancels this
     * job, not by the scope.
     */
    private var supervisorJob: CompletableJob = SupervisorJob()
    /**
     * A default MutableSharedFlow has no replay and no buffer, so an action emitted while nothing
     * collects is lost. It is set to null in onDestroy, so later triggerAction calls emit nothing.
     */
    private var actionEvents: MutableSharedFlow<ActionEvents>? = MutableSharedFlow()

    internal val challengeViewModel: ChallengeViewModel by injectViewModels()
    internal var atomicState = Atomic(null)
        private set

    /**
     * The emit runs on the main context and, with no buffer, suspends until the collector has
     * taken the value.
     */
    internal fun triggerAction(action: ActionEvents) = this.lifecycleScope.launch(coroutineContextProvider.main + supervisorJob) {
        logger.d(TAG, "Action triggered: $action")
        actionEvents?.emit(action)
    }

    /**
     * Invoked from a collector launched on the default context, not the main thread, so any view
     * work here needs its own context switch.
     */
    internal abstract fun handleAction(action: ActionEvents): Any?
    private fun startActionCollection() = this.lifecycleScope.launch(coroutineContextProvider.default) {
        // Collect only while no other collector is subscribed to the action stream
        actionEvents
            ?.takeIf { it.subscriptionCount.value == 0 }
            ?.asSharedFlow()
            ?.onEach {
                logger.d(TAG, "Action triggered: $it")
            }
            ?.throttleFirst(1000)
            ?.flowOn(coroutineContextProvider.default)
            ?.collect { action ->
                handleAction(action)
            }
    }

    internal abstract fun cancelChallenge(): Any?

    internal suspend fun loadChallengeResponse() = dataStoreManager.readChallengeResponseFromStore(requireContext())

    /**
     * The body is empty, so a fragment that does not override this ignores the call.
     */
    internal open fun startChallenge(
        uiType: String,
        challengeParameters: ChallengeParameters?,
        uiTypeAdjustments: CResAdjustments
    ) { }

    internal open fun bindTextPAUiTypeAdjustments(context: Context, challengeParameters: ChallengeParameters?) { }

    internal open fun bindSingleSelectionModeUiTypeAdjustments(context: Context, challengeParameters: ChallengeParameters?) { }

    internal open fun bindMultiSelectionModeUiTypeAdjustments(context: Context, challengeParameters: ChallengeParameters?) { }

    internal open fun bindOobModeUiTypeAdjustments(context: Context, challengeParameters: ChallengeParameters?) { }

    /**
     * With no type given, TEXT is used: errorVisibility(ctx) calls onUiTypeSelected(ctx,
     * ConstantsUtil.TEXT).
     */
    internal fun errorVisibility(context: Context, type: String = ConstantsUtil.TEXT) = this.onUiTypeSelected(context, type)
    internal abstract fun onUiTypeSelected(context: Context, uiType: String)

    /**
     * Flags 0 requests the keyboard with no extra show options.
     */
    fun showKeyboard(context: Context, view: View) =
        (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(view, 0)

    private fun hideKeyboard(context: Context, view: View) =
        (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(view.windowToken, 0)

    /**
     * Replaces any focus listener already set on the view. Gaining focus shows the keyboard, and
     * losing it hides the keyboard through the view's window token.
     */
    internal fun View.bindFocusListener(context: Context) {
        setOnFocusChangeListener { view, isFocused ->
            if(!isFocused) {
                logger.d(TAG, "hide keyboard")
               hideKeyboard(context, view)
            } else {
                logger.d(TAG, "show keyboard")
                showKeyboard(context, view)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // This runs on every start. The subscriptionCount check stops a restart from adding a
        // second collector, because onStop does not end the first one in lifecycleScope.
        startActionCollection()
    }

    override fun onDestroy() {
        // Nulling the flow first makes a later triggerAction skip its emit. Cancelling and
        // completing the job then ends pending emit coroutines before super tears down the
        // lifecycle.
        actionEvents = null
        supervisorJob.cancel()
        supervisorJob.complete()
        super.onDestroy()
    }
}
