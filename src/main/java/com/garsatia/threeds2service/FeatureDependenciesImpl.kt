/*
 * Collects every service the feature module needs into one object by reading them from the feature
 * APIs its holder resolved: index 0 supplies the common utilities, index 1 the encoder-decoder,
 * and index 2 the core use cases, challenge manager, storage and error handling. Each value is
 * read once, when the object is built, and then held for its lifetime.
 */
package com.garsatia.threeds2service

import android.app.Application
import android.content.Context
import com.garsatia.core.CoreFeatureApi
import com.garsatia.core.domain.ChallengeMessagesComparisonUseCase
import com.garsatia.core.domain.InformationUseCase
import com.garsatia.core.transaction.challenge.ChallengeManagerContract
import com.garsatia.core.utils.errorshandler.ErrorsHandlerContract
import com.garsatia.core.utils.storage.DataStoreManagerContract
import com.garsatia.feature.FeatureDependencies
import com.garsatia.sharedtemp.SharedFeatureApi
import com.garsatia.sharedtemp.model.EncoderDecoderContract
import com.garsatia.threeDS2.main.common.CommonFeatureApi
import com.garsatia.threeDS2.main.common.utils.applicationProvider.ApplicationProvider
import com.garsatia.threeDS2.main.common.utils.applicationProvider.ApplicationProviderImpl
import com.garsatia.threeDS2.main.common.utils.coroutines.BaseCoroutineContext
import com.garsatia.threeDS2.main.common.utils.lifecycleObserver.LifeCycleObserverContract
import com.garsatia.threeDS2.main.common.utils.logging.LogWrapperContract
import com.garsatia.threeDS2.main.common.utils.mutablesharedstate.StateStorageContract
import com.garsatia.threeDS2.main.module_injector.BaseDependencyHolder
import com.garsatia.threeDS2.main.module_injector.BaseFeatureAPI

internal class FeatureDependenciesImpl(
    context: Context,
    dependencies: Array<out BaseFeatureAPI>,
    override val dependencyHolder: BaseDependencyHolder
) : FeatureDependencies {

    /**
     * The cast throws ClassCastException unless the context is an Application instance; an
     * Activity or Service context fails here.
     */
    override val appProvider: ApplicationProvider = ApplicationProviderImpl(context as Application)

    /**
     * Indices follow the order in which FeatureDependencyHolder lists its component holders
     * (Common, Shared, Core); reordering that list breaks these casts, and an array of fewer than
     * three APIs throws ArrayIndexOutOfBoundsException.
     */
    override val coroutineContextProvider: BaseCoroutineContext = (dependencies[0] as CommonFeatureApi).coroutineContext
    override val logger: LogWrapperContract = (dependencies[0] as CommonFeatureApi).logger

    override val state: StateStorageContract = (dependencies[0] as CommonFeatureApi).state
    override val lifeCycleObserver: LifeCycleObserverContract = (dependencies[0] as CommonFeatureApi).lifeCycleObserver

    override val challengeManager: ChallengeManagerContract = (dependencies[2] as CoreFeatureApi).challengeManager
    override val informationUseCase: InformationUseCase = (dependencies[2] as CoreFeatureApi).informationUseCase
    override val challengeMessagesComparisonUseCase: ChallengeMessagesComparisonUseCase = (dependencies[2] as CoreFeatureApi).challengeMessagesComparisonUseCase
    override val dataStoreManager: DataStoreManagerContract = (dependencies[2] as CoreFeatureApi).dataStoreManager

    /**
     * The only value taken from index 1; errorsHandler below comes from the core API at index 2.
     */
    override val encoderDecoder: EncoderDecoderContract = (dependencies[1] as SharedFeatureApi).encoderDecoder
    override val errorsHandler: ErrorsHandlerContract = (dependencies[2] as CoreFeatureApi).errorsHandler

}
