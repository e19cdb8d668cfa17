package com.garsatia.core.security

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.os.Build
import android.os.Debug
import androidx.annotation.ChecksSdkIntAtLeast
import androidx.annotation.Keep
import com.garsatia.core.deviceinfo.DeviceInfoContract
import com.garsatia.threeDS2.main.common.utils.applicationProvider.ApplicationProvider
import com.garsatia.threeDS2.main.common.utils.logging.LogWrapperContract
import com.garsatia.threeDS2.main.common.utils.root.RootCheckerContract
import java.util.Collections
import java.util.zip.ZipFile
import javax.inject.Inject

internal class SecurityManager @Inject constructor(
	internal val appProvider: ApplicationProvider,
	private val logger: LogWrapperContract,
	private val preferences: SharedPreferences,
	private val rootChecker: RootCheckerContract
) : SecurityContract {

	/**
	 * Runs all security checks and returns the results as an array of strings.
	 *
	 * @return an array of security check results
	 */
	override fun securityCheck(): Array<String> {
		// Results are gathered in a set, so each code appears at most once.
		return SecurityCheckCollector(this)
			.runAllChecks()
			.toResultArray()
	}

	/**
	 * Detects if a device is rooted
	 *
	 * @param context : The application context
	 * @return Returns true if the device is rooted, false otherwise.
	 */
	override fun isRootedDevice(context: Context): Boolean = rootChecker.isRooted()

	/**
	 * Detects if the code is running on an emulator or not
	 * @return Returns true if the code is running on an emulator, false otherwise.
	 */
	override fun isRunningOnEmulator(): Boolean {
		return (Build.FINGERPRINT.startsWith("generic")
				|| Build.FINGERPRINT.startsWith("unknown")
				|| Build.FINGERPRINT.contains("sdk_gphone")
				|| Build.MODEL.contains("google_sdk")
				|| Build.MODEL.contains("sdk_gphone")
				|| Build.MODEL.contains("Emulator")
				|| Build.MODEL.contains("Android SDK built for x86")
				|| Build.DISPLAY.contains("sdk_gphone")
				|| Build.BOARD == "QC_Reference_Phone"
				|| Build.MANUFACTURER.contains("Genymotion", true)
				|| Build.MANUFACTURER.contains("BlueStacks", true)
				|| Build.MANUFACTURER.contains("Andy", true)
				|| Build.MANUFACTURER.contains("YouWave", true)
				|| Build.BRAND.startsWith("generic")
				|| Build.DEVICE.startsWith("generic")
				|| "google_sdk" == Build.PRODUCT)
	}

	/**
	 * Detects if the debugger is attached
	 * @return Returns true if the debugger is attached, false otherwise.
	 */
	override fun isDebuggerAttached(): Boolean = Debug.isDebuggerConnected()

	/**
	 * Returns the installation source of the application package name
	 * @param context : The application context
	 * @return Returns the installation source
	 */

	override fun installationSource(context: Context): String {
		// getInstallSourceInfo exists only from API 30; older releases use the deprecated call.
		// A null installer (a sideloaded app) becomes the string "null", which matches no accepted installer.
		return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
			context.packageManager.getInstallSourceInfo(context.packageName).installingPackageName ?: "null"
		} else {
			@Suppress("DEPRECATION")
			context.packageManager.getInstallerPackageName(context.packageName) ?: "null"
		}
	}

	/**
	 * Checks the OS and OS versions of the application
	 * @return Returns true if OS is greater than or equal to Build.VERSION_CODES.LOLLIPOP
	 */
	@ChecksSdkIntAtLeast(api = Build.VERSION_CODES.LOLLIPOP)
	@SuppressLint("ObsoleteSdkInt")
	override fun isSupportedOsAndOsVersion(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP

	/**
	 * Ensures the application installer package name is valid {@code Google, Amazon, Huawei, Whatsapp, Samsung, Chrome, Firefox}
	 * @param context : The application context
	 * @return Returns true if the installer package name is valid
	 *
	 * @see installationSource
	 */
	override fun validateInstallerPackageName(context: Context): Boolean {
		var isValid = false
		// Exact string match; any other installer, including "null", leaves the result false.
		when (installationSource(context)) {
			AMAZON_INSTALLER_PACKAGE_NAME,
			HUAWEI_INSTALLER_PACKAGE_NAME,
			WHATSAPP_INSTALLER_PACKAGE_NAME,
			SAMSUNG_INSTALLER_PACKAGE_NAME,
			GOOGLE_INSTALLER_PACKAGE_NAME,
			CHROME_INSTALLER_PACKAGE_NAME,
			MOZILLA_FIREFOX_NAME -> isValid = true
		}
		return isValid
	}

	/**
	 * Checks the code integrity of the application
	 * @param context : The application context
	 *
	 * @see sumClassesCrc
	 * @see sumClassesSize
	 *
	 */
	@Suppress("DEPRECATION")
	override fun checkCodeIntegrity(context: Context): Boolean {
		// Only entries of the APK at packageCodePath are summed.
		val appZipFile = ZipFile(context.packageCodePath)
		// From API 33 getPackageInfo takes PackageInfoFlags instead of an int.
		val lastUpdateTime = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			context.packageManager.getPackageInfo(
				context.packageName,
				PackageManager.PackageInfoFlags.of(0)
			).lastUpdateTime
		} else {
			context.packageManager.getPackageInfo(
				context.packageName,
				0
			).lastUpdateTime
		}

		// The APK is closed once both sums are taken.
		val (crc, packageSize) = appZipFile.use { sumClassesCrc(it) to sumClassesSize(it) }
		// Missing keys read as 0, so on first run lastUpdateTime differs and the baseline branch
		// is taken.
		val savedCrc = preferences.getLong(crcKey, 0L)
		val savedSize = preferences.getLong(sizeKey, 0L)
		val savedLastUpdate = preferences.getLong(lastUpdateKey, 0L)
		when {
			// first run or app updated: store the new values if the installer is trusted.
			lastUpdateTime != savedLastUpdate -> {
				logger.d(TAG, "installer package name validation = ${validateInstallerPackageName(context)}")
				logger.d(TAG, "Debug mode? false")
				when {
					validateInstallerPackageName(context) -> {
						val editor = preferences.edit()
						editor.putLong(crcKey, crc)
						editor.putLong(sizeKey, packageSize)
						editor.putLong(lastUpdateKey, lastUpdateTime)
						// apply() is done in background. commit() needed if we want to read immediately.
						editor.apply()
					}
					else -> return false
				}
			}
			// changing date is not enough. here we make sure the package is not modified and actual integrity has changed.
			savedCrc != crc -> return false
			savedSize != packageSize -> return false
		}
		return true
	}

	/**
	 * Inspects the current stack trace for traces of Substrate or Xposed hooks
	 * @param context : The application context
	 * @return Returns true if a hook was detected
	 */
	override fun checkForHookUps(context: Context): Boolean {

		var zygoteInitCount = 0
		var isHooked = false
		return try {
			// Throwing and catching captures the current thread's stack trace without altering it.
			throw Exception()
		} catch (e: Exception) {
			for (stackTraceElement in e.stackTrace) {
				if (stackTraceElement.className == "com.android.internal.os.ZygoteInit") {
					++zygoteInitCount
					// A second ZygoteInit frame on one stack is taken as Substrate; the flag is
					// set once, at exactly two.
					if (zygoteInitCount == 2) {
						logger.d("HookDetection", "Substrate is active on the device.")
						isHooked = true
					}
				}
				if (stackTraceElement.className == "com.saurik.substrate.MS$2"
					&& stackTraceElement.methodName == "invoked"
				) {
					logger.d("HookDetection", "A method on the stack trace has been hooked using Substrate.")
					isHooked = true
				}
				if (stackTraceElement.className == "de.robv.android.xposed.XposedBridge"
					&& stackTraceElement.methodName == "main"
				) {
					logger.d("HookDetection", "A method on the stack trace has been hooked using Substrate.")
					isHooked = true
				}
				if (stackTraceElement.className == "de.robv.android.xposed.XposedBridge"
					&& stackTraceElement.methodName == "handleHookedMethod"
				) {
					logger.d("HookDetection", "A method on the stack trace has been hooked using Xposed.")
					isHooked = true
				}
			}
			isHooked
		}
	}

	/**
	 * Sums the CRC32 values of the entries whose names start with "classes"
	 * @param zipFile : The Zip File to inspect
	 * @return Returns the summed CRC32 values
	 */
	private fun sumClassesCrc(zipFile: ZipFile) = Collections.list(zipFile.entries())
		.filter {
			// Matches classes.dex, classes2.dex and further dex files.
			it.name.startsWith("classes")
		}.sumOf {
			// Summed as Long; CRCs 10 and 20 give 30, in any entry order.
			it.crc
		}

	/**
	 * Sums the uncompressed sizes of the entries whose names start with "classes"
	 * @param zipFile : The Zip File to inspect
	 * @return Returns the summed sizes
	 */
	private fun sumClassesSize(zipFile: ZipFile) = Collections.list(zipFile.entries())
		.filter {
			it.name.startsWith("classes")
		}
		.sumOf {
			// Uncompressed sizes; 1000 and 500 bytes give 1500.
			it.size
		}

	internal class SecurityCheckCollector(val securityManager: SecurityManager) {

		private val results = mutableSetOf<String>()

		fun toResultArray(): Array<String> = results.toTypedArray()

		fun runAllChecks(): SecurityCheckCollector {
			val context = securityManager.appProvider.getApplicationContext()
			// Three checks report the same SW02 code; the set keeps one entry however many fail.
			// Code integrity runs first and may write the stored baseline.
			return addRootedCheck(context)
				.addCodeIntegrityCheck(context)
				.addHookCheck(context)
				.addEmulatorCheck()
				.addDebuggerCheck()
				.addOsVersionCheck()
				.addInstallerCheck(context)
		}

		fun addRootedCheck(context: Context) = apply {
			if (securityManager.isRootedDevice(context)) results.add(DeviceInfoContract.SW.SW01.sw)
		}

		fun addCodeIntegrityCheck(context: Context) = apply {
			if (!securityManager.checkCodeIntegrity(context)) results.add(DeviceInfoContract.SW.SW02.sw)
		}

		fun addInstallerCheck(context: Context) = apply {
			if (!securityManager.validateInstallerPackageName(context)) results.add(DeviceInfoContract.SW.SW02.sw)
		}

		fun addHookCheck(context: Context) = apply {
			if (securityManager.checkForHookUps(context)) results.add(DeviceInfoContract.SW.SW02.sw)
		}

		fun addEmulatorCheck() = apply {
			if (securityManager.isRunningOnEmulator()) results.add(DeviceInfoContract.SW.SW03.sw)
		}

		fun addDebuggerCheck() = apply {
			if (securityManager.isDebuggerAttached()) results.add(DeviceInfoContract.SW.SW04.sw)
		}

		fun addOsVersionCheck() = apply {
			if (!securityManager.isSupportedOsAndOsVersion()) results.add(DeviceInfoContract.SW.SW05.sw)
		}
	}
	@Keep
	companion object {
		/**
		 * Renaming these preference keys drops the stored baseline, so the next run is handled as
		 * a first run.
		 */
		private const val crcKey = "crc"
		private const val sizeKey = "package size"
		private const val lastUpdateKey = "last update"
		private const val AMAZON_INSTALLER_PACKAGE_NAME = "com.amazon.venezia"
		private const val HUAWEI_INSTALLER_PACKAGE_NAME = "com.huawei.appmarket"
		private const val WHATSAPP_INSTALLER_PACKAGE_NAME = "com.whatsapp"
		private const val SAMSUNG_INSTALLER_PACKAGE_NAME = "com.sec.android.app.samsungapps"
		private const val GOOGLE_INSTALLER_PACKAGE_NAME = "com.android.vending"
		private const val CHROME_INSTALLER_PACKAGE_NAME = "com.android.chrome"
		private const val MOZILLA_FIREFOX_NAME = "org.mozilla.firefox"
		/**
		 * canonicalName is null for local or anonymous classes, hence the fallback.
		 */
		private val TAG = SecurityManager::class.java.canonicalName ?: SecurityManager::class.java.simpleName
	}
}
