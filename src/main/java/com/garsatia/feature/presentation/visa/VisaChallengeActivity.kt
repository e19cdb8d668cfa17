/*
 * Specialises the challenge screen: it restyles the toolbar after the base class shows it, hosts
 * VisaNativeUIFragment for each fragment it is asked to show, and starts a coroutine that
 * processes one challenge response. That coroutine runs on the default context in the activity's
 * lifecycle scope, so it is cancelled with the activity, and the returned Job lets the caller
 * cancel it sooner. Missing input is not thrown but reported as a runtime error event through the
 * view model.
 */
package com.garsatia.feature.presentation.visa

import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.lifecycleScope
import com.garsatia.core.transaction.challenge.ChallengeManagerContract
import com.garsatia.core.transaction.errors.ErrorsToRequestor
import com.garsatia.core.transaction.errors.RuntimeErrorEventImpl
import com.garsatia.feature.presentation.ChallengeActivity
import com.garsatia.threeDS2.main.common.utils.Extensions.setMargins
import com.garsatia.threeds2service.R
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@FlowPreview
class VisaChallengeActivity : ChallengeActivity() {

    companion object {
        private val TAG = VisaChallengeActivity::class.java.canonicalName
            ?: VisaChallengeActivity::class.java.simpleName
    }

    override suspend fun showTopbar() {
        // The layout work runs on the main context after the base class has shown the bar, so the
        // constraints set below override its values.
        withContext(coroutineContext.main) {
            super.showTopbar()

            val toolbar = binding.customToolbar

            ConstraintSet().apply {

                clone(toolbar.container)

                // getDimension returns pixels as a float and toInt truncates, so 20.5 px becomes
                // 20.
                val startMargin20 = resources.getDimension(R.dimen.garsatia_dimen_margin_20).toInt()
                val topMargin20 = resources.getDimension(R.dimen.garsatia_dimen_margin_20).toInt()
                val titleEndMargin32 = resources.getDimension(R.dimen.garsatia_dimen_margin_32).toInt()
                val cancelEndMargin32 = resources.getDimension(R.dimen.garsatia_dimen_margin_32).toInt()

                constrainHeight(toolbar.container.id, resources.getDimension(R.dimen.garsatia_dimen_margin_56).toInt())
                setMargins(toolbar.headerTitle.id, startMargin20, topMargin20, titleEndMargin32)
                setMargins(toolbar.cancelButton.id, startMargin20, topMargin20, cancelEndMargin32)

                // Posts applyTo to the UI thread, which writes the cloned constraints, the new
                // height and the margins back to the container.
                runOnUiThread {
                    applyTo(toolbar.container)
                }
            }
        }
    }

    override fun showFragment(tag: String, argMap: Bundle?) {
        supportFragmentManager.beginTransaction().apply {
            setReorderingAllowed(true)
            // This uses add, not replace, so any fragment already in the container stays, and the
            // tag given here is the key that later lookups by tag must use.
            add(R.id.fragment_container_view, VisaNativeUIFragment::class.java, argMap, tag)
            commit()
        }
    }

    override fun consumeChallengeResponses(): Job {
        return lifecycleScope.launch(coroutineContext.default) {
            val cres = readChallengeResponse()
            val challengeParameters = readChallengeParameters()
            // Both values are required, and if either is null the challenge cannot continue.
            if (cres != null && challengeParameters != null) {
                consumeChallengeResponse(cres, challengeParameters)
            } else {
                logger.d(TAG, "No cres received, need to terminate challenge")
                viewModel.emitChallengeEvent(
                    ChallengeManagerContract.ChallengeFlowEvents.RuntimeError(
                        RuntimeErrorEventImpl(
                            ErrorsToRequestor.RuntimeFailure.errorCode,
                            ErrorsToRequestor.RuntimeFailure.errorMessage
                        )
                    )
                )
            }
        }
    }
}
