/*
 * Challenge event pairing the SDK transaction ID with a nullable ErrorMessage.
 */
package com.ul.emvco3ds.sdk.spec

interface ProtocolErrorEvent: ChallengeEvent {
    val SDKTransactionID: String?
    val errorMessage: ErrorMessage?
}
