package com.garsatia.core.deviceinfo

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Data parameters not available (DPNA): for each device data parameter that could not be
 * collected, the reason code (RE01 market or regional restriction, RE02 not supported by the
 * platform or its version, RE03 needs a permission the app does not hold, RE04 null or blank).
 */
@Serializable
data class DPNA(
    @SerialName("C007") var advertisingId: String? = null,
    @SerialName("C009") var deviceName: String? = null,
    @SerialName("C010") var ipAddress: String? = null,
    @SerialName("C011") var latitude: String? = null,
    @SerialName("C012") var longitude: String? = null
) {
    companion object {
        /**
         * These strings go into the JSON unchanged as the value of a DPNA entry, for example
         * "C009": "RE02". All fields default to null, so DPNA() is the instance with no reasons.
         */
        const val PLATFORM_NOT_SUPPORTED = "RE02"
        const val PERMISSION_NOT_GRANTED = "RE03"
        const val VALUE_NULL_OR_BLANK = "RE04"
    }
}
