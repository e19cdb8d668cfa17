/*
 * A process-wide holder that hands out the shared feature's API through a ComponentHolderDelegate.
 * Its dependency provider is stored in the delegate, and SharedComponentFactory turns the
 * dependencies into a SharedComponent.
 */
package com.garsatia.sharedtemp

import com.garsatia.sharedtemp.di.SharedComponent
import com.garsatia.threeDS2.main.module_injector.ComponentHolder
import com.garsatia.threeDS2.main.module_injector.ComponentHolderDelegate

object SharedComponentHolder : ComponentHolder<SharedFeatureApi, SharedFeatureDependencies> {
    private val delegate = ComponentHolderDelegate(SharedComponentFactory)

    override var dependencyProvider: (() -> SharedFeatureDependencies)?
        get() = delegate.dependencyProvider
        set(value) {
            delegate.dependencyProvider = value
        }

    override fun get(): SharedFeatureApi = delegate.get()
    /**
     * Unlike get(), this goes through the delegate's getComponentImpl and is visible only inside
     * the module.
     */
    internal fun getComponent(): SharedFeatureApi = delegate.getComponentImpl()
    private object SharedComponentFactory : (SharedFeatureDependencies) -> SharedComponent {
        // Takes the Application provider out of the dependencies themselves, so no separate
        // argument is needed.
        override fun invoke(dependencies: SharedFeatureDependencies): SharedComponent =
            SharedComponent.initAndGet(
                dependencies.appProvider,
                dependencies
            )
    }
}
