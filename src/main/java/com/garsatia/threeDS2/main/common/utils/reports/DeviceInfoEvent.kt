/*
 * Describes a device-information report event that is both Serializable and Parcelable and extends
 * MobileEvent. The platform description is marked Transient, so it is left out of serialized
 * output, but it is copied into the default EventMetadata (code 101) when that metadata is built.
 */
package com.garsatia.threeDS2.main.common.utils.reports

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Device Info Event
 */
@Serializable
@Parcelize
data class DeviceInfoEvent(
    @Transient private var platformDescription: String = "",
    override var threeDsServerTransactionId: String = "",
    override var acsRefNumber: String = "",
    override var acsUrl: String = "",
    @SerialName("appVer") override var appVersion: String = "",
    @SerialName("libVer") override var libVersion: String = "",
    @SerialName("sdkAppId") override var sdkAppId: String = "",
    private var eventMetadata: EventMetadata? = EventMetadata(
        101,
        "DeviceInfoEvent",
        "An issue emerged while collecting device information",
        platformDescription
    )
) : MobileEvent(), Parcelable{

    /**
     * Returns the private metadata as it is, which can be null because the field is nullable.
     */
    fun getEventMetadata() = eventMetadata

}
