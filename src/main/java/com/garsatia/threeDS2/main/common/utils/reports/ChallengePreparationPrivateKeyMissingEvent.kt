/*
 * Describes a report event for a missing ephemeral key during challenge preparation, carrying
 * transaction, ACS and version fields, and serializable and parcelable. Metadata defaults to code
 * 307 and includes platformDescription.
 */
package com.garsatia.threeDS2.main.common.utils.reports

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
@Parcelize
data class ChallengePreparationPrivateKeyMissingEvent(
    @Transient private val platformDescription: String = "",
    override var threeDsServerTransactionId: String = "",
    override var acsRefNumber: String = "",
    override var acsUrl: String = "",
    @SerialName("appVer") override var appVersion: String = "",
    @SerialName("libVer") override var libVersion: String = "",
    override var sdkAppId: String = "",
    private var eventMetadata: EventMetadata? = EventMetadata(
        307,
        "ChallengePreparationPrivateKeyMissingEvent",
        "Ephemeral key is missing",
        platformDescription
    )
) : MobileEvent(), Parcelable {

    /**
     * Lets the id be set after construction.
     */
    fun updateThreeDsServerTransactionId(threeDsServerTransactionId: String) {
        this.threeDsServerTransactionId = threeDsServerTransactionId
    }

    /**
     * Returns null only if null was passed to the constructor.
     */
    fun getEventMetadata(): EventMetadata? = eventMetadata
}
