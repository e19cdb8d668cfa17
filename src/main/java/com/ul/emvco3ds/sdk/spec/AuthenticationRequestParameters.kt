/*
 * Read-only values produced for an authentication request; every field may be null.
 */
package com.ul.emvco3ds.sdk.spec

interface AuthenticationRequestParameters {
    val SDKTransactionID: String?
    val SDKAppID: String?
    val SDKReferenceNumber: String?
    val SDKEphemeralPublicKey: String?
    val messageVersion: String?
    val deviceData: String?
}
