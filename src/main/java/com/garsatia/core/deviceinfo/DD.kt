/*
 * Holds the device data parameters, each serialized under its C-numbered key. cleanData turns
 * blank strings into null in place, so any value still non-null afterwards counts as collected.
 */
package com.garsatia.core.deviceinfo

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Device data (DD) of the device information, keyed by the EMVCo parameter identifiers.
 */
@Serializable
data class DD(
    @SerialName("C001") var platform: String? = null,
    @SerialName("C002") var deviceModel: String? = null,
    @SerialName("C003") var osName: String? = null,
    @SerialName("C004") var osVersion: String? = null,
    @SerialName("C005") var locale: String? = null,
    @SerialName("C006") var timeZone: String? = null,
    @SerialName("C007") var advertisingId: String? = null,
    @SerialName("C008") var screenResolution: String? = null,
    @SerialName("C009") var deviceName: String? = null,
    @SerialName("C010") var ipAddress: String? = null,
    @SerialName("C011") var latitude: String? = null,
    @SerialName("C012") var longitude: String? = null,
    @SerialName("C013") var applicationPackageName: String? = null,
    @SerialName("C014") var sdkAppId: String? = null
) {
    /**
     * Mutates this instance and returns it; blank values become null, so they are left out and
     * reported in DPNA instead.
     */
    fun cleanData(): DD {
        // Each field is normalized on its own. Null stays null, a whitespace-only value such as "
        // " becomes null, and a non-blank value is kept exactly as it was, surrounding spaces
        // included.
        platform = platform?.ifBlank { null }
        deviceModel = deviceModel?.ifBlank { null }
        osName = osName?.ifBlank { null }
        osVersion = osVersion?.ifBlank { null }
        locale = locale?.ifBlank { null }
        timeZone = timeZone?.ifBlank { null }
        advertisingId = advertisingId?.ifBlank { null }
        screenResolution = screenResolution?.ifBlank { null }
        deviceName = deviceName?.ifBlank { null }
        ipAddress = ipAddress?.ifBlank { null }
        latitude = latitude?.ifBlank { null }
        longitude = longitude?.ifBlank { null }
        applicationPackageName = applicationPackageName?.ifBlank { null }
        sdkAppId = sdkAppId?.ifBlank { null }
        // Returning the same instance lets construction chain straight into cleanData(), as
        // DeviceinfoManager does before deriving DPNA from the remaining nulls.
        return this
    }
}
