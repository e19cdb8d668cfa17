package com.garsatia.threeDS2.main.common.utils.reports

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * kotlinx.serialization skips platformDescription, so it reaches JSON only through eventMetadata.
 * appVersion and libVersion are written under the keys appVer and libVer.
 */
@Serializable
@Parcelize
data class ChallengePreparationPrivateKeyMissingEvent(
    @Transient private val platformDescription: String = "",
    private var threeDsServerTransactionId: String = "",
    private var acsRefNumber: String = "",
    private var acsUrl: String = "",
    @SerialName("appVer") private var appVersion: String = "",
    @SerialName("libVer") private var libVersion: String = "",
    private var sdkAppId: String = "",
    private var eventMetadata: EventMetadata? = EventMetadata(
        307,
        "ChallengePreparationPrivateKeyMissingEvent",
        "Ephemeral key is missing",
        platformDescription
    )
) : MobileEvent(), Parcelable {
    fun getThreeDsServerTransactionId(): String = threeDsServerTransactionId

    override fun setPlatformDescription(threeDsServerTransactionId: String) {
        this.threeDsServerTransactionId = threeDsServerTransactionId
    }

    fun getAcsRefNumber(): String = acsRefNumber

    override fun setAcsRefNumber(acsRefNumber: String) {
        this.acsRefNumber = acsRefNumber
    }

    fun getAcsUrl(): String = acsUrl

    override fun setAcsUrl(acsUrl: String) {
        this.acsUrl = acsUrl
    }

    fun getAppVersion(): String = appVersion

    override fun setAppVersion(appVersion: String) {
        this.appVersion = appVersion
    }

    fun getLibVersion(): String = libVersion

    override fun setLibVersion(libVersion: String) {
        this.libVersion = libVersion
    }

    fun getSdkAppId(): String = sdkAppId

    override fun setSdkAppId(sdkAppId: String) {
        this.sdkAppId = sdkAppId
    }

    /**
     * Null when a caller passes null explicitly.
     */
    fun getEventMetadata(): EventMetadata? = eventMetadata
}
