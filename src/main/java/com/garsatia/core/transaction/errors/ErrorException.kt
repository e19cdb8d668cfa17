/*
 * An exception that carries a requestor error code, an optional description and the spec
 * ErrorMessage.
 */
package com.garsatia.core.transaction.errors

import com.ul.emvco3ds.sdk.spec.ErrorMessage

class ErrorException(_requestorErrorCode: String, _requestorErrorMessage: String?, _error: ErrorMessage): Exception() {
    val errorCode = _requestorErrorCode

    val errorDescription = _requestorErrorMessage

    val errorMessage = _error
}
