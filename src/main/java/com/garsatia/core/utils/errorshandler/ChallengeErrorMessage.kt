package com.garsatia.core.utils.errorshandler

import com.ul.emvco3ds.sdk.spec.ErrorMessage

/**
 * Implementation of [ErrorMessage]
 *
 * @property errorCode The error code.
 * @property errorComponent The component from the error.
 * @property errorDescription The description from the error.
 * @property errorDetails Extra details.
 * @property errorMessageType The 3DS errMsg type.
 * @property transactionID The unique id from the associated transaction.
 * @property messageVersionNumber The protocol version.
 */

class ChallengeErrorMessage(
    override val transactionID: String?,
    override val errorCode: String,
    override val errorComponent: String,
    override val errorDescription: String,
    override val errorDetails: String,
    override val errorMessageType: String,
    override val messageVersionNumber: String
) : ErrorMessage
