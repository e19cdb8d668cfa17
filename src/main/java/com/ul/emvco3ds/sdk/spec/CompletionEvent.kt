/*
 * Challenge event carrying the SDK transaction ID and resulting status, both nullable.
 */
package com.ul.emvco3ds.sdk.spec

interface CompletionEvent: ChallengeEvent {
    val SDKTransactionID: String?
    val transactionStatus: String?
}
