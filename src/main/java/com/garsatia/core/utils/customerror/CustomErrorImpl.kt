package com.garsatia.core.utils.customerror

import com.garsatia.core.transaction.errors.ErrorsToRequestor

/**
 * Implementation of [CustomError] used to map the SDK exceptions.
 * This is used to map an established code to the requestor and the app.
 *
 * This class should be seen as the main place for exception mapping.
 *
 * @property _additionalData the data attached to the exception
 * @property _expectedCode the SDK code
 * @property _requestorErrorCode the requestor code
 * @property _requestorErrorMessage the requestor message
 * @property _exception the wrapped exception
 *
 */

class CustomErrorImpl(
    private val _additionalData: Any?,
    private val _expectedCode: String = "101",
    private val _requestorErrorCode: String = ErrorsToRequestor.ProtocolFailure.errorCode,
    private val _requestorErrorMessage: String = ErrorsToRequestor.ProtocolFailure.errorMessage,
    private val _exception: Throwable
) : Exception(), CustomError {

    /**
     * Returns the constructor's additional data unchanged; null when none was given.
     */
    override val data
        get() = _additionalData

    /**
     * SDK-side code, "101" unless the caller passes another value.
     */
    override val errorCode: String
        get() = _expectedCode

    /**
     * Defaults to the ProtocolFailure code from ErrorsToRequestor when no requestor code is given.
     */
    override val requestorCode: String
        get() = _requestorErrorCode

    override val requestorMessage: String
        get() = _requestorErrorMessage

    /**
     * The wrapped cause, kept apart from this Exception itself, which has no message or cause set.
     */
    override val error: Throwable
        get() = _exception

}
