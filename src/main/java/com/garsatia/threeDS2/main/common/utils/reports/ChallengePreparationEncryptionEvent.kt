/*
 * Describes a challenge preparation encryption report event that can travel through an Android
 * Parcel and through kotlinx serialization. It carries transaction, ACS and app identifiers plus
 * default metadata with code 306. Equality, hashing and text output all cover the same eight
 * constructor properties, so equal events also hash alike.
 */
package com.garsatia.threeDS2.main.common.utils.reports

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Parcelize
@Serializable
class ChallengePreparationEncryptionEvent(
    // Parcelled but not serialized; deserialized events always get "".
    @Transient
    val platformDescription: String = "",
    override var threeDsServerTransactionId: String = "",
    override var acsRefNumber: String = "",
    override var acsUrl: String = "",
    @SerialName("appVer")
    override var appVersion: String = "",
    @SerialName("libVer")
    override var libVersion: String = "",
    override var sdkAppId: String = "",
    val eventMetadata: EventMetadata? = EventMetadata(306, "ChallengePreparationEncryptionEvent", "Challenge preparation encryption event", platformDescription)
) : MobileEvent(), Parcelable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChallengePreparationEncryptionEvent) return false
        // Because this field is compared, an event read back from serialized form, where it is
        // always "", equals its source only if the source also had "".
        if (platformDescription != other.platformDescription) return false
        if (threeDsServerTransactionId != other.threeDsServerTransactionId) return false
        if (acsRefNumber != other.acsRefNumber) return false
        if (acsUrl != other.acsUrl) return false
        if (appVersion != other.appVersion) return false
        if (libVersion != other.libVersion) return false
        if (sdkAppId != other.sdkAppId) return false
        // Kotlin's != is null-safe here, so two null metadata values count as equal.
        if (eventMetadata != other.eventMetadata) return false
        return true
    }

    /**
     * Folds each field's hash in the same order equals compares them, as result = 31 * result +
     * next, so with two fields h1 and h2 the value is 31*h1 + h2.
     */
    override fun hashCode(): Int {
        var result = platformDescription.hashCode()
        result = 31 * result + threeDsServerTransactionId.hashCode()
        result = 31 * result + acsRefNumber.hashCode()
        result = 31 * result + acsUrl.hashCode()
        result = 31 * result + appVersion.hashCode()
        result = 31 * result + libVersion.hashCode()
        result = 31 * result + sdkAppId.hashCode()
        // A null metadata adds 0 instead of throwing.
        result = 31 * result + (eventMetadata?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ChallengePreparationEncryptionEvent(" +
                "platformDescription=$platformDescription, " +
                "threeDsServerTransactionId=$threeDsServerTransactionId, " +
                "acsRefNumber=$acsRefNumber, " +
                "acsUrl=$acsUrl, " +
                "appVersion=$appVersion, " +
                "libVersion=$libVersion, " +
                "sdkAppId=$sdkAppId, " +
                "eventMetadata=$eventMetadata" +
                ")"
    }
}
