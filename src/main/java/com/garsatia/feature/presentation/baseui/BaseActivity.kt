/*
 * Base for the app's challenge screens. On create it blocks the back button and sets FLAG_SECURE
 * on the window. onStart starts one collector that sends each action from triggerAction through a
 * shared flow to the subclass's handleAction. It reads the UI mode, challenge response and
 * challenge parameters through dataStoreManager, and clears that store when a finishing activity
 * is destroyed. Subclasses supply the action handling, the challenge consumption, the fragments
 * and the map of views to pad.
 */
package com.garsatia.feature.presentation.baseui

import android.content.ContentValues.TAG
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.activity.addCallback
import androidx.annotation.Keep
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.Toolbar
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.lifecycle.lifecycleScope
import com.garsatia.core.transaction.challenge.ChallengeParameters
import com.garsatia.core.utils.storage.DataStoreManagerContract
import com.garsatia.feature.compose.ViewModelActivity
import com.garsatia.feature.presentation.ActionEvents
import com.garsatia.feature.presentation.customization.LayoutCustomization
import com.garsatia.threeDS2.main.common.model.AppUiMode
import com.garsatia.threeDS2.main.common.model.ChallengeResponseMessage
import com.garsatia.threeDS2.main.common.utils.Extensions.throttleFirst
import com.garsatia.threeDS2.main.common.utils.coroutines.BaseCoroutineContext
import com.garsatia.threeDS2.main.common.utils.logging.LogWrapperContract
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

abstract class BaseActivity : ViewModelActivity() {

    @Keep
    companion object {
        /**
         * Sides of a view that InsetsPaddingListener pads; any side not listed gets zero padding.
         */
        enum class Directions {
            TOP, LEFT, RIGHT, BOTTOM
        }
    }

    @Inject
    lateinit var logger: LogWrapperContract

    @Inject
    lateinit var coroutineContext: BaseCoroutineContext

    @Inject
    internal lateinit var customizationManager: LayoutCustomization

    @Inject
    internal lateinit var dataStoreManager: DataStoreManagerContract

    /**
     * A default MutableSharedFlow has no replay and no buffer, so an emit with no collector
     * returns at once and the action is lost. Actions sent before onStart's collector subscribes
     * never reach handleAction.
     */
    private var actionFlow: MutableSharedFlow<ActionEvents>? = MutableSharedFlow()

    /**
     * The collector of the actions that onStart started; a later onStart keeps it while it runs.
     */
    private var actionsCollector: Job? = null

    /**
     * Starts a collector of the actions; onStart starts one only when none runs, so each action is
     * handled once. Does nothing once onDestroy has nulled actionFlow.
     */
    fun collectActions() = lifecycleScope.launch(coroutineContext.default) {
        // The flow is captured once here, so nulling actionFlow later does not end this
        // collection; only cancelling lifecycleScope does.
        actionFlow?.let {
            it.asSharedFlow()
                .onEach {
                    logger.d(TAG, "Action triggered: $it")
                }
                .throttleFirst(1000)
                .flowOn(this@BaseActivity.coroutineContext.default)
                .collect { action -> handleAction(action) }
        }
    }

    suspend fun readAppUiMode(): AppUiMode? {
        return dataStoreManager.readAppUiModeFromStore(this)
    }
    /**
     * Runs outside lifecycleScope, which is already cancelled when onDestroy calls this.
     */
    fun clearStoredData() = CoroutineScope(coroutineContext.default).launch {
        dataStoreManager.clearDataStore(this@BaseActivity)
    }

    fun applySecureWindowFlag() {
        // FLAG_SECURE stops screenshots and keeps the window's content off non-secure displays.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE,
        )
    }

    // Swallows back presses so the user cannot leave the screen with the back button
    fun registerBackPressBlocker() = onBackPressedDispatcher.addCallback(this, true) {
        logger.d(TAG, "Back pressed intercepted blocked")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        registerBackPressBlocker()
        applySecureWindowFlag()
    }

    override fun onStart() {
        super.onStart()
        // The first start finds null, and null is not true, so it launches. A completed or
        // cancelled collector is replaced, while one still running is kept.
        if (actionsCollector?.isActive != true) actionsCollector = collectActions()
    }

    override fun onDestroy() {
        // Runs before actionFlow is nulled; the clear finishes after the activity is gone. Only a
        // finished screen clears: one destroyed to be recreated reads the stored challenge again.
        if (isFinishing) clearStoredData()
        // From here on triggerAction's safe call skips the emit, so late actions are dropped.
        actionFlow = null
        super.onDestroy()
    }

    internal fun initActionBar(toolBar: Toolbar): ActionBar? {
        setSupportActionBar(toolBar)
        // Returns null when no support action bar is set; otherwise the title and home icon are
        // hidden.
        return supportActionBar?.apply {
            setDisplayShowHomeEnabled(false)
            setDisplayShowTitleEnabled(false)
        }
    }

    abstract fun handleAction(action: ActionEvents): Any?

    fun applyUiModeNightMode() = lifecycleScope.launch(coroutineContext.main) {
        try {
            val currentNightMode = AppCompatDelegate.getDefaultNightMode()
            readAppUiMode()?.let { appUiMode ->
                if (appUiMode.uiMode == "light") {
                    if (currentNightMode == AppCompatDelegate.MODE_NIGHT_YES)
                        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
                } else {
                    if (currentNightMode != AppCompatDelegate.MODE_NIGHT_YES)
                        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
                }
            }
        } catch (e: Exception) {
            // Rethrow cancellation, ignore any other failure
            coroutineContext.ensureActive()
        }
    }

    internal fun triggerAction(action: ActionEvents) =
        lifecycleScope.launch(coroutineContext.main) {
            logger.d(TAG, "Action triggered: $action")
            // Emits on the main context. Emit waits for the collector to receive the action, and
            // with no collector the action is dropped.
            actionFlow?.emit(action)
        }

    abstract suspend fun consumeChallengeResponse(
        message: ChallengeResponseMessage,
        parameters: ChallengeParameters? = null
    )

    /**
     * True only when the fragment manager currently holds no fragments at all.
     */
    fun hasNoFragments() = supportFragmentManager.fragments.size == 0

    suspend fun readChallengeResponse(): ChallengeResponseMessage? {
        return dataStoreManager.readChallengeResponseFromStore(this)
    }

    suspend fun readChallengeParameters(): ChallengeParameters? {
        return dataStoreManager.readChallengeParametersFromStore(this)
    }

    fun enableEdgeToEdge() {
        // Content then draws under the system bars, so applyInsetsPaddingForSelectedViews is
        // needed to keep chosen views clear of them.
        WindowCompat.setDecorFitsSystemWindows(window, false)
    }

    /**
     * Pads each view named by getPaddedViewDirections with the window insets on its listed sides.
     */
    fun applyInsetsPaddingForSelectedViews() {
        val paddedViews = getPaddedViewDirections()
        val insetsPaddingListener = InsetsPaddingListener(paddedViews)
        // One listener serves every view, and it finds each view's sides by looking the view up in
        // the same map.
        paddedViews.keys.forEach { view ->
            ViewCompat.setOnApplyWindowInsetsListener(view, insetsPaddingListener)
        }
    }

    abstract fun injectDependencies()

    abstract fun initialiseActivity(): Job

    abstract fun consumeChallengeResponses(): Job

    abstract fun getPaddedViewDirections(): LinkedHashMap<View, List<Directions>>

    abstract suspend fun showTopbar()

    abstract fun showFragment(tag: String, args: Bundle?)

}
