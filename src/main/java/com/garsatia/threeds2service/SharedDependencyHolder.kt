/*
 * Dependency holder for the shared module, declaring only the common component as a dependency.
 */
package com.garsatia.threeds2service

import com.garsatia.sharedtemp.SharedFeatureDependencies
import com.garsatia.threeDS2.main.common.CommonComponentHolder
import com.garsatia.threeDS2.main.module_injector.BaseDependencyHolder
import com.garsatia.threeDS2.main.module_injector.BaseFeatureAPI
import com.garsatia.threeDS2.main.module_injector.DependencyHolder

/**
 * SharedFeatureDependenciesImpl reads index 0 only, matching this single entry.
 */
internal class SharedDependencyHolder(override val block: (
    BaseDependencyHolder, Array<BaseFeatureAPI>
)-> SharedFeatureDependencies): DependencyHolder(CommonComponentHolder.get())
