package com.garsatia.core.transaction.errors

import com.ul.emvco3ds.sdk.spec.ErrorMessage
import com.ul.emvco3ds.sdk.spec.ProtocolErrorEvent

/**
 * Passes both values through unchanged; either may be null, and callers of the ProtocolErrorEvent
 * properties get that null back.
 */
class ProtocolErrorEventImpl(
    private var transactionId: String?,
    override val errorMessage: ErrorMessage?
): ProtocolErrorEvent {
    override val SDKTransactionID: String?
        get() = transactionId

}
