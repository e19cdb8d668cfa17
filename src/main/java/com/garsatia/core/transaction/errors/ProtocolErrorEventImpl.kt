package com.garsatia.core.transaction.errors

import com.ul.emvco3ds.sdk.spec.ErrorMessage
import com.ul.emvco3ds.sdk.spec.ProtocolErrorEvent

/**
 * Passes both values through unchanged; either may be null, and callers of the ProtocolErrorEvent
 * getters get that null back.
 */
class ProtocolErrorEventImpl(
    private var transactionId: String?,
    private var errorMessage: ErrorMessage?
): ProtocolErrorEvent {
    override fun getSDKTransactionID(): String? {
        return transactionId
    }

    override fun getErrorMessage(): ErrorMessage? {
        return errorMessage
    }

}
