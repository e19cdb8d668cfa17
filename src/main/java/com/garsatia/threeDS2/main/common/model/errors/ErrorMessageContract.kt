/*
 * Extends the SDK ErrorMessage with nullable message-type and transaction-ID properties, so
 * implementers may leave any of them unset.
 */
package com.garsatia.threeDS2.main.common.model.errors

import com.ul.emvco3ds.sdk.spec.ErrorMessage

interface ErrorMessageContract : ErrorMessage {
    val messageType: String?
    val `3DSServerTransactionID`: String?
    val acsTransactionID: String?
    val dsTransId: String?
    val sdkTransId: String?
}
