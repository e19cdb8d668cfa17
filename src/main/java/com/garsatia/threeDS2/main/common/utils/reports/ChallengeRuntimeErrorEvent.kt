/*
 * Models a challenge that ended in a runtime error as an event that can be serialized and
 * parcelled; its metadata is built by default from the platform description, and withError
 * overwrites that metadata's description on this same object.
 */
package com.garsatia.threeDS2.main.common.utils.reports

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
@Parcelize
data class ChallengeRuntimeErrorEvent(
    // Kept for parcelling only; never serialized.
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
        303,
        "ChallengeRuntimeErrorEvent",
        "Challenge finished with a runtime error",
        platformDescription
    )
) : MobileEvent(), Parcelable {

    fun withError(errorCode: String, errorMessage: String): ChallengeRuntimeErrorEvent {
        // A null eventMetadata stays null, so the error details are then dropped.
        eventMetadata = eventMetadata?.copy(
            description = "errorCode = $errorCode, errorMessage = $errorMessage"
        )

        // Returns this mutated instance rather than a new one.
        return this
    }
}
