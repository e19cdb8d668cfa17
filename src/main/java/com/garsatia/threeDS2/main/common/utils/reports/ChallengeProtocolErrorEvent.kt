/*
 * Reports a challenge protocol error as a serializable, parcelable event that carries transaction
 * and app identifiers. Construct it first, then call withError to put the error details into the
 * metadata.
 */
package com.garsatia.threeDS2.main.common.utils.reports

import android.os.Parcelable

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * platformDescription is transient, so serialization skips it; it only feeds the default
 * EventMetadata.
 */
@Parcelize
@Serializable
data class ChallengeProtocolErrorEvent(
    @Transient var platformDescription: String = "",
    override var threeDsServerTransactionId: String = "",
    override var acsRefNumber: String = "",
    override var acsUrl: String = "",
    @SerialName("appVer") override var appVersion: String = "",
    @SerialName("libVer") override var libVersion: String = "",
    @SerialName("sdkAppId") override var sdkAppId: String = "",
    var eventMetadata: EventMetadata? = EventMetadata(
        304,
        "ChallengeProtocolEvent",
        "Challenge finished",
        platformDescription
    )
) : MobileEvent(), Parcelable {
    fun withError(
        errorCode: String,
        errorComponent: String,
        errorMessageType: String,
        errorMessageVersion: String,
        errorDescription: String,
        errorDetails: String
    ): ChallengeProtocolErrorEvent {
        // copy keeps code 304 and the other metadata fields and replaces only the description; a
        // null eventMetadata stays null, so the error details are dropped.
        eventMetadata = eventMetadata?.copy(
            description = "errorCode = $errorCode, " +
                    "errorComponent = $errorComponent, " +
                    "messageType = $errorMessageType, " +
                    "messageVersion = $errorMessageVersion, " +
                    "errorDescription = $errorDescription, " +
                    "errorDetails = $errorDetails"
        )
        // Returns this same, now mutated instance, not a new copy.
        return this
    }
}
