/*
 * Models a report event for a CRes message that failed to parse, carrying transaction, ACS and app
 * or library identifiers; it serializes to JSON under short field names and is parcelable.
 */
package com.garsatia.threeDS2.main.common.utils.reports

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * platformDescription is transient, so it is not serialized itself; it is written out only inside
 * the default eventMetadata (code 310), which is built from it at construction.
 */
@Serializable
@Parcelize
data class CResMessageParsingFailure(
    @Transient var platformDescription: String = "",
    override var threeDsServerTransactionId: String = "",
    override var acsRefNumber: String = "",
    override var acsUrl: String = "",
    @SerialName("appVer") override var appVersion: String = "",
    @SerialName("libVer") override var libVersion: String = "",
    @SerialName("sdkAppId") override var sdkAppId: String = "",
    var eventMetadata: EventMetadata? = EventMetadata(310, "CResMessageParsingFailure", "Failed to parse CRes message", platformDescription)
) : MobileEvent(), Parcelable
