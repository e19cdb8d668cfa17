/*
 * Defines the report event for authentication parameters that are null or empty, carrying
 * transaction, access control server and app details. It can be passed between Android components
 * as a Parcelable and serialized with the keys appVer and libVer.
 */
package com.garsatia.threeDS2.main.common.utils.reports

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * The default eventMetadata takes platformDescription at construction, so later changes to that
 * field do not reach it. platformDescription is itself left out of serialization.
 */
@Parcelize
@Serializable
data class AuthenticationParametersMissing(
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
        203,
        "AuthenticationParametersMissing",
        "Authentication parameters are null or empty",
        platformDescription
    )
) : MobileEvent(), Parcelable
