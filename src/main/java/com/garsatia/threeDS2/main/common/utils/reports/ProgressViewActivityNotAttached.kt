/*
 * Describes a report event for when no Activity is attached, holding transaction and app
 * identifiers; it can be parcelled or serialized, with appVersion and libVersion written as appVer
 * and libVer.
 */
package com.garsatia.threeDS2.main.common.utils.reports

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * platformDescription is Transient, so it is not serialized itself; the default eventMetadata
 * captures its value when the object is constructed.
 */
@Parcelize
@Serializable
data class ProgressViewActivityNotAttached(
    @Transient
    private var platformDescription: String = "",
    override var threeDsServerTransactionId: String = "",
    override var acsRefNumber: String = "",
    override var acsUrl: String = "",
    @SerialName("appVer")
    override var appVersion: String = "",
    @SerialName("libVer")
    override var libVersion: String = "",
    override var sdkAppId: String = "",
    val eventMetadata: EventMetadata? = EventMetadata(
        206,
        "ProgressViewActivityNotAttached",
        "No Activity attached to SDK",
        platformDescription
    )
) : Parcelable, MobileEvent()
