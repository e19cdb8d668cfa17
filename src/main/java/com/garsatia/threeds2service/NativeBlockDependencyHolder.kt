/*
 * Declares a dependency holder for the MockAcsServer feature. Its block builds
 * MockAcsServerDependencies from the holder and the Common and Shared APIs listed, in that order.
 */
package com.garsatia.threeds2service

import com.garsatia.mockacsserver.MockAcsServerDependencies
import com.garsatia.sharedtemp.SharedComponentHolder
import com.garsatia.threeDS2.main.common.CommonComponentHolder
import com.garsatia.threeDS2.main.module_injector.BaseDependencyHolder
import com.garsatia.threeDS2.main.module_injector.BaseFeatureAPI
import com.garsatia.threeDS2.main.module_injector.DependencyHolder

class NativeBlockDependencyHolder(
    override val block: (BaseDependencyHolder, Array<BaseFeatureAPI>) -> MockAcsServerDependencies
) : DependencyHolder(
    apiClasses = arrayOf(
        CommonComponentHolder.get(),
        SharedComponentHolder.get()
    )
)
