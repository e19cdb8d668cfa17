/*
 * Adapts the mock ACS server's dependency wiring to a plain function type: calling an instance
 * with a dependency holder and the resolved feature APIs yields a NativeFeatureDependenciesImpl.
 */
package com.garsatia.threeds2service

import android.content.Context
import com.garsatia.mockacsserver.MockAcsServerDependencies
import com.garsatia.threeDS2.main.module_injector.BaseDependencyHolder
import com.garsatia.threeDS2.main.module_injector.BaseFeatureAPI

internal class AcsDependencyFactory(private val context: Context) : (BaseDependencyHolder, Array<BaseFeatureAPI>) -> MockAcsServerDependencies {
    override fun invoke(dependencyHolder: BaseDependencyHolder, dependencies: Array<BaseFeatureAPI>): MockAcsServerDependencies {

       // The context given at construction is reused on every call.
       return NativeFeatureDependenciesImpl(context = context, apis = dependencies, dependencyHolder = dependencyHolder)
    }


}
