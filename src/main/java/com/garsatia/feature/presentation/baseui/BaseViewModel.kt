/*
 * Base view model for challenge screens that holds a nullable state flow of ConfigurationStates,
 * starting at SteadyState. It declares the abstract steps subclasses must supply for initialising,
 * dimming, view updates, attempt counting and challenge events. Clearing the model cancels and
 * completes its supervisor job.
 */
package com.garsatia.feature.presentation.baseui

import androidx.lifecycle.ViewModel

import com.garsatia.core.transaction.challenge.ChallengeManagerContract
import com.garsatia.feature.presentation.ChallengeViewModel
import com.garsatia.feature.utils.states.ConfigurationStates
import com.garsatia.threeDS2.main.common.model.ChallengeResponseMessage
import com.garsatia.threeDS2.main.common.utils.coroutines.BaseCoroutineContext
import com.garsatia.threeDS2.main.common.utils.logging.LogWrapperContract

import javax.inject.Inject

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow

abstract class BaseViewModel : ViewModel() {

    private var supervisorJob: CompletableJob = SupervisorJob()
    /**
     * Because this is nullable, updateConfiguration does nothing once it is null. As with any
     * StateFlow, setting a value equal to the current one does not notify collectors.
     */
    internal var configurationController: MutableStateFlow<ConfigurationStates>? = MutableStateFlow(ConfigurationStates.SteadyState)

    @Inject
    lateinit var coroutineContext: BaseCoroutineContext

    @Inject
    lateinit var logger: LogWrapperContract

    internal abstract fun initialiseViewModel()
    internal abstract fun emitDimmerEvent(dimmer: ChallengeViewModel.Companion.Dimmer): Job
    internal abstract fun updateView(): Job
    internal abstract fun updateAttemptsCounter(newCres: ChallengeResponseMessage, oldCres: ChallengeResponseMessage?): Job
    internal abstract fun emitChallengeEvent(challengeFlowEvent: ChallengeManagerContract.ChallengeFlowEvents)

    override fun onCleared() {
        supervisorJob.cancel()
        supervisorJob.complete()
        super.onCleared()
    }

    internal fun updateConfiguration(newConfig: ConfigurationStates) {
        configurationController?.value = newConfig
    }
}
