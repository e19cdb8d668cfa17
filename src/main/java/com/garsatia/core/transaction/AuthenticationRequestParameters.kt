package com.garsatia.core.transaction

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Every field defaults to an empty string, so an instance built with no arguments still returns a
 * non-null String from each getter. The fields stay private and are read through the getters
 * required by the implemented spec interface.
 */
@Parcelize
data class AuthenticationRequestParameters(
    private val sdkEphemeralPublicKey: String = "",
    private val deviceData: String = "",
    private val sdkTransactionId: String = "",
    private val sdkAppID: String = "",
    private val sdkReferenceNumber: String = "",
    private val messageVersion: String = ""
) : Parcelable, com.ul.emvco3ds.sdk.spec.AuthenticationRequestParameters {

    override fun getDeviceData(): String = deviceData

    override fun getSDKTransactionID(): String = sdkTransactionId

    override fun getSDKAppID(): String = sdkAppID

    override fun getSDKReferenceNumber(): String = sdkReferenceNumber

    override fun getSDKEphemeralPublicKey(): String = sdkEphemeralPublicKey

    override fun getMessageVersion(): String = messageVersion
}
