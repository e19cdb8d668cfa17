/*
 * Builds the report event for a challenge on a transaction that is already closed. It carries
 * transaction and app identifiers under fixed JSON names, is Parcelable for passing between
 * Android components, and defaults its metadata to event code 309.
 */
package com.garsatia.threeDS2.main.common.utils.reports

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Parcelize
@Serializable
data class DoChallengeTransactionIsAlreadyClosed(
    @Transient
    var platformDescription: String = "",
    @SerialName("threeDsServerTransactionId")
    override var threeDsServerTransactionId: String = "",
    @SerialName("acsRefNumber")
    override var acsRefNumber: String = "",
    @SerialName("acsUrl")
    override var acsUrl: String = "",
    @SerialName("appVer")
    override var appVersion: String = "",
    @SerialName("libVer")
    override var libVersion: String = "",
    @SerialName("sdkAppId")
    override var sdkAppId: String = "",
    var eventMetadata: EventMetadata? = EventMetadata(
        eventCode = 309,
        eventName = "DoChallengeTransactionIsAlreadyClosed",
        description = "Transaction already close",
        platformDescription = platformDescription
    )
) : MobileEvent(), Parcelable
