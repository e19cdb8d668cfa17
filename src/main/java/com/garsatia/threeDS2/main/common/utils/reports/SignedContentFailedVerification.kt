package com.garsatia.threeDS2.main.common.utils.reports

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Failed to verify signed content.
 * The platform description is parcelled but not serialized.
 */
@Serializable
@Parcelize
data class SignedContentFailedVerification(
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
        302,
        "SignedContentFailedVerification",
        "Failed to verify signed content",
        platformDescription
    ),
) : MobileEvent(), Parcelable
