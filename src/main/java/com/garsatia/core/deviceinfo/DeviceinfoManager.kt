/*
 * Gathers platform, locale, network, location and app values into DD and works out a DPNA reason
 * for each optional parameter left null. It adds the security check result as SW and serializes
 * the whole DeviceInfo to compact JSON. init must run first: it creates the coroutine scope and a
 * replay-1 flow, and until then getEncodedDeviceInfo returns null and launches nothing. Each
 * collection emits one Success with the JSON or one Failure, so a late subscriber still sees the
 * latest result. getWarnings reads such JSON back into warnings, and cleanup cancels the scope and
 * drops the flow.
 */
package com.garsatia.core.deviceinfo

import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import android.provider.Settings
import androidx.annotation.Keep
import com.garsatia.core.security.SecurityCheckContract
import com.garsatia.core.utils.permissions.PermissionsManagerContract
import com.garsatia.core.utils.permissions.PermissionsManagerContract.Permission
import com.garsatia.sharedtemp.model.EncoderDecoderContract
import com.garsatia.threeDS2.main.common.utils.Failure
import com.garsatia.threeDS2.main.common.utils.Result
import com.garsatia.threeDS2.main.common.utils.Success
import com.garsatia.threeDS2.main.common.utils.adid.AdIdContract
import com.garsatia.threeDS2.main.common.utils.applicationProvider.ApplicationProvider
import com.garsatia.threeDS2.main.common.utils.connectivity.ConnectivityManagerContract
import com.garsatia.threeDS2.main.common.utils.coroutines.BaseCoroutineContext
import com.garsatia.threeDS2.main.common.utils.locations.LocationsContract
import com.garsatia.threeDS2.main.common.utils.logging.LogWrapperContract
import com.ul.emvco3ds.sdk.spec.Warning
import java.net.Inet4Address
import java.net.NetworkInterface
import java.util.Locale
import java.util.TimeZone
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json

/**
 * Collects the device information of the EMVCo device information specification from what the
 * platform exposes to the app, with the security checks as SW warnings.
 */
internal class DeviceinfoManager @Inject constructor(
    private val appProvider: ApplicationProvider,
    private val logger: LogWrapperContract,
    private val adIdManager: AdIdContract,
    private val encoderDecoder: EncoderDecoderContract,
    private val locationsManager: LocationsContract,
    private val securityManager: SecurityCheckContract,
    private val preferences: SharedPreferences,
    private val coroutineContext: BaseCoroutineContext,
    private val connectivityManager: ConnectivityManagerContract,
    private val permissionsManager: PermissionsManagerContract
) : DeviceInfoContract {

    /**
     * Null until init and after cleanup. The SupervisorJob keeps one failed child from cancelling
     * the scope for later collections.
     */
    private var scope: CoroutineScope? = null

    /**
     * Replay 1 keeps only the newest result, so each collection replaces what new subscribers will
     * receive.
     */
    private var deviceInfoController: MutableSharedFlow<Result<String>>? = null

    /**
     * Parameters that could not be collected are left out of the JSON (and listed in DPNA)
     * rather than written as null.
     */
    private val format: Json by lazy {
        // Copies every setting of encoderDecoder.format and overrides only the two below. Being
        // lazy, it is built on first use, which may be in getWarnings before init.
        Json(from = encoderDecoder.format) {
            explicitNulls = false
            prettyPrint = false
        }
    }

    override fun init() {
        // Collection runs on the default dispatcher; the scope is rebuilt on every init.
        scope = CoroutineScope(coroutineContext.default + SupervisorJob())
        deviceInfoController = MutableSharedFlow(replay = 1)
    }

    /**
     * Any exception from collection or serialization, for example from a permission check or the
     * location call, is logged and becomes a Failure instead of escaping the coroutine.
     */
    override fun getEncodedDeviceInfo(): Job? = scope?.launch {
        val result: Result<String> = try {
            Success(format.encodeToString(DeviceInfo.serializer(), collectDeviceInfo()))
        } catch (e: Exception) {
            logger.e(TAG, "device info collection failed: ${e.message}")
            Failure(e)
        }
        // The safe call drops the result when cleanup has already cleared the flow.
        deviceInfoController?.emit(result)
    }

    override fun getSafeDeviceInfoController(): SharedFlow<Result<String>>? =
        deviceInfoController?.asSharedFlow()

    /**
     * Decodes with the same format, so the input must use the keys this manager writes, and
     * malformed JSON throws. Codes that match no SW entry, for example an unknown "SW09", are
     * dropped by mapNotNull. JSON without an sw value gives null, not an empty list.
     */
    override fun getWarnings(deviceInfo: String): List<Warning>? =
        format.decodeFromString(DeviceInfo.serializer(), deviceInfo).sw?.mapNotNull { code ->
            DeviceInfoContract.SW.entries.firstOrNull { it.sw == code }?.let { sw ->
                WarningMessage(sw.sw, sw.message, sw.severity)
            }
        }

    /**
     * Cancelling stops a collection that is still running, and clearing both fields makes later
     * getEncodedDeviceInfo calls return null until init runs again.
     */
    override fun cleanup() {
        scope?.cancel()
        scope = null
        deviceInfoController = null
    }

    /**
     * The location is requested only when fine or coarse location is granted. Without either,
     * latitude and longitude stay null and missingReason reports them as RE03. If permission is
     * granted but getLastLocation returns null, they are reported as RE04.
     */
    private suspend fun collectDeviceInfo(): DeviceInfo {
        val context = appProvider.getApplicationContext()
        val locationGranted = isGranted(context, Permission.FineLocation()) ||
            isGranted(context, Permission.CoarseLocation())
        val location = if (locationGranted) locationsManager.getLastLocation() else null
        val displayMetrics = context.resources.displayMetrics

        // Every value passes through cleanData, so a blank from any source, such as an empty
        // device name setting, ends up null. The five DPNA fields then report it. Screen
        // resolution puts height first: a 1080 by 2400 portrait display gives "2400x1080".
        val dd = DD(
            platform = PLATFORM,
            deviceModel = Build.MODEL,
            osName = PLATFORM,
            osVersion = Build.VERSION.RELEASE,
            locale = Locale.getDefault().toLanguageTag(),
            timeZone = TimeZone.getDefault().getDisplayName(false, TimeZone.SHORT),
            advertisingId = adIdManager.getAdvertisingId(),
            screenResolution = "${displayMetrics.heightPixels}x${displayMetrics.widthPixels}",
            deviceName = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
                // Settings.Global.DEVICE_NAME exists only from API 25 (N_MR1). Older versions get
                // null here and RE02 in DPNA.
                Settings.Global.getString(context.contentResolver, Settings.Global.DEVICE_NAME)
            } else {
                // Because supported is false on these versions, missingReason gives RE02 rather
                // than RE04.
                null
            },
            ipAddress = if (connectivityManager.isConnected()) localIpAddress() else null,
            latitude = location?.latitude?.toString(),
            longitude = location?.longitude?.toString(),
            applicationPackageName = context.packageName,
            sdkAppId = preferences.getString(SDK_APP_ID_KEY, null)
        ).cleanData()

        // Each reason follows missingReason's order. takeIf compares with an empty DPNA by
        // data-class equality, so when every parameter was collected dpna is null and the
        // explicitNulls setting leaves the key out of the JSON.
        val dpna = DPNA(
            advertisingId = dd.advertisingId.missingReason(),
            deviceName = dd.deviceName.missingReason(
                supported = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1
            ),
            ipAddress = dd.ipAddress.missingReason(),
            latitude = dd.latitude.missingReason(granted = locationGranted),
            longitude = dd.longitude.missingReason(granted = locationGranted)
        ).takeIf { it != DPNA() }

        // SW comes straight from the security check on every collection and is not cached between
        // calls.
        return DeviceInfo(
            dv = DATA_VERSION,
            dd = dd,
            dpna = dpna,
            sw = securityManager.securityCheck()
        ).cleanData()
    }

    /**
     * The address of the first interface that is up, not a loopback, with an IPv4 address.
     */
    private fun localIpAddress(): String? =
        NetworkInterface.getNetworkInterfaces()?.toList().orEmpty()
            .filter { it.isUp && !it.isLoopback }
            .flatMap { it.inetAddresses.toList() }
            .firstOrNull { it is Inet4Address }
            ?.hostAddress

    private fun isGranted(context: Context, permission: Permission): Boolean =
        permissionsManager.checkSelfPermission(context, permission)

    /**
     * Null when the value was collected; otherwise the DPNA reason code.
     */
    private fun String?.missingReason(supported: Boolean = true, granted: Boolean = true): String? =
        when {
            // The order of the branches matters. A collected value never gets a reason. An
            // unsupported platform wins over a missing permission, so supported=false with
            // granted=false gives RE02. Only when both flags are true does a null become RE04.
            this != null -> null
            !supported -> DPNA.PLATFORM_NOT_SUPPORTED
            !granted -> DPNA.PERMISSION_NOT_GRANTED
            else -> DPNA.VALUE_NULL_OR_BLANK
        }

    @Keep
    companion object {
        /**
         * Written as DV in every collected DeviceInfo.
         */
        private const val DATA_VERSION = "1.5"
        private const val PLATFORM = "Android"

        /**
         * The preference under which ThreeDS2Service keeps the SDK App ID.
         */
        private const val SDK_APP_ID_KEY = "sdk key"

        /**
         * canonicalName is null for local or anonymous classes, hence the simpleName fallback.
         */
        private val TAG = DeviceinfoManager::class.java.canonicalName
            ?: DeviceinfoManager::class.java.simpleName
    }
}
