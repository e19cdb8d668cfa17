/*
 * Exposes the feature's API through one global holder that hands both the dependency provider and
 * component retrieval to a shared delegate built with the factory object.
 */
package com.garsatia.mockacsserver

import com.garsatia.threeDS2.main.module_injector.ComponentHolder
import com.garsatia.threeDS2.main.module_injector.ComponentHolderDelegate

object MockAcsServerComponentHolder : ComponentHolder<MockAcsServerFeatureApi, MockAcsServerDependencies> {
    private val componentDelegate =
        ComponentHolderDelegate(MockAcsServerComponentFactory)

    /**
     * Delegates to the delegate's own property, so reads and writes go straight through to it.
     */
    override var dependencyProvider: (() -> MockAcsServerDependencies)? by componentDelegate::dependencyProvider
    override fun get(): MockAcsServerFeatureApi = componentDelegate.get()
}
