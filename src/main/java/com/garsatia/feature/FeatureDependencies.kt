/*
 * Lists the host-provided services that the feature's Dagger component is built from. They cover
 * logging, application and coroutine context providers, shared state storage, an "oob
 * fragment"-qualified lifecycle observer, challenge handling and message comparison, information
 * lookup, persistent storage, encoding and decoding, and error handling.
 */
package com.garsatia.feature

import com.garsatia.core.domain.ChallengeMessagesComparisonUseCase
import com.garsatia.core.domain.InformationUseCase
import com.garsatia.core.transaction.challenge.ChallengeManagerContract
import com.garsatia.core.utils.errorshandler.ErrorsHandlerContract
import com.garsatia.core.utils.storage.DataStoreManagerContract
import com.garsatia.sharedtemp.model.EncoderDecoderContract
import com.garsatia.threeDS2.main.common.utils.applicationProvider.ApplicationProvider
import com.garsatia.threeDS2.main.common.utils.coroutines.BaseCoroutineContext
import com.garsatia.threeDS2.main.common.utils.lifecycleObserver.LifeCycleObserverContract
import com.garsatia.threeDS2.main.common.utils.logging.LogWrapperContract
import com.garsatia.threeDS2.main.common.utils.mutablesharedstate.StateStorageContract
import com.garsatia.threeDS2.main.module_injector.BaseFeatureDependencies
import javax.inject.Named

/**
 * Instances reach the component through the lambda set on
 * FeatureComponentHolder.dependencyProvider, whose result ComponentFactory passes to
 * FeatureComponent.initAndGet.
 */
interface FeatureDependencies: BaseFeatureDependencies {
    val logger: LogWrapperContract
    val appProvider: ApplicationProvider
    val coroutineContextProvider: BaseCoroutineContext
    val state: StateStorageContract
    @Named("oob fragment") val lifeCycleObserver: LifeCycleObserverContract
    val challengeManager: ChallengeManagerContract
    val informationUseCase: InformationUseCase
    val challengeMessagesComparisonUseCase: ChallengeMessagesComparisonUseCase
    val dataStoreManager: DataStoreManagerContract
    val encoderDecoder: EncoderDecoderContract
    val errorsHandler: ErrorsHandlerContract
}
