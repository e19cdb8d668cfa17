/*
 * Models a mobile event report for creating a transaction with a key missing, carrying
 * transaction, ACS and app identifiers that can be serialized or parcelled.
 */
package com.garsatia.threeDS2.main.common.utils.reports

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Version fields serialize as appVer and libVer. Passing any eventMetadata, null included,
 * replaces the default built from platformDescription.
 */
@Serializable
@Parcelize
data class CreateTransactionKeyMissing(
    // Parcelled but not serialized; only feeds the default event metadata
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
    val eventMetadata: EventMetadata? = EventMetadata(202, "CreateTransactionKeyMissing",
        "Create transaction with key missing", platformDescription)
) : MobileEvent(), Parcelable
