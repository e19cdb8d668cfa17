/*
 * Models an initialisation-timeout report as a MobileEvent that is serializable and Parcelable;
 * its default metadata is built from platformDescription, and withTimeoutDetails rewrites that
 * metadata's description.
 */
package com.garsatia.threeDS2.main.common.utils.reports

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
@Parcelize
internal data class InitialisationTimeout(
    @Transient
    val platformDescription: String = "",
    override var threeDsServerTransactionId: String = "",
    override var acsRefNumber: String = "",
    override var acsUrl: String = "",
    @SerialName("appVer")
    override var appVersion: String = "",
    @SerialName("libVer")
    override var libVersion: String = "",
    override var sdkAppId: String = "",
    var eventMetadata: EventMetadata? = EventMetadata(
        eventCode = 103,
        eventName = "InitialisationTimeout",
        description = "Initialisation has reached timeout",
        platformDescription = platformDescription
    )
) : MobileEvent(), Parcelable {
    /**
     * Changes this instance through apply and returns it, so the call can be chained after
     * construction.
     */
    fun withTimeoutDetails(
        deviceInfo: Boolean,
        extractedCardSchemes: List<*>
    ) = this.apply {
        // copy keeps the code, name and platform description and replaces only the description; a
        // null eventMetadata stays null.
        eventMetadata = eventMetadata?.copy(
            description = "Initialisation has reached timeout" +
                    "DeviceInfo is empty : $deviceInfo}" +
                    "Extracted card schemes: : $extractedCardSchemes"
        )
    }
}
