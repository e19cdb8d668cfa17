/*
 * Supplies CommonFeatureDependencies on demand. Calling the provider wraps a shared factory in a
 * holder that lists no API classes, reads the holder's dependencies and casts them to
 * CommonFeatureDependencies. The factory ignores the API array it receives. It builds an
 * implementation that keeps the holder and an ApplicationProvider over the context.
 */
package com.garsatia.threeds2service

import android.app.Application
import android.content.Context
import com.garsatia.threeDS2.main.common.CommonFeatureDependencies
import com.garsatia.threeDS2.main.common.utils.applicationProvider.ApplicationProvider
import com.garsatia.threeDS2.main.common.utils.applicationProvider.ApplicationProviderImpl
import com.garsatia.threeDS2.main.module_injector.BaseDependencyHolder
import com.garsatia.threeDS2.main.module_injector.BaseFeatureAPI
import com.garsatia.threeDS2.main.module_injector.DependencyHolder

/**
 * This implementation of provider is used for feature that doesn't need
 * dependencies to APIs
 */
class CommonDependenciesProvider(private val context: Context) : () -> CommonFeatureDependencies {

    private val factory = CommonDependenciesFactory(context = context)

    private class CommonBlockDependencyHolder(
        override val block: CommonDependenciesFactory,
    ) : DependencyHolder(apiClasses = emptyArray())

    private class CommonDependenciesFactory(private val context: Context) : (BaseDependencyHolder, Array<BaseFeatureAPI>) -> CommonFeatureDependencies {

        private class CommonFeatureDependenciesImpl(
            context: Context,
            override val dependencyHolder: BaseDependencyHolder?
        ) : CommonFeatureDependencies {

            /**
             * The cast throws ClassCastException unless the context given to the provider is the
             * Application itself, not an Activity or other Context.
             */
            override val appProvider: ApplicationProvider = ApplicationProviderImpl(context as Application)
        }

        override fun invoke(
            dependencyHolder: BaseDependencyHolder,
            apis: Array<BaseFeatureAPI>
        ): CommonFeatureDependencies = CommonFeatureDependenciesImpl(
            context = context,
            dependencyHolder = dependencyHolder
        )
    }

    /**
     * Every call builds a new holder around the one factory created at construction.
     */
    override operator fun invoke(): CommonFeatureDependencies =
        CommonBlockDependencyHolder(block = factory).dependencies as CommonFeatureDependencies
}
