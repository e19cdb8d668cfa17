/*
 * Supplies the service module's dependency holder. It passes the common, shared and core component
 * holders to DependencyHolder and keeps the given block that turns them into
 * ThreeDS2ServiceDependencies.
 */
package com.garsatia.threeds2service

import com.garsatia.core.CoreComponentHolder
import com.garsatia.sharedtemp.SharedComponentHolder
import com.garsatia.threeDS2.main.common.CommonComponentHolder
import com.garsatia.threeDS2.main.module_injector.BaseDependencyHolder
import com.garsatia.threeDS2.main.module_injector.BaseFeatureAPI
import com.garsatia.threeDS2.main.module_injector.DependencyHolder
import com.garsatia.threeds2service.di.ThreeDS2ServiceDependencies

/**
 * The block receives the base holder and the feature APIs; DependenciesProvider passes a
 * DependencyFactory here.
 */
class BlockDependencyHolder(override val block: (BaseDependencyHolder, Array<BaseFeatureAPI>) -> ThreeDS2ServiceDependencies)
    : DependencyHolder(CommonComponentHolder.get(), SharedComponentHolder.get(), CoreComponentHolder.get())
