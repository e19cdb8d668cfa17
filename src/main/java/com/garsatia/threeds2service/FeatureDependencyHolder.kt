/*
 * Dependency holder for the feature module: its block builds FeatureDependencies from the APIs of
 * the listed component holders.
 */
package com.garsatia.threeds2service

import com.garsatia.core.CoreComponentHolder
import com.garsatia.feature.FeatureDependencies
import com.garsatia.sharedtemp.SharedComponentHolder
import com.garsatia.threeDS2.main.common.CommonComponentHolder
import com.garsatia.threeDS2.main.module_injector.BaseDependencyHolder
import com.garsatia.threeDS2.main.module_injector.BaseFeatureAPI
import com.garsatia.threeDS2.main.module_injector.DependencyHolder

/**
 * The order of these holders sets the array indices FeatureDependenciesImpl reads, so a new entry
 * belongs after CoreComponentHolder.
 */
internal class FeatureDependencyHolder(override val block: (BaseDependencyHolder, Array<BaseFeatureAPI>)-> FeatureDependencies): DependencyHolder(
    CommonComponentHolder.get(),
    SharedComponentHolder.get(),
    CoreComponentHolder.get(),

    //when adding new features, add their Component Holder here
)
