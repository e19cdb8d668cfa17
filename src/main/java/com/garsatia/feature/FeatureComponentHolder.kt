/*
 * Exposes the feature through a single holder object that forwards all its work to a
 * ComponentHolderDelegate. The host assigns dependencyProvider, which the delegate stores.
 * ComponentFactory turns those dependencies into a FeatureComponent through
 * FeatureComponent.initAndGet.
 */
package com.garsatia.feature

import com.garsatia.feature.di.FeatureComponent
import com.garsatia.threeDS2.main.module_injector.ComponentHolder
import com.garsatia.threeDS2.main.module_injector.ComponentHolderDelegate
import kotlinx.coroutines.FlowPreview

@FlowPreview
object FeatureComponentHolder : ComponentHolder<FeatureApi, FeatureDependencies> {

    private val delegate = ComponentHolderDelegate(ComponentFactory)

    override var dependencyProvider: (() -> FeatureDependencies)?
        get() = delegate.dependencyProvider
        set(value) {
            delegate.dependencyProvider = value
        }

    /**
     * Unchecked cast: it throws ClassCastException if the delegate's component is not a
     * FeatureComponent, and get behaves the same way for FeatureApi.
     */
    internal val component: FeatureComponent
        get() = delegate.componentImpl as FeatureComponent

    override fun get(): FeatureApi = delegate.get() as FeatureApi

    private object ComponentFactory : (FeatureDependencies) -> FeatureComponent {
        override fun invoke(dependencies: FeatureDependencies): FeatureComponent =
            FeatureComponent.initAndGet(dependencies)
    }

}
