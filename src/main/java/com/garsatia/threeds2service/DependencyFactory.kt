/*
 * Creates ServiceDependenciesImpl from a context, the base dependency holder and the feature API
 * array. Invoke only delegates, so an instance can be passed wherever the two-argument block type
 * is expected, as DependenciesProvider does.
 */
package com.garsatia.threeds2service

import android.content.Context
import com.garsatia.threeDS2.main.module_injector.BaseDependencyHolder
import com.garsatia.threeDS2.main.module_injector.BaseFeatureAPI
import com.garsatia.threeds2service.di.ThreeDS2ServiceDependencies

class DependencyFactory(private val context: Context):
    (BaseDependencyHolder, Array<BaseFeatureAPI>) -> ThreeDS2ServiceDependencies {

    fun createDependencies(
        dependencyHolder: BaseDependencyHolder,
        dependencies: Array<BaseFeatureAPI>
    ): ThreeDS2ServiceDependencies {
        // The context must be an Application, since ServiceDependenciesImpl casts it.
        return ServiceDependenciesImpl(context = context,
            deps = dependencies,
            dependencyHolder = dependencyHolder)

    }

    override fun invoke(
        dependencyHolder: BaseDependencyHolder,
        dependencies: Array<BaseFeatureAPI>
    ): ThreeDS2ServiceDependencies {
        return createDependencies(dependencyHolder, dependencies)
    }
}
