/*
 * Adds separate tests of device, debugger, installer, OS version, code integrity and hooks to the
 * security check.
 */
package com.garsatia.core.security

import android.content.Context

interface SecurityContract : SecurityCheckContract {

	fun isRootedDevice(context: Context) : Boolean

	fun isRunningOnEmulator(): Boolean

	fun isDebuggerAttached(): Boolean

	/**
	 * Returns the installer as a string, not a pass or fail verdict.
	 */
	fun installationSource(context: Context): String

	fun isSupportedOsAndOsVersion(): Boolean

	fun checkCodeIntegrity(context: Context): Boolean

	fun checkForHookUps(context: Context): Boolean

	fun validateInstallerPackageName(context: Context): Boolean
}
