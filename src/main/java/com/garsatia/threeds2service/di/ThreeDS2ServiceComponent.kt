/*
 * Component that exposes the feature API and injects into ThreeDS2Service; its companion gets a
 * factory from ThreeDS2ServiceComponents and creates the component from the provider's application
 * context and the dependencies.
 */
package com.garsatia.threeds2service.di

import android.app.Application
import androidx.annotation.Keep
import com.garsatia.threeDS2.main.common.utils.applicationProvider.ApplicationProvider
import com.garsatia.threeds2service.ThreeDS2Service

interface ThreeDS2ServiceComponent : ThreeDS2ServiceFeatureApi {
	interface ComponentFactory {
		fun create(
			application: Application,
			dependencies: ThreeDS2ServiceDependencies
		): ThreeDS2ServiceComponent
	}

	fun inject(threeDS2Service: ThreeDS2Service)

	/**
	 * Kept so code shrinking does not strip initAndGet, which the holder's factory lambda calls.
	 */
	@Keep
	companion object {
		fun initAndGet(
			appProvider: ApplicationProvider,
			dependencies: ThreeDS2ServiceDependencies
		): ThreeDS2ServiceComponent =
			ThreeDS2ServiceComponents
				.factory()
				.create(appProvider.applicationContext, dependencies)
	}
}
