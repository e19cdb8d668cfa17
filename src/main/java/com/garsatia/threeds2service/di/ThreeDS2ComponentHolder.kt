/*
 * Exposes the 3DS2 service component through the generic holder: the dependency provider lives on
 * the delegate, and get and getComponent both return the delegate's componentImpl.
 */
package com.garsatia.threeds2service.di

import com.garsatia.threeDS2.main.module_injector.ComponentHolder
import com.garsatia.threeDS2.main.module_injector.ComponentHolderDelegate

object ThreeDS2ComponentHolder : ComponentHolder<ThreeDS2ServiceFeatureApi, ThreeDS2ServiceDependencies> {

	/**
	 * The factory lambda passes the application from the dependencies' appProvider, plus the same
	 * dependencies object, to initAndGet.
	 */
	private val delegate = ComponentHolderDelegate<ThreeDS2ServiceComponent,
	ThreeDS2ServiceDependencies> { dependencies -> ThreeDS2ServiceComponent.initAndGet(dependencies.appProvider, dependencies) }

	override fun get(): ThreeDS2ServiceFeatureApi = getComponent()

	fun getComponent() = delegate.componentImpl

	override var dependencyProvider: (() -> ThreeDS2ServiceDependencies)? by delegate::dependencyProvider
}
