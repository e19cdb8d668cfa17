/*
 * Serializable device-info record with short serial keys and an in-place cleanData that returns
 * the same instance.
 */
package com.garsatia.core.deviceinfo

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DeviceInfo(
    @SerialName("DV") var dv: String = "",
    @SerialName("DD") var dd: DD? = null,
    @SerialName("DPNA") var dpna: DPNA? = null,
    @SerialName("SW") var sw: Array<String>? = arrayOf()
) {
    fun cleanData(): DeviceInfo {
        sw?.let {
            if (it.isEmpty()) {
                // An empty sw array becomes null, while a null sw or dd is left untouched.
                sw = null
            }
        }
        dd?.cleanData()
        return this
    }
}
