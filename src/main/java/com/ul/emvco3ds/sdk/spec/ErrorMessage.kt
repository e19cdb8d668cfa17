/*
 * Read-only description of a protocol error, carried by ProtocolErrorEvent; every field is
 * nullable.
 */
package com.ul.emvco3ds.sdk.spec

interface ErrorMessage {
    val transactionID: String?
    val errorCode: String?
    val errorComponent: String?
    val errorDescription: String?
    val errorDetails: String?
    val errorMessageType: String?
    val messageVersionNumber: String?
}
