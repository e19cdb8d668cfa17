/*
 * Builds the report event with code 308, written to JSON by kotlinx.serialization and passed
 * between Android components as a Parcelable, with platformDescription carried only in the parcel.
 */
package com.garsatia.threeDS2.main.common.utils.reports

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * The default eventMetadata copies platformDescription when the object is built, so changing
 * platformDescription later leaves the metadata unchanged.
 */
@Serializable
@Parcelize
data class GeneralChallengeEvent(
    // Parcelled but not serialized; the default metadata below picks it up.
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
        eventCode = 308,
        eventName = "GeneralChallengeEvent",
        description = "Caught by coroutine handler",
        platformDescription = platformDescription,
    ),
) : MobileEvent(),
    Parcelable
