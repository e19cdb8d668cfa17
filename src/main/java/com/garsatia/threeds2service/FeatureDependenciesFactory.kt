/*
 * Function-typed factory that produces FeatureDependencies: handed to FeatureDependencyHolder as
 * its block, it is called with a holder and the resolved feature APIs and returns a
 * FeatureDependenciesImpl using the stored context.
 */
package com.garsatia.threeds2service

import android.content.Context
import com.garsatia.feature.FeatureDependencies
import com.garsatia.threeDS2.main.module_injector.BaseDependencyHolder
import com.garsatia.threeDS2.main.module_injector.BaseFeatureAPI

internal class FeatureDependenciesFactory (private val context: Context) : (BaseDependencyHolder, Array<BaseFeatureAPI>) -> FeatureDependencies {

    override fun invoke(dependencyHolder: BaseDependencyHolder, dependencies: Array<BaseFeatureAPI>): FeatureDependencies {

       // The API array is passed on unchanged, so its order must match the indices
       // FeatureDependenciesImpl reads.
       return FeatureDependenciesImpl(
           context = context,
           dependencies = dependencies,
           dependencyHolder = dependencyHolder)
    }
}
