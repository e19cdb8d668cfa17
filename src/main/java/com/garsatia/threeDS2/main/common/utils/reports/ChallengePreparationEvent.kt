/*
 * Reports a failed challenge preparation as an event that can be serialized and parcelled,
 * carrying the transaction, ACS and app identifiers.
 */
package com.garsatia.threeDS2.main.common.utils.reports

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * platformDescription is transient, so serialization leaves it out and decoding restores it as
 * empty. The default eventMetadata (code 305) copies it once at construction, so later changes to
 * it do not reach the metadata.
 */
@Serializable
@Parcelize
data class ChallengePreparationEvent(
    @kotlinx.serialization.Transient var platformDescription: String = "",
    override var threeDsServerTransactionId: String = "",
    override var acsRefNumber: String = "",
    override var acsUrl: String = "",
    @SerialName("appVer") override var appVersion: String = "",
    @SerialName("libVer") override var libVersion: String = "",
    @SerialName("sdkAppId") override var sdkAppId: String = "",

    var eventMetadata: EventMetadata? = EventMetadata(
        eventCode = 305,
        eventName = "ChallengePreparationEvent",
        description = "Challenge preparation failed",
        platformDescription = platformDescription
    )
): MobileEvent(), Parcelable
