/*
 * Gathers what the shared module needs: an application provider built from the context, plus
 * logging, coroutine context and random number generation, all taken from the common feature API
 * at index 0 when the object is constructed.
 */
package com.garsatia.threeds2service

import android.app.Application
import android.content.Context
import com.garsatia.sharedtemp.SharedFeatureDependencies
import com.garsatia.threeDS2.main.common.CommonFeatureApi
import com.garsatia.threeDS2.main.common.utils.applicationProvider.ApplicationProvider
import com.garsatia.threeDS2.main.common.utils.applicationProvider.ApplicationProviderImpl
import com.garsatia.threeDS2.main.common.utils.coroutines.BaseCoroutineContext
import com.garsatia.threeDS2.main.common.utils.logging.LogWrapperContract
import com.garsatia.threeDS2.main.common.utils.rng.RandomNumberGeneratorContract
import com.garsatia.threeDS2.main.module_injector.BaseDependencyHolder
import com.garsatia.threeDS2.main.module_injector.BaseFeatureAPI

internal class SharedFeatureDependenciesImpl(
    context: Context,
    dependencies: Array<out BaseFeatureAPI>,
    override val dependencyHolder: BaseDependencyHolder
) : SharedFeatureDependencies {


    /**
     * Throws ClassCastException unless the context is an Application instance.
     */
    override val appProvider: ApplicationProvider = ApplicationProviderImpl(context as Application)
    /**
     * Index 0 must be a CommonFeatureApi, as SharedDependencyHolder supplies; an empty array
     * throws ArrayIndexOutOfBoundsException.
     */
    override val logger: LogWrapperContract = (dependencies[0] as CommonFeatureApi).logger
    override val coroutineContextProvider: BaseCoroutineContext = (dependencies[0] as CommonFeatureApi).coroutineContext
    override val randomNumbersGenerator: RandomNumberGeneratorContract = (dependencies[0] as CommonFeatureApi).randomNumbersGenerator

}
