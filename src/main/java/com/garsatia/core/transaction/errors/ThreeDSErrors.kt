package com.garsatia.core.transaction.errors

import kotlin.jvm.JvmStatic

/*
 * This contains possible Error Code, Error Description and Error Detail fields
 * as per the 3DS Protocol Specification.
 */
object ThreeDSErrors {

    /**
     * Sealed, so every subclass must be in this package and module, and a when over SdkToAcsErrors
     * can be exhaustive. Each subclass here is a data object: there is one instance per error, and
     * toString prints the object's name.
     */
    sealed class SdkToAcsErrors(
        val errorCode: String,
        val errorDescription: String,
        val errorDetails: String
    )

    /**
     * Message received invalid
     */
    const val MESSAGE_RECEIVED_INVALID = "101"
    /**
     * These are const vals, so their values are inlined into callers when compiled. Changing any
     * code or text here needs those callers rebuilt to take effect.
     */
    const val MESSAGE_RECEIVED_INVALID_DESCRIPTION =
        "One of the following: • Message is not AReq, ARes, CReq, CRes, PReq, PRes, RReq, or RRes " +
                "• Valid Message Type is sent to or from an inappropriate component (such as AReq message being sent to the 3DS Server) " +
                "• Message not recognised"
    const val MESSAGE_RECEIVED_INVALID_DETAILS = "One of the following:" +
            "• Invalid Message Type • Invalid Message for the receiving component • Invalid Formatted Message"

    /**
     * Message version number not supported
     */
    const val MESSAGE_VERSION_NUMBER_NOT_SUPPORTED = "102"
    const val MESSAGE_VERSION_NUMBER_NOT_SUPPORTED_DESCRIPTION =
        "All supported Protocol Version Numbers in a comma delimited list"
    const val MESSAGE_VERSION_NUMBER_NOT_SUPPORTED_DETAILS =
        "Message Version Number received is not valid for the receiving component"

    /**
     * Message limit exceeded
     */
    const val MESSAGE_LIMIT_EXCEEDED = "103"

    /**
     * Required data element is missing
     */
    const val REQUIRES_DATA_ELEMENT_IS_MISSING = "201"
    const val REQUIRES_DATA_ELEMENT_IS_MISSING_DESCRIPTION =
        "A message element required as defined in Table A.1 is missing from the message."
    const val REQUIRES_DATA_ELEMENT_IS_MISSING_DETAILS =
        "Name of required element(s) that was omitted; if more than one element is detected, this is a comma delimited list. Parent Example: messageType Parent/Child Example: acctInfo.chAccAgeInd"

    /**
     * Critical message extension not recognized
     */
    const val CRITICAL_MESSAGE_NOT_RECOGNISED = "202"
    const val CRITICAL_MESSAGE_NOT_RECOGNISED_DESCRIPTION = "Critical message extension not recognised"
    const val CRITICAL_MESSAGE_NOT_RECOGNISED_DETAILS =
        "ID of critical Message Extension(s) that was not recognised; if more than one extension is detected, this is a comma delimited list of message identifiers that were not recognised."

    /**
     * Format of one or more elements is invalid according to the specification.
     */
    const val WRONG_FIELDS_FORMAT = "203"
    const val WRONG_FIELDS_FORMAT_DESCRIPTION =
        "Data element not in the required format or value is invalid as defined in Table A.1, or " +
                "Message Version Number does not match the value set by the 3DS Server in the AReq message, or " +
                "Data element is present in a message where the conditional inclusion does not apply."
    const val WRONG_FIELDS_FORMAT_DETAILS = "Name of invalid element(s); if more than one invalid data element is detected, this is a comma delimited list"


    /**
     * Duplicated data element is present in the message; there is more than one data element of the same name.
     */
    const val DUPLICATE_DATA_ELEMENT = "204"

    /**
     * Transaction ID not recognized
     */
    const val TRANSACTION_ID_NOT_RECOGNISED = "301"
    const val TRANSACTION_ID_NOT_RECOGNISED_DESCRIPTION =
        "Transaction ID received is not valid for the receiving component"
    const val TRANSACTION_ID_NOT_RECOGNISED_DETAILS =
        "The Transaction ID received was invalid. Invalid meaning Transaction ID not recognised, or Transaction ID is recognised as a duplicate."


    /**
     * Data decryption failure
     */
    const val VERIFICATION_OR_DECRYPTION_FAILURE = "302"
    const val VERIFICATION_OR_DECRYPTION_FAILURE_DESCRIPTION =
        "Data could not be decrypted by the receiving system due to technical or other reason"
    const val VERIFICATION_OR_DECRYPTION_FAILURE_DETAILS = "Description of the failure"


    /**
     * Access denied due to invalid endpoint
     */
    const val ACCESS_DENIED_INVALID_END_POINT = "303"

    /**
     * ISO code invalid
     */
    const val ISO_CODE_INVALID = "304"

    /**
     * Transaction data is not valid
     */
    const val TRANSACTION_DATA_NOT_VALID = "305"

    /**
     * Transaction timed out
     */
    const val TRANSACTION_TIMEOUT = "402"
    const val TRANSACTION_TIMEOUT_DESCRIPTION = "Transaction timed-out"
    const val TRANSACTION_TIMEOUT_DETAILS = "Timeout expiry reached for the transaction as defined in Section 5.5."

    /**
     * Temporary system failure
     */
    const val TRANSIENT_SYSTEM_FAILURE = "403"

    /**
     * Permanent system failure
     */
    const val PERMANENT_SYSTEM_FAILURE = "404"

    /**
     * Connection failure
     */
    const val SYSTEM_CONNECTION_FAILURE = "405"


    /**
     * Message received invalid
     */
    data object MessageInvalidFailure : SdkToAcsErrors(
        errorCode = MESSAGE_RECEIVED_INVALID,
        errorDescription = MESSAGE_RECEIVED_INVALID_DESCRIPTION,
        errorDetails = MESSAGE_RECEIVED_INVALID_DETAILS
    )

    /**
     * Message version number not supported
     */
    data object MessageNumberNotSupported : SdkToAcsErrors(
        errorCode = MESSAGE_VERSION_NUMBER_NOT_SUPPORTED,
        errorDescription = MESSAGE_VERSION_NUMBER_NOT_SUPPORTED_DESCRIPTION,
        errorDetails = MESSAGE_VERSION_NUMBER_NOT_SUPPORTED_DETAILS
    )

    /**
     * Required data element is missing
     */
    data object RequiredDataElementMissing : SdkToAcsErrors(
        errorCode = REQUIRES_DATA_ELEMENT_IS_MISSING,
        errorDescription = REQUIRES_DATA_ELEMENT_IS_MISSING_DESCRIPTION,
        errorDetails = REQUIRES_DATA_ELEMENT_IS_MISSING_DETAILS
    )

    /**
     * Critical message extension not recognized
     */
    data object CriticalMessageExtensionNotRecognised : SdkToAcsErrors(
        errorCode = CRITICAL_MESSAGE_NOT_RECOGNISED,
        errorDescription = CRITICAL_MESSAGE_NOT_RECOGNISED_DESCRIPTION,
        errorDetails = CRITICAL_MESSAGE_NOT_RECOGNISED_DETAILS
    )

    /**
     * Format of one or more elements is invalid according to the specification.
     */
    data object WrongFieldsFormat : SdkToAcsErrors(
        errorCode = WRONG_FIELDS_FORMAT,
        errorDescription = WRONG_FIELDS_FORMAT_DESCRIPTION,
        errorDetails = WRONG_FIELDS_FORMAT_DETAILS
    )

    /**
     * Transaction ID not recognized
     */
    data object UnrecognisedTransactionId : SdkToAcsErrors(
        errorCode = TRANSACTION_ID_NOT_RECOGNISED,
        errorDescription = TRANSACTION_ID_NOT_RECOGNISED_DESCRIPTION,
        errorDetails = TRANSACTION_ID_NOT_RECOGNISED_DETAILS
    )

    /**
     * Data decryption failure
     */
    data object VerificationOrDecryptionFailure : SdkToAcsErrors(
        errorCode = VERIFICATION_OR_DECRYPTION_FAILURE,
        errorDescription = VERIFICATION_OR_DECRYPTION_FAILURE_DESCRIPTION,
        errorDetails = VERIFICATION_OR_DECRYPTION_FAILURE_DETAILS
    )

    /**
     * Transaction timed out
     */
    data object TransactionTimeout : SdkToAcsErrors(
        errorCode = TRANSACTION_TIMEOUT,
        errorDescription = TRANSACTION_TIMEOUT_DESCRIPTION,
        errorDetails = TRANSACTION_TIMEOUT_DETAILS
    )

    /**
     * One-character identifiers for the four protocol components. These are plain Strings and are
     * not part of errorCodes or trackError.
     */
    const val SDK = "C"
    const val ACS = "A"
    const val THREE_DS_SERVER = "S"
    const val DS = "D"

    /**
     * List of available Error Codes.
     */
    private val errorCodes = listOf(
        MESSAGE_RECEIVED_INVALID,
        MESSAGE_VERSION_NUMBER_NOT_SUPPORTED,
        MESSAGE_LIMIT_EXCEEDED,
        REQUIRES_DATA_ELEMENT_IS_MISSING,
        CRITICAL_MESSAGE_NOT_RECOGNISED,
        WRONG_FIELDS_FORMAT,
        DUPLICATE_DATA_ELEMENT,
        TRANSACTION_ID_NOT_RECOGNISED,
        VERIFICATION_OR_DECRYPTION_FAILURE,
        ACCESS_DENIED_INVALID_END_POINT,
        ISO_CODE_INVALID,
        TRANSACTION_DATA_NOT_VALID,
        TRANSACTION_TIMEOUT,
        TRANSIENT_SYSTEM_FAILURE,
        PERMANENT_SYSTEM_FAILURE,
        SYSTEM_CONNECTION_FAILURE
    )

    /**
     * Maps an ACS error code to its [SdkToAcsErrors]; codes without a match map to [MessageInvalidFailure].
     *
     * @param errorCode the error code received from the ACS.
     * @return the [SdkToAcsErrors] for the errorCode.
     */
    @JvmStatic
    fun trackError(errorCode: String): SdkToAcsErrors {
        // Matching is exact String equality against each object's errorCode, so input such as
        // "0101" or "101 " does not match. Only the eight codes below have a branch. Every other
        // input, including 103, 204 and 303 to 405, returns MessageInvalidFailure, so a caller
        // cannot tell an unmatched code from a real 101.
        return when (errorCode) {
            // Each branch reads the code from the object itself, so the mapping follows its
            // constant if that constant changes. The codes are distinct, so the order of the
            // branches does not affect the result.
            MessageInvalidFailure.errorCode -> MessageInvalidFailure
            MessageNumberNotSupported.errorCode -> MessageNumberNotSupported
            RequiredDataElementMissing.errorCode -> RequiredDataElementMissing
            CriticalMessageExtensionNotRecognised.errorCode -> CriticalMessageExtensionNotRecognised
            WrongFieldsFormat.errorCode -> WrongFieldsFormat
            UnrecognisedTransactionId.errorCode -> UnrecognisedTransactionId
            VerificationOrDecryptionFailure.errorCode -> VerificationOrDecryptionFailure
            TransactionTimeout.errorCode -> TransactionTimeout
            else -> MessageInvalidFailure
        }
    }

    /**
     * Returns errors list.
     *
     * @return List of Error Strings.
     */
    fun getErrorsList(): List<String> = errorCodes
}
