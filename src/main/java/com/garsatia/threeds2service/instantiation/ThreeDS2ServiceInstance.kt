package com.garsatia.threeds2service.instantiation

import androidx.annotation.Keep
import com.ul.emvco3ds.sdk.spec.ThreeDS2Service

class ThreeDS2ServiceInstance private constructor() {

	@Keep
	companion object Generator {
		/**
		 * Assigned on the first get, so every later get returns the same service.
		 */
		@Volatile private var instance: ThreeDS2Service? = null

		@JvmStatic
		fun get(): ThreeDS2Service = instance ?: com.garsatia.threeds2service.ThreeDS2Service().also { instance = it }
	}
}
