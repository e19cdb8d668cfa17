package com.garsatia.core.transaction

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Every field defaults to an empty string, so an instance built with no arguments still returns a
 * non-null String from each property. deviceData and messageVersion are the spec properties
 * themselves; the other fields stay private and are read through the properties required by the
 * implemented spec interface.
 */
@Parcelize
data class AuthenticationRequestParameters(
    private val sdkEphemeralPublicKey: String = "",
    override val deviceData: String = "",
    private val sdkTransactionId: String = "",
    private val sdkAppID: String = "",
    private val sdkReferenceNumber: String = "",
    override val messageVersion: String = ""
) : Parcelable, com.ul.emvco3ds.sdk.spec.AuthenticationRequestParameters {

    override val SDKTransactionID: String get() = sdkTransactionId

    override val SDKAppID: String get() = sdkAppID

    override val SDKReferenceNumber: String get() = sdkReferenceNumber

    override val SDKEphemeralPublicKey: String get() = sdkEphemeralPublicKey
}
