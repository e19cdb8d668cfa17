/*
 * Exposes the core module's component by giving a ComponentHolderDelegate a factory that calls
 * CoreComponent.initAndGet with the supplied CoreFeatureDependencies, then casting whatever the
 * delegate returns.
 */
package com.garsatia.core

import com.garsatia.core.di.CoreComponent
import com.garsatia.threeDS2.main.module_injector.ComponentHolder
import com.garsatia.threeDS2.main.module_injector.ComponentHolderDelegate

object CoreComponentHolder : ComponentHolder<CoreFeatureApi, CoreFeatureDependencies> {

    private object CoreComponentFactory : (CoreFeatureDependencies) -> CoreComponent {
        override fun invoke(dependencies: CoreFeatureDependencies): CoreComponent {
            return CoreComponent.initAndGet(dependencies)
        }
    }

    private val componentDelegate = ComponentHolderDelegate(CoreComponentFactory)

    /**
     * The cast assumes the delegate holds the CoreComponent built by the factory.
     */
    internal fun getComponent() = componentDelegate.getComponentImpl() as CoreComponent

    override fun get() = componentDelegate.get() as CoreFeatureApi

    override var dependencyProvider by componentDelegate::dependencyProvider
}
