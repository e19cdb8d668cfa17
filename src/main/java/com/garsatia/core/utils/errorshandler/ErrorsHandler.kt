/*
 * Turns a failure in the challenge flow into callbacks. handleError sorts the exception by type
 * and sends protocol errors through generateChallengeEvent, which the contract also offers for
 * building an event from raw fields. Both callbacks are optional, and a null one is skipped. The
 * ACS callback runs before the requestor callback. Missing error message fields become empty
 * strings, except the transaction ID, which stays nullable.
 */
package com.garsatia.core.utils.errorshandler

import androidx.annotation.Keep
import com.garsatia.core.transaction.challenge.ChallengeManagerContract.ChallengeFlowEvents
import com.garsatia.core.transaction.errors.ErrorException
import com.garsatia.core.transaction.errors.ErrorsToRequestor
import com.garsatia.core.transaction.errors.ProtocolErrorEventImpl
import com.garsatia.core.transaction.errors.RuntimeErrorEventImpl
import com.garsatia.core.transaction.events.CompletionEvent
import com.garsatia.threeDS2.main.common.utils.logging.LogWrapperContract
import javax.inject.Inject

/**
 * An [ErrorException] carries a 3DS protocol error: it goes to the ACS as an error message and to
 * the requestor as the event its requestor code names. Any other exception reaches the requestor
 * as a runtime error.
 */
internal class ErrorsHandler @Inject constructor(
    private val logger: LogWrapperContract
) : ErrorsHandlerContract {

    /**
     * Callers pass null for an action they do not need. The ACS action gets the error message
     * fields in this order: code, component, description, details, message type.
     */
    override fun handleError(
        error: Exception,
        acsAction: ((errorCode: String, errorComponent: String, errorDescription: String, errorDetails: String, errorMessageType: String) -> Unit)?,
        requestorAction: ((event: ChallengeFlowEvents) -> Unit)?
    ) {
        logger.e(TAG, "challenge error: ${error.message}")
        // Only an ErrorException carries an errorMessage, so only this branch calls both actions.
        if (error is ErrorException) {
            val errorMessage = error.errorMessage
            // orEmpty keeps the callback arguments non-null when the message leaves a field unset.
            acsAction?.invoke(
                errorMessage.errorCode.orEmpty(),
                errorMessage.errorComponent.orEmpty(),
                errorMessage.errorDescription.orEmpty(),
                errorMessage.errorDetails.orEmpty(),
                errorMessage.errorMessageType.orEmpty()
            )
            // The event kind comes from the exception's own errorCode, not from the message's
            // errorCode. For example, a requestor code equal to TimeoutFailure's gives TimedOut,
            // and the message fields are dropped.
            requestorAction?.invoke(
                generateChallengeEvent(
                    errorCode = errorMessage.errorCode.orEmpty(),
                    errorComponent = errorMessage.errorComponent.orEmpty(),
                    errorDescription = errorMessage.errorDescription.orEmpty(),
                    errorDetails = errorMessage.errorDetails.orEmpty(),
                    errorMessageType = errorMessage.errorMessageType.orEmpty(),
                    messageVersionNumber = errorMessage.messageVersionNumber.orEmpty(),
                    requestorErrorCode = error.errorCode,
                    requestorErrorMessage = error.errorDescription.orEmpty(),
                    transactionId = errorMessage.transactionID
                )
            )
        } else {
            // The ACS is not told about other exceptions. An exception with no message text falls
            // back to the RuntimeFailure default text.
            requestorAction?.invoke(
                ChallengeFlowEvents.RuntimeError(
                    RuntimeErrorEventImpl(
                        ErrorsToRequestor.RuntimeFailure.errorCode,
                        error.message ?: ErrorsToRequestor.RuntimeFailure.errorMessage
                    )
                )
            )
        }
    }

    /**
     * The requestor code decides the event: a protocol failure carries the error message, a
     * timeout ends the challenge as timed out, any other code is a runtime error.
     */
    override fun generateChallengeEvent(
        errorCode: String,
        errorComponent: String,
        errorDescription: String,
        errorDetails: String,
        errorMessageType: String,
        messageVersionNumber: String,
        requestorErrorCode: String,
        requestorErrorMessage: String,
        transactionId: String?
    ): ChallengeFlowEvents = when (requestorErrorCode) {
        // This is the only branch that keeps the error message fields. The TimedOut and
        // RuntimeError branches discard them.
        ErrorsToRequestor.ProtocolFailure.errorCode -> ChallengeFlowEvents.ProtocolError(
            ProtocolErrorEventImpl(
                transactionId,
                ChallengeErrorMessage(
                    transactionID = transactionId,
                    errorCode = errorCode,
                    errorComponent = errorComponent,
                    errorDescription = errorDescription,
                    errorDetails = errorDetails,
                    errorMessageType = errorMessageType,
                    messageVersionNumber = messageVersionNumber
                )
            )
        )

        // The error message's transaction ID becomes the sdkTransactionId of the completion event,
        // and it may be null.
        ErrorsToRequestor.TimeoutFailure.errorCode -> ChallengeFlowEvents.TimedOut(
            CompletionEvent(sdkTransactionId = transactionId)
        )

        else -> ChallengeFlowEvents.RuntimeError(
            RuntimeErrorEventImpl(requestorErrorCode, requestorErrorMessage)
        )
    }

    @Keep
    companion object {
        /**
         * canonicalName is null for local and anonymous classes, hence the simpleName fallback.
         */
        private val TAG = ErrorsHandler::class.java.canonicalName
            ?: ErrorsHandler::class.java.simpleName
    }
}
