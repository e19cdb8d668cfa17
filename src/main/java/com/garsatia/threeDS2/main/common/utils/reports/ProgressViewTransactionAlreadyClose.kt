package com.garsatia.threeDS2.main.common.utils.reports

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Event reported when the transaction is already closed.
 * @param platformDescription platform description
 * @param threeDsServerTransactionId 3DS server transaction id
 * @param acsRefNumber acs ref number
 * @param acsUrl acs url
 * @param appVersion app version
 * @param libVersion lib version
 * @param sdkAppId sdk App Id
 * @param eventMetadata event metadata
 */
@Serializable
@Parcelize
internal data class ProgressViewTransactionAlreadyClose(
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
                eventCode = 207,
                eventName = "ProgressViewTransactionAlreadyClosed",
                description = "Transaction already close - getProgressView",
                platformDescription = platformDescription
        )
) : MobileEvent(), Parcelable
