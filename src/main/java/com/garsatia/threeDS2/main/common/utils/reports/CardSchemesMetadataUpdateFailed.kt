/*
 * Describes a report event for a failed card-scheme metadata update, which can be passed in an
 * Android Parcel and serialized with kotlinx.serialization as a MobileEvent.
 */
package com.garsatia.threeDS2.main.common.utils.reports

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Version fields serialize under appVer and libVer. platformDescription is left out of serialized
 * output but still fills the default eventMetadata, with code 105, when the object is built, so
 * assigning it later does not change that metadata.
 */
@Parcelize
@Serializable
internal data class CardSchemesMetadataUpdateFailed(
    /**
     * This variable is used to add details about the platform where the exception occurred (e.g. android)
     */
    @Transient
    var platformDescription: String = "",
    override var threeDsServerTransactionId: String = "",
    override var acsRefNumber: String = "",
    override var acsUrl: String = "",
    @SerialName("appVer")
    override var appVersion: String = "",
    @SerialName("libVer")
    override var libVersion: String = "",
    override var sdkAppId: String = "",
    var eventMetadata: EventMetadata? = EventMetadata(
        eventCode = 105,
        eventName = "CardSchemesMetadataUpdateFailed",
        description = "Failed to update the card schemes metadata",
        platformDescription = platformDescription
    )
): MobileEvent(), Parcelable
