/*
 * Models a report event for a failure while gathering device information. It can be serialized
 * with kotlinx.serialization and passed between Android components as a Parcelable. Its fields
 * override those of MobileEvent, and appVersion and libVersion are written under the names appVer
 * and libVer. Unless a caller supplies eventMetadata, it is built from code 102, a fixed name and
 * message, and the constructor's platformDescription. equals, hashCode and toString all cover the
 * same eight fields, so they stay consistent.
 */
package com.garsatia.threeDS2.main.common.utils.reports

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Class encapsulating a device information failure event
 * @property sdkAppId app id
 * @property threeDsServerTransactionId threeDs server transaction id
 * @property acsRefNumber acs ref number
 * @property acsUrl acs url
 * @property eventMetadata metadata related to the failure
 */
@Parcelize
@Serializable
class DeviceInfoTerminationEvent constructor(
    @Transient private val platformDescription: String = "",
    override var threeDsServerTransactionId: String = "",
    override var acsRefNumber: String = "",
    override var acsUrl: String = "",
    @SerialName("appVer")
    override var appVersion: String = "",
    @SerialName("libVer")
    override var libVersion: String = "",
    override var sdkAppId: String = "",
    val eventMetadata: EventMetadata? = EventMetadata(
        102,
        "DeviceInfoTerminationEvent",
        "An issue emerged while collecting device information",
        platformDescription
    )
) : MobileEvent(), Parcelable {

    /**
     * Equality check
     * @param other other object
     * @return true if both same
     */
    override fun equals(other: Any?): Boolean {
        // The same reference returns true before any field is compared.
        if (this === other) return true
        // Null and any object that is not this class are unequal.
        if (other !is DeviceInfoTerminationEvent) return false

        // platformDescription counts toward equality even though @Transient keeps it out of
        // serialized output, so a decoded copy holds the empty default here.
        if (this.platformDescription != other.platformDescription) {
            return false
        }
        if (this.threeDsServerTransactionId != other.threeDsServerTransactionId) {
            return false
        }
        if (this.acsRefNumber != other.acsRefNumber) {
            return false
        }
        if (this.acsUrl != other.acsUrl) {
            return false
        }
        if (this.appVersion != other.appVersion) {
            return false
        }
        if (this.libVersion != other.libVersion) {
            return false
        }
        if (this.sdkAppId != other.sdkAppId) {
            return false
        }
        // Compared with EventMetadata's own equals, and two nulls are equal.
        if (this.eventMetadata != other.eventMetadata) {
            return false
        }
        return true
    }

    /**
     * Hashcode function
     * @return custom hashcode
     */
    override fun hashCode(): Int {
        // Folds the fields that equals checks, in the same order, with the usual 31 multiplier, so
        // equal events hash equally. Int overflow simply wraps. For example, when every string is
        // empty and eventMetadata is null, each step stays 0, because an empty String hashes to 0.
        var result = platformDescription.hashCode()
        result = 31 * result + threeDsServerTransactionId.hashCode()
        result = 31 * result + acsRefNumber.hashCode()
        result = 31 * result + acsUrl.hashCode()
        result = 31 * result + appVersion.hashCode()
        result = 31 * result + libVersion.hashCode()
        result = 31 * result + sdkAppId.hashCode()
        // A null eventMetadata contributes 0.
        result = 31 * result + (eventMetadata?.hashCode() ?: 0)
        return result
    }

    /**
     * toString override
     */
    override fun toString(): String {
        return "DeviceInfoTerminationEvent(platformDescription=$platformDescription, " +
            "threeDsServerTransactionId=$threeDsServerTransactionId, acsRefNumber=$acsRefNumber, " +
            "acsUrl=$acsUrl, appVersion=$appVersion, libVersion=$libVersion, sdkAppId=$sdkAppId, " +
            "eventMetadata=$eventMetadata)"
    }

    /**
     * Methods needed for Parcelable
     */
    override fun describeContents(): Int {
        // Returning 0 declares no file descriptors in the parcelled content. The writing itself is
        // generated by @Parcelize.
        return 0
    }
}
