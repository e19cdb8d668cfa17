package com.garsatia.threeDS2.main.common.utils.reports

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * This class provides:
 * [SdkVersionUpdateFailed] event reporting.
 */
@Serializable
@Parcelize
internal data class SdkVersionUpdateFailed(
    // Only parcelled; left out of the serialized form.
    @Transient
    private val platformDescription: String = "",
    override var threeDsServerTransactionId: String = "",
    override var acsRefNumber: String = "",
    override var acsUrl: String = "",
    @SerialName("appVer")
    override var appVersion: String = "",
    @SerialName("libVer")
    override var libVersion: String = "",
    override var sdkAppId: String = "",
    val eventMetadata: EventMetadata? = EventMetadata(
        104,
        "SdkVersionUpdateFailed",
        "Failed to update the SDK version metadata",
        platformDescription
    )
) : MobileEvent(), Parcelable
