/*
 * Sealed two-state flag recording whether the service has been initialized.
 */
package com.garsatia.threeds2service.utils

sealed class InitState {
	data object NotInitialized : InitState()
	data object Initialized : InitState()
}
