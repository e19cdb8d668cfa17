/*
 * Function-typed factory for the shared module: called with a dependency holder and the resolved
 * APIs, it returns a SharedFeatureDependenciesImpl built with the stored context.
 */
package com.garsatia.threeds2service

import android.content.Context
import com.garsatia.sharedtemp.SharedFeatureDependencies
import com.garsatia.threeDS2.main.module_injector.BaseDependencyHolder
import com.garsatia.threeDS2.main.module_injector.BaseFeatureAPI

internal class SharedDependenciesFactory(
    private val context: Context
) : (BaseDependencyHolder, Array<BaseFeatureAPI>) -> SharedFeatureDependencies {

    override fun invoke(
        dependencyHolder: BaseDependencyHolder,
        dependencies: Array<BaseFeatureAPI>
    ): SharedFeatureDependencies {
       // The APIs come from SharedDependencyHolder, whose single component holder matches the
       // index 0 read.
       return SharedFeatureDependenciesImpl(
           context = context,
           dependencies = dependencies,
           dependencyHolder = dependencyHolder
       )
    }
}
