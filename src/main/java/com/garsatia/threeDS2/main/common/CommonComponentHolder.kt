/*
 * Provides the common feature's API through a ComponentHolderDelegate. The delegate is given a
 * factory that builds the Dagger CommonComponent from the dependencies set in dependencyProvider.
 */
package com.garsatia.threeDS2.main.common

import com.garsatia.threeDS2.main.common.di.CommonComponent
import com.garsatia.threeDS2.main.module_injector.ComponentHolder
import com.garsatia.threeDS2.main.module_injector.ComponentHolderDelegate

object CommonComponentHolder : ComponentHolder<CommonFeatureApi, CommonFeatureDependencies> {
    private val delegate = ComponentHolderDelegate(CommonComponentFactory)

    override var dependencyProvider by delegate::dependencyProvider

    override fun get(): CommonFeatureApi = delegate.get()

    /**
     * CommonComponent extends CommonFeatureApi, so the built component can serve as the API
     * itself.
     */
    private object CommonComponentFactory : (CommonFeatureDependencies) -> CommonComponent {
        override fun invoke(dependencies: CommonFeatureDependencies): CommonComponent =
            CommonComponent.initAndGet(dependencies.appProvider, dependencies)
    }
}
