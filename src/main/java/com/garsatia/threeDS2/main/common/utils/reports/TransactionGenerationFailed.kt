/*
 * Describes a failed transaction-generation event as a MobileEvent that can be serialized with
 * kotlinx and passed in Android parcels, with appVersion and libVersion written under the shorter
 * keys appVer and libVer.
 */
package com.garsatia.threeDS2.main.common.utils.reports

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Because platformDescription is transient, it is never written out, so decoding input that lacks
 * eventMetadata builds the default metadata with an empty platform description.
 */
@Serializable
@Parcelize
data class TransactionGenerationFailed(
    @Transient private val platformDescription: String = "",
    override var threeDsServerTransactionId: String = "",
    override var acsRefNumber: String = "",
    override var acsUrl: String = "",
    @SerialName("appVer") override var appVersion: String = "",
    @SerialName("libVer") override var libVersion: String = "",
    override var sdkAppId: String = "",
    // Default metadata for this failure event (code 205)
    val eventMetadata: EventMetadata? = EventMetadata(
        205,
        "TransactionGenerationFailed",
        "Failed to generate transaction",
        platformDescription
    )
    ) : MobileEvent(), Parcelable
