package com.garsatia.core.transaction.errors

import com.ul.emvco3ds.sdk.spec.RuntimeErrorEvent

/**
 * Returns the code and message exactly as given, including null.
 */
class RuntimeErrorEventImpl(
    private var errorCode: String?,
    private var errorMessage: String?
): RuntimeErrorEvent {
    override fun getErrorCode(): String? {
        return errorCode
    }

    override fun getErrorMessage(): String? {
        return errorMessage
    }

}
