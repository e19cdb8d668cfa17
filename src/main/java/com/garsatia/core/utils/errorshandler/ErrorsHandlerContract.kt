package com.garsatia.core.utils.errorshandler

import com.garsatia.core.transaction.challenge.ChallengeManagerContract.ChallengeFlowEvents

/**
 * Class to handle errors based in different [Exception] we received
 *
 */

interface ErrorsHandlerContract {
    /**
     * Method to handle errors depending on which error we have.
     *
     * @param error the current [Exception] we received.
     * @param acsAction the [ErrorMessage] method
     * @param requestorAction the [ChallengeFlowEvents] method
     */
    fun handleError(error: Exception, acsAction: ((errorCode: String, errorComponent: String, errorDescription: String, errorDetails: String, errorMessageType: String) -> Unit)?, requestorAction: ((event: ChallengeFlowEvents) -> Unit)?)

    /**
     * Builds a [ChallengeFlowEvents] from the given error data.
     */
    fun generateChallengeEvent(errorCode: String, errorComponent: String, errorDescription: String, errorDetails: String, errorMessageType: String, messageVersionNumber: String, requestorErrorCode: String, requestorErrorMessage: String, transactionId: String?): ChallengeFlowEvents
}
