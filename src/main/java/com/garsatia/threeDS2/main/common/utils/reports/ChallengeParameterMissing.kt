/*
 * A parcelable, serializable mobile event that reports a challenge started without challenge
 * parameters; it carries transaction, server and app identifiers, and its default metadata holds
 * event code 301.
 */
package com.garsatia.threeDS2.main.common.utils.reports

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import android.os.Parcelable

/**
 * platformDescription is left out of serialized output, yet it still feeds the default
 * eventMetadata; appVersion and libVersion serialize as appVer and libVer.
 */
@Serializable
@Parcelize
data class ChallengeParameterMissing(
    @Transient private val platformDescription: String = "",
    override var threeDsServerTransactionId: String = "",
    override var acsRefNumber: String = "",
    override var acsUrl: String = "",
    @SerialName("appVer") override var appVersion: String = "",
    @SerialName("libVer") override var libVersion: String = "",
    override var sdkAppId: String = "",
    val eventMetadata: EventMetadata? = EventMetadata(
        eventCode = 301,
        description = "Called doChallenge without Challenge parameters",
        eventName = "ChallengeParameterMissing",
        platformDescription = platformDescription
    )
): MobileEvent(), Parcelable
