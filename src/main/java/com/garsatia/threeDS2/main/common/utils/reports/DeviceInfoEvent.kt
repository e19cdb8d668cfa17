package com.garsatia.threeDS2.main.common.utils.reports

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Device Info Event
 */
@Serializable
@Parcelize
data class DeviceInfoEvent(
    @Transient private var platformDescription: String = "",
    private var threeDsServerTransactionId: String = "",
    private var acsRefNumber: String = "",
    private var acsUrl: String = "",
    @SerialName("appVer") private var appVersion: String = "",
    @SerialName("libVer") private var libVersion: String = "",
    @SerialName("sdkAppId") private var sdkAppId: String = "",
    private var eventMetadata: EventMetadata? = EventMetadata(
        101,
        "DeviceInfoEvent",
        "An issue emerged while collecting device information",
        platformDescription
    )
) : MobileEvent(), Parcelable{

    /**
     * Getters and setters wrap private constructor properties; the setters override MobileEvent
     * members so callers can fill in transaction fields after construction.
     */
    fun getThreeDsServerTransactionId() = threeDsServerTransactionId

    override fun setThreeDsServerTransactionId(value: String) {
        threeDsServerTransactionId = value
    }

    fun getAcsRefNumber() = acsRefNumber

    override fun setAcsRefNumber(value: String) {
        acsRefNumber = value
    }

    fun getAcsUrl() = acsUrl

    override fun setAcsUrl(value: String) {
        acsUrl = value
    }

    fun getAppVersion() = appVersion

    override fun setAppVersion(value: String) {
        appVersion = value
    }

    fun getLibVersion() = libVersion

    override fun setLibVersion(value: String) {
        libVersion = value
    }

    fun getSdkAppId() = sdkAppId

    override fun setSdkAppId(value: String) {
        sdkAppId = value
    }

    fun getEventMetadata() = eventMetadata

}
