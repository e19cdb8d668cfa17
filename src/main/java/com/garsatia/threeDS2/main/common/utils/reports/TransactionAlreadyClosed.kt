/*
 * Defines a report event for a transaction that is already closed, which can be serialized and
 * passed in an Android Parcel, carrying transaction and app identifiers plus event metadata built
 * from the platform description.
 */
package com.garsatia.threeDS2.main.common.utils.reports

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * platformDescription is left out of serialization, and eventMetadata's default copies it once at
 * construction, so setting platformDescription later leaves the metadata unchanged.
 */
@Parcelize
@Serializable
data class TransactionAlreadyClosed(
    @Transient var platformDescription: String = "",
    override var threeDsServerTransactionId: String = "",
    override var acsRefNumber: String = "",
    override var acsUrl: String = "",
    @SerialName("appVer") override var appVersion: String = "",
    @SerialName("libVer") override var libVersion: String = "",
    override var sdkAppId: String = "",
    var eventMetadata: EventMetadata? = EventMetadata(204, "TransactionAlreadyClosed", "Transaction already closed - prepare transaction", platformDescription)
) : MobileEvent(), Parcelable
