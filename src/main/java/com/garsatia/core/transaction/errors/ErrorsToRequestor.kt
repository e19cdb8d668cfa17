/*
 * Defines a fixed set of errors reported to the requestor, each pairing a numeric code, held as
 * text, with a message. Each code string comes from a companion Long constant through toString, so
 * CHALLENGE_TIMEOUT (202) gives errorCode "202". Because this is a sealed class of data objects, a
 * when over it can be exhaustive, and each case prints as its own name.
 */
package com.garsatia.core.transaction.errors

import androidx.annotation.Keep

sealed class ErrorsToRequestor(val errorCode: String, val errorMessage: String) {
    data object AuthenticationRequestFailure : ErrorsToRequestor(
        AUTHENTICATION_REQUEST_FAILURE_CODE.toString(),
        "Failed to authenticate"
    )
    data object WrongRequestError : ErrorsToRequestor(
        WRONG_REQUEST_ERROR_CODE.toString(),
        "Wrong Request"
    )
    data object VerificationFailure : ErrorsToRequestor(
        VERIFICATION_ATTEMPT_FAILED.toString(),
        "Failed to verify signature. Ending Challenge process."
    )
    data object TimeoutFailure : ErrorsToRequestor(
        CHALLENGE_TIMEOUT.toString(),
        "There was a timeout error. Ending challenge process."
    )

    /**
     * This is the only case with an extra member: its message speaks of a general runtime error,
     * while the method below supplies a separate, shorter timeout text.
     */
    data object RuntimeFailure : ErrorsToRequestor(
        CHALLENGE_RUNTIME_ERROR.toString(),
        "There was a runtime error. Ending challenge process."
    ) {
        fun getRunTimeTimedOutErrorMessage() = "Timeout"
    }

    data object ProtocolFailure : ErrorsToRequestor(
        CHALLENGE_PROTOCOL_ERROR.toString(),
        "There was a protocol error. Ending challenge process."
    )
    @Keep
    companion object {
        const val AUTHENTICATION_REQUEST_FAILURE_CODE = 1L
        const val WRONG_REQUEST_ERROR_CODE = 100L
        const val WRONG_REQUEST_DETAILS_ERROR_CODE = 101L
        const val AUTHENTICATION_DENIED = 102L
        const val VERIFICATION_ATTEMPT_FAILED = 103L
        const val VERIFICATION_REJECTED = 104L
        const val VERIFICATION_ACCOUNT_ERROR = 105L
        const val AUTHENTICATION_DENIED_ERROR = 106L
        const val CHALLENGE_DENIED = 200L
        const val CHALLENGE_CANCELLED = 201L
        const val CHALLENGE_TIMEOUT = 202L
        const val CHALLENGE_PROTOCOL_ERROR = 203L
        const val CHALLENGE_RUNTIME_ERROR = 204L
    }
}
