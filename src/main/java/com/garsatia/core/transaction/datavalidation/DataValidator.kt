/*
 * Checks a received challenge response message, field by field, against the values from the
 * request and response that came before it, and reduces the outcome to one pass or fail flag plus
 * one error message. A caller starts a run with initValidation, chains the validate methods (each
 * returns this), and reads the outcome from validateData. Every step writes to the same
 * ValidationResult. The first failing check sets validation to false and fills errorResponse, and
 * each later check except validateMessageVersion returns at once, so that first error is the one
 * reported. Only validateBase64UrlString leaves the shared result alone and returns its own
 * Boolean.
 */
package com.garsatia.core.transaction.datavalidation

import androidx.annotation.Keep
import com.garsatia.core.transaction.datavalidation.DataValidatorContract.ErrorMessage
import com.garsatia.core.transaction.datavalidation.DataValidatorContract.ValidationResult
import com.garsatia.core.transaction.errors.ErrorsToRequestor
import com.garsatia.core.transaction.errors.ThreeDSErrors
import com.garsatia.core.transaction.model.repositories.MessageType
import com.garsatia.core.transaction.model.repositories.TransStatus
import com.garsatia.core.transaction.model.repositories.UiTypes
import com.garsatia.threeDS2.main.common.model.ChallengeResponseMessage
import com.garsatia.threeDS2.main.common.model.messageextension.MessageExtension
import com.garsatia.threeDS2.main.common.utils.Extensions
import com.garsatia.threeDS2.main.common.utils.logging.LogWrapperContract
import javax.inject.Inject

/**
 * The only dependency is the logger. The instance holds mutable state, so the outcome of one run
 * stays in place until initValidation resets it. Sharing one instance between overlapping runs
 * would mix their results.
 */
class DataValidator @Inject constructor(private val logger: LogWrapperContract) :
    DataValidatorContract {

    @Keep
    companion object {
        /**
         * Uses the fully qualified class name as the log tag, and falls back to the simple name
         * when canonicalName is null, which happens for local or anonymous classes.
         */
        val logTag = DataValidator::class.java.canonicalName ?: DataValidator::class.java.simpleName

        /**
         * These are the only accepted completion indicator values. The comparison is
         * case-sensitive, so "y" is not accepted.
         */
        private val yesNoValues = listOf("Y", "N")

        /**
         * An extension flagged as critical passes only if its name appears in this list, and the
         * list has one entry. For example, a critical extension named "other" fails, and one named
         * "valid" passes.
         */
        private val recognisedCriticalExtensionNames =
            listOf("valid")

        /**
         * Holds the two-digit codes "06" to "79". For example, "05" and "80" pass. "6" also
         * passes, because the list holds only the zero-padded form. A null UI type passes too,
         * because contains(null) finds nothing.
         */
        private val reservedUiTypeCodes =
            listOf("06", "07", "08", "09") + (10..79).map { it.toString() }

        /**
         * Holds the value strings of six TransStatus entries. A challenge response that carries
         * any of them is treated as a failed run.
         */
        private val errorTransStatuses = listOf(
            TransStatus.TechnicalError.value,
            TransStatus.AttemptNotAuthenticated.value,
            TransStatus.ChallengeRequired.value,
            TransStatus.ChallengeRequiredDecoupled.value,
            TransStatus.Rejected.value,
            TransStatus.InformationOnly.value
        )
    }

    /**
     * Holds the single result that every check reads and writes. validateData hands out this same
     * object rather than a copy, so any check run after validateData changes what the caller
     * already holds.
     */
    private val validationResult = ValidationResult()

    /**
     * Sets the result back to passing with no error. Without this call, a failure left from an
     * earlier run would make every guarded check return without doing anything.
     */
    override fun initValidation(): DataValidatorContract {
        logger.d(logTag, "Init the data Validator")
        validationResult.validation = true
        validationResult.errorResponse = null
        return this
    }

    /**
     * This check is not guarded by the current flag, so it always runs. If it fails, it replaces
     * any error an earlier check stored. Calling it first, right after initValidation, keeps the
     * first-error rule intact.
     */
    override fun validateMessageVersion(
        cresMessageVersion: String?, aReqMessageVersion: String?
    ): DataValidatorContract {
        // A version that is missing or empty in the response passes. For example, a response with
        // "2.1.0" and a request with "2.2.0" fails, while an empty response version passes even
        // when the request has one.
        if (cresMessageVersion != aReqMessageVersion && !cresMessageVersion.isNullOrEmpty()) {
            validationResult.validation = false
            validationResult.errorResponse = ErrorMessage(
                errorCode = ThreeDSErrors.MessageNumberNotSupported.errorCode,
                errorDescription = ThreeDSErrors.MessageNumberNotSupported.errorDescription,
                errorDetail = ThreeDSErrors.MessageNumberNotSupported.errorDetails,
                errorCodeToRequestor = ErrorsToRequestor.RuntimeFailure.errorCode,
                errorMessageToRequestor = ErrorsToRequestor.RuntimeFailure.errorMessage
            )
        }
        return this
    }

    /**
     * Compares the counter the ACS sent with the counter the SDK expects. A mismatch is reported
     * as a verification or decryption failure, not as a format error.
     */
    override fun validateChallengeResponseAcsCounterAToS(
        acsCounterAToS: String?, sdkCounterAToS: String?
    ): DataValidatorContract {
        // This guard appears on every check after the version check. Once validation is false or
        // null, the remaining checks become no-ops, and the error already stored is kept.
        if (validationResult.validation != true) return this
        if (acsCounterAToS != sdkCounterAToS && !acsCounterAToS.isNullOrEmpty()) {
            validationResult.validation = false
            validationResult.errorResponse = ErrorMessage(
                errorCode = ThreeDSErrors.VerificationOrDecryptionFailure.errorCode,
                errorDescription = ThreeDSErrors.VerificationOrDecryptionFailure.errorDescription,
                errorDetail = ThreeDSErrors.VerificationOrDecryptionFailure.errorDetails,
                errorCodeToRequestor = ErrorsToRequestor.RuntimeFailure.errorCode,
                errorMessageToRequestor = ErrorsToRequestor.RuntimeFailure.errorMessage
            )
        }
        return this
    }

    /**
     * Follows the same pattern as the other transaction ID checks. An empty or null ID in the
     * response passes, and only a present ID that differs from the one in the earlier response
     * fails.
     */
    override fun validateChallengeResponseAcsTransId(
        cresAcsTransId: String?, aresAcsTransId: String?
    ): DataValidatorContract {
        if (validationResult.validation != true) return this
        if (cresAcsTransId != aresAcsTransId && !cresAcsTransId.isNullOrEmpty()) {
            validationResult.validation = false
            validationResult.errorResponse = ErrorMessage(
                errorCode = ThreeDSErrors.UnrecognisedTransactionId.errorCode,
                errorDescription = ThreeDSErrors.UnrecognisedTransactionId.errorDescription,
                errorDetail = ThreeDSErrors.UnrecognisedTransactionId.errorDetails,
                errorCodeToRequestor = ErrorsToRequestor.RuntimeFailure.errorCode,
                errorMessageToRequestor = ErrorsToRequestor.RuntimeFailure.errorMessage
            )
        }
        return this
    }

    /**
     * Reports the same UnrecognisedTransactionId error as the ACS and SDK ID checks, so the error
     * alone does not show which of the three IDs differed.
     */
    override fun validateChallengeResponseThreeDsServerTransId(
        cresThreeDsServerTransId: String?, aresThreeDsServerTransId: String?
    ): DataValidatorContract {
        if (validationResult.validation != true) return this
        if (cresThreeDsServerTransId != aresThreeDsServerTransId && !cresThreeDsServerTransId.isNullOrEmpty()) {
            validationResult.validation = false
            validationResult.errorResponse = ErrorMessage(
                errorCode = ThreeDSErrors.UnrecognisedTransactionId.errorCode,
                errorDescription = ThreeDSErrors.UnrecognisedTransactionId.errorDescription,
                errorDetail = ThreeDSErrors.UnrecognisedTransactionId.errorDetails,
                errorCodeToRequestor = ErrorsToRequestor.RuntimeFailure.errorCode,
                errorMessageToRequestor = ErrorsToRequestor.RuntimeFailure.errorMessage
            )
        }
        return this
    }

    /**
     * Compares the SDK transaction ID echoed in the response with the one from the earlier
     * response. The rule for a missing value is the same as for the other two ID checks.
     */
    override fun validateChallengeResponseSdkTransId(
        cresSdkTransId: String?, aresSdkTransId: String?
    ): DataValidatorContract {
        if (validationResult.validation != true) return this
        if (cresSdkTransId != aresSdkTransId && !cresSdkTransId.isNullOrEmpty()) {
            validationResult.validation = false
            validationResult.errorResponse = ErrorMessage(
                errorCode = ThreeDSErrors.UnrecognisedTransactionId.errorCode,
                errorDescription = ThreeDSErrors.UnrecognisedTransactionId.errorDescription,
                errorDetail = ThreeDSErrors.UnrecognisedTransactionId.errorDetails,
                errorCodeToRequestor = ErrorsToRequestor.RuntimeFailure.errorCode,
                errorMessageToRequestor = ErrorsToRequestor.RuntimeFailure.errorMessage
            )
        }
        return this
    }

    /**
     * A null or empty indicator passes this check. Whether the indicator is required is decided
     * later by validateChallengeResponseRequiredFields, which fails when it is null or empty.
     */
    override fun validateChallengeResponseCompletionIndication(challengeCompletionInd: String?): DataValidatorContract {
        if (validationResult.validation != true) return this
        // When a value is present, only Y or N are accepted
        if (!yesNoValues.contains(challengeCompletionInd) && !challengeCompletionInd.isNullOrEmpty()) {
            validationResult.validation = false
            validationResult.errorResponse = ErrorMessage(
                errorCode = ThreeDSErrors.WrongFieldsFormat.errorCode,
                errorDescription = ThreeDSErrors.WrongFieldsFormat.errorDescription,
                errorDetail = ThreeDSErrors.WrongFieldsFormat.errorDetails,
                errorCodeToRequestor = ErrorsToRequestor.RuntimeFailure.errorCode,
                errorMessageToRequestor = ErrorsToRequestor.RuntimeFailure.errorMessage
            )
        }
        return this
    }

    /**
     * Fails only when the code falls in the reserved list. Unknown codes outside "06" to "79" are
     * not rejected here.
     */
    override fun validateChallengeResponseAcsUiType(acsUiType: String?): DataValidatorContract {
        if (validationResult.validation != true) return this

        if (reservedUiTypeCodes.contains(acsUiType)) {
            validationResult.validation = false
            validationResult.errorResponse = ErrorMessage(
                errorCode = ThreeDSErrors.WrongFieldsFormat.errorCode,
                errorDescription = ThreeDSErrors.WrongFieldsFormat.errorDescription,
                errorDetail = ThreeDSErrors.WrongFieldsFormat.errorDetails,
                errorCodeToRequestor = ErrorsToRequestor.RuntimeFailure.errorCode,
                errorMessageToRequestor = ErrorsToRequestor.RuntimeFailure.errorMessage
            )
        }
        return this
    }

    /**
     * Fails whenever the response carries one of the six listed statuses, which includes statuses
     * that the challenge flow can legitimately end with.
     */
    override fun validateChallengeResponseTransStatus(transStatus: String?): DataValidatorContract {
        if (validationResult.validation != true) return this

        if (errorTransStatuses.contains(transStatus)) {
            validationResult.validation = false
            // The protocol-side code, description and detail are left blank, and only the
            // requestor-facing RuntimeFailure fields are filled.
            validationResult.errorResponse = ErrorMessage(
                errorCode = "",
                errorDescription = "",
                errorDetail = "",
                errorCodeToRequestor = ErrorsToRequestor.RuntimeFailure.errorCode,
                errorMessageToRequestor = ErrorsToRequestor.RuntimeFailure.errorMessage
            )
        }
        return this
    }

    /**
     * The limit is measured in characters. For example, a 64-character text passes and a
     * 65-character text fails. A null text has its missing length passed through Extensions.orZero
     * before the comparison.
     */
    override fun validateChallengeResponseWhiteListingInfoText(whiteListingInfoText: String?): DataValidatorContract {
        if (validationResult.validation != true) return this
        if (Extensions.orZero(whiteListingInfoText?.length) > 64) {
            validationResult.validation = false
            validationResult.errorResponse = ErrorMessage(
                errorCode = ThreeDSErrors.WrongFieldsFormat.errorCode,
                errorDescription = ThreeDSErrors.WrongFieldsFormat.errorDescription,
                errorDetail = ThreeDSErrors.WrongFieldsFormat.errorDetails,
                errorCodeToRequestor = ErrorsToRequestor.RuntimeFailure.errorCode,
                errorMessageToRequestor = ErrorsToRequestor.RuntimeFailure.errorMessage
            )
        }
        return this
    }

    /**
     * A null value passes. An empty string also passes, because it neither ends with "=" nor
     * contains a character the pattern needs. For example, "abc-_" passes and "abc+" fails.
     */
    override fun validateChallengeResponseAcsHtml(acsHtml: String?): DataValidatorContract {
        if (validationResult.validation != true) return this
        if (null != acsHtml) {
            // The character class [//|/+|\s] matches "/", "|", "+" or any whitespace, so the regex
            // rejects any value holding one of them. Together with the trailing "=" check, this
            // lets only base64url-style text without padding through. The dots also match line
            // breaks, so a value with several of them is rejected too. The pattern is compiled
            // again on every call.
            if (acsHtml.endsWith("=") || ".*[//|/+|\\s]+.*".toRegex(RegexOption.DOT_MATCHES_ALL).matches(acsHtml)) {
                validationResult.validation = false
                validationResult.errorResponse = ErrorMessage(
                    errorCode = ThreeDSErrors.WrongFieldsFormat.errorCode,
                    errorDescription = ThreeDSErrors.WrongFieldsFormat.errorDescription,
                    errorDetail = ThreeDSErrors.WrongFieldsFormat.errorDetails,
                    errorCodeToRequestor = ErrorsToRequestor.RuntimeFailure.errorCode,
                    errorMessageToRequestor = ErrorsToRequestor.RuntimeFailure.errorMessage
                )
            }
        }
        return this
    }

    /**
     * Runs the same "=" suffix and character-class test as validateChallengeResponseAcsHtml,
     * applied to the refresh content. A null value skips the test.
     */
    override fun validateChallengeResponseAcsHtmlRefresh(acsHtmlRefresh: String?): DataValidatorContract {
        if (validationResult.validation != true) return this
        if (null != acsHtmlRefresh) {
            // This pattern is compiled without DOT_MATCHES_ALL, so here the dots do not cross line
            // breaks, unlike in the acsHtml check above.
            if (acsHtmlRefresh.endsWith("=") || ".*[//|/+|\\s]+.*".toRegex().matches(acsHtmlRefresh)) {
                validationResult.validation = false
                validationResult.errorResponse = ErrorMessage(
                    errorCode = ThreeDSErrors.WrongFieldsFormat.errorCode,
                    errorDescription = ThreeDSErrors.WrongFieldsFormat.errorDescription,
                    errorDetail = ThreeDSErrors.WrongFieldsFormat.errorDetails,
                    errorCodeToRequestor = ErrorsToRequestor.RuntimeFailure.errorCode,
                    errorMessageToRequestor = ErrorsToRequestor.RuntimeFailure.errorMessage
                )
            }
        }
        return this
    }

    /**
     * Takes a count rather than the list itself. For example, 10 extensions pass and 11 fail. Zero
     * or a negative count passes.
     */
    override fun validateMessageExtensions(messageExtensions: Int): DataValidatorContract {
        if (validationResult.validation != true) return this
        logger.d(logTag, "Validating Message Extensions")
        if (messageExtensions > 10) {
            logger.d(logTag, "Validation failed in validateMessageExtensions")
            validationResult.validation = false
            validationResult.errorResponse = ErrorMessage(
                errorCode = ThreeDSErrors.WrongFieldsFormat.errorCode,
                errorDescription = ThreeDSErrors.WrongFieldsFormat.errorDescription,
                errorDetail = ThreeDSErrors.WrongFieldsFormat.errorDetails,
                errorCodeToRequestor = ErrorsToRequestor.RuntimeFailure.errorCode,
                errorMessageToRequestor = ErrorsToRequestor.RuntimeFailure.errorMessage
            )
        }
        return this
    }

    /**
     * A null list passes, and so does an empty list, because all returns true on no elements.
     */
    override fun validateMessageExtensionsNames(messageExtensions: List<MessageExtension>?): DataValidatorContract {
        if (validationResult.validation != true) return this
        logger.d(logTag, "Validating Message Extensions Names")
        messageExtensions?.let {
            // A null name counts as length zero through orEmpty. A name of 65 characters fails the
            // whole list.
            val areValid = it.all { ext -> ext.name.orEmpty().length <= 64 }
            if (!areValid) {
                logger.d(logTag, "Validation failed in validateMessageExtensionsNames")
                validationResult.validation = false
                validationResult.errorResponse = ErrorMessage(
                    errorCode = ThreeDSErrors.WrongFieldsFormat.errorCode,
                    errorDescription = ThreeDSErrors.WrongFieldsFormat.errorDescription,
                    errorDetail = ThreeDSErrors.WrongFieldsFormat.errorDetails,
                    errorCodeToRequestor = ErrorsToRequestor.RuntimeFailure.errorCode,
                    errorMessageToRequestor = ErrorsToRequestor.RuntimeFailure.errorMessage
                )
            }
        }
        return this
    }

    /**
     * Applies the same 64-character limit as the name check, this time to each extension's id. A
     * null id counts as empty and passes.
     */
    override fun validateMessageExtensionsIds(messageExtensions: List<MessageExtension>?): DataValidatorContract {
        if (validationResult.validation != true) return this
        logger.d(logTag, "Validating Message Extensions ID's")
        messageExtensions?.let {
            val areValid = it.all { ext -> ext.id.orEmpty().length <= 64 }
            if (!areValid) {
                logger.d(logTag, "Validation failed in validateMessageExtensionsIds")
                validationResult.validation = false
                validationResult.errorResponse = ErrorMessage(
                    errorCode = ThreeDSErrors.WrongFieldsFormat.errorCode,
                    errorDescription = ThreeDSErrors.WrongFieldsFormat.errorDescription,
                    errorDetail = ThreeDSErrors.WrongFieldsFormat.errorDetails,
                    errorCodeToRequestor = ErrorsToRequestor.RuntimeFailure.errorCode,
                    errorMessageToRequestor = ErrorsToRequestor.RuntimeFailure.errorMessage
                )
            }
        }
        return this
    }

    /**
     * Extensions that are not critical are never rejected here, whatever their name, and neither
     * are extensions whose criticality flag is null.
     */
    override fun validateMessageExtensionsCriticality(messageExtensions: List<MessageExtension>?): DataValidatorContract {
        if (validationResult.validation != true) return this
        logger.d(logTag, "Validating Message Extensions data")
        messageExtensions?.let {
            // An extension passes if its indicator is anything other than true, or if its name is
            // in the recognised list. For example, a critical extension with a null name fails.
            val areValid = it.all { ext ->
                ext.criticalityIndicator != true || ext.name in recognisedCriticalExtensionNames
            }
            if (!areValid) {
                logger.d(logTag, "Validation failed in validateMessageExtensionsCriticality")
                validationResult.validation = false
                validationResult.errorResponse = ErrorMessage(
                    errorCode = ThreeDSErrors.CriticalMessageExtensionNotRecognised.errorCode,
                    errorDescription = ThreeDSErrors.CriticalMessageExtensionNotRecognised.errorDescription,
                    errorDetail = ThreeDSErrors.CriticalMessageExtensionNotRecognised.errorDetails,
                    errorCodeToRequestor = ErrorsToRequestor.RuntimeFailure.errorCode,
                    errorMessageToRequestor = ErrorsToRequestor.RuntimeFailure.errorMessage
                )
            }
        }
        return this
    }

    /**
     * A null list or a null data object passes. Missing name or value parts count as zero length.
     */
    override fun validateMessageExtensionsData(messageExtensions: List<MessageExtension>?): DataValidatorContract {
        if (validationResult.validation != true) return this

        logger.d(logTag, "Validating Message Extensions data")
        messageExtensions?.let {
            // The limit applies to the sum of the two lengths for each extension. For example, a
            // name of 59 characters and a value of 8000 characters total 8059 and pass, while 8060
            // fails.
            val areValid =
                it.all { ex -> ex.data?.name.orEmpty().length + ex.data?.value.orEmpty().length <= 8059 }
            if (!areValid) {
                logger.d(logTag, "Validation failed in validateMessageExtensionsData")
                validationResult.validation = false
                validationResult.errorResponse = ErrorMessage(
                    errorCode = ThreeDSErrors.WrongFieldsFormat.errorCode,
                    errorDescription = ThreeDSErrors.WrongFieldsFormat.errorDescription,
                    errorDetail = ThreeDSErrors.WrongFieldsFormat.errorDetails,
                    errorCodeToRequestor = ErrorsToRequestor.RuntimeFailure.errorCode,
                    errorMessageToRequestor = ErrorsToRequestor.RuntimeFailure.errorMessage
                )
            }
        }
        return this
    }

    /**
     * This is the only check that reports ProtocolFailure to the requestor. All the others report
     * RuntimeFailure.
     */
    override fun validateMessageType(messageType: String?): DataValidatorContract {
        if (validationResult.validation != true) return this
        logger.d(logTag, "Validating Message Type")
        // CRES and ERRO pass, and a null or empty type also passes. For example, "AReq" fails,
        // assuming it is not the value of either enum entry.
        if (!(messageType == MessageType.CRES.value || messageType == MessageType.ERRO.value) && !messageType.isNullOrEmpty()) {
            logger.d(logTag, "Validation failed in validateMessageType")
            validationResult.validation = false
            validationResult.errorResponse = ErrorMessage(
                errorCode = ThreeDSErrors.MessageInvalidFailure.errorCode,
                errorDescription = ThreeDSErrors.MessageInvalidFailure.errorDescription,
                errorDetail = ThreeDSErrors.MessageInvalidFailure.errorDetails,
                errorCodeToRequestor = ErrorsToRequestor.ProtocolFailure.errorCode,
                errorMessageToRequestor = ErrorsToRequestor.ProtocolFailure.errorMessage
            )
        }
        return this
    }

    /**
     * Rejects an optional field only when it is present as an empty string. A null field is never
     * rejected, because null compared with "" is unequal.
     */
    override fun validateChallengeResponseOptionalFields(challengeResponse: ChallengeResponseMessage): DataValidatorContract {
        if (validationResult.validation != true) return this
        logger.d(logTag, "Validating Challenge Response optional fields")

        // Eight fields are tested here. The three challengeInfo header, label and text fields are
        // not part of this rule.
        val areValid =
            (challengeResponse.challengeInfoTextIndicator != "" && challengeResponse.expandInfoLabel != "" && challengeResponse.expandInfoText != "" && challengeResponse.oobAppLabel != "" && challengeResponse.oobAppURL != "" && challengeResponse.whitelistingInfoText != "" && challengeResponse.whyInfoLabel != "" && challengeResponse.whyInfoText != "")

        // Logs whether each of eleven fields differs from "", including the three header, label
        // and text fields that the rule above ignores, which helps explain a failure.
        logger.d(
            logTag,
            "${challengeResponse.challengeInfoHeader != ""}, ${challengeResponse.challengeInfoLabel != ""},${challengeResponse.challengeInfoText != ""},${challengeResponse.challengeInfoTextIndicator != ""},${challengeResponse.expandInfoLabel != ""},${challengeResponse.expandInfoText != ""},${challengeResponse.oobAppLabel != ""},${challengeResponse.oobAppURL != ""},${challengeResponse.whitelistingInfoText != ""},${challengeResponse.whyInfoLabel != ""},${challengeResponse.whyInfoText != ""},"
        )
        if (!areValid) {
            logger.d(logTag, "Validation failed in validateChallengeResponseOptionalFields")
            validationResult.validation = false
            validationResult.errorResponse = ErrorMessage(
                errorCode = ThreeDSErrors.WrongFieldsFormat.errorCode,
                errorDescription = ThreeDSErrors.WrongFieldsFormat.errorDescription,
                errorDetail = ThreeDSErrors.WrongFieldsFormat.errorDetails,
                errorCodeToRequestor = ErrorsToRequestor.RuntimeFailure.errorCode,
                errorMessageToRequestor = ErrorsToRequestor.RuntimeFailure.errorMessage
            )
        }

        return this
    }

    /**
     * Unlike the optional-field check, this one works through isEmpty on the nested members, so a
     * member that is absent never triggers it.
     */
    override fun validateChallengeResponseConditionalFields(challengeResponse: ChallengeResponseMessage): DataValidatorContract {
        if (validationResult.validation != true) return this
        logger.d(logTag, "Validating Challenge Response conditional fields")

        // Fields that are present but empty are rejected; the ps image only fails when all its sizes are empty
        val areValid =
            !(Extensions.orFalse(challengeResponse.messageExtension?.isEmpty()) || Extensions.orFalse(challengeResponse.issuerImage?.extraHigh?.isEmpty()) || (Extensions.orFalse(challengeResponse.psImage?.medium?.isEmpty()) && Extensions.orFalse(challengeResponse.psImage?.high?.isEmpty()) && Extensions.orFalse(challengeResponse.psImage?.extraHigh?.isEmpty())) || Extensions.orFalse(challengeResponse.resendInformationLabel?.isEmpty()))

        // Any one empty member fails the whole check. The issuer image is judged only by its
        // extraHigh size, while the ps image fails only when all three of its sizes are empty.
        if (!areValid) {
            logger.d(
                logTag, "Validation failed in validateChallengeResponseConditionalFields"
            )
            validationResult.validation = false
            validationResult.errorResponse = ErrorMessage(
                errorCode = ThreeDSErrors.WrongFieldsFormat.errorCode,
                errorDescription = ThreeDSErrors.WrongFieldsFormat.errorDescription,
                errorDetail = ThreeDSErrors.WrongFieldsFormat.errorDetails,
                errorCodeToRequestor = ErrorsToRequestor.RuntimeFailure.errorCode,
                errorMessageToRequestor = ErrorsToRequestor.RuntimeFailure.errorMessage
            )
        }
        return this
    }

    /**
     * The rules depend on the completion indicator. "Y" requires the core identifiers and the
     * status. "N" requires the fields needed to draw the next challenge screen for the given UI
     * type. A missing indicator fails with RequiredDataElementMissing.
     */
    override fun validateChallengeResponseRequiredFields(challengeResponse: ChallengeResponseMessage): DataValidatorContract {
        if (validationResult.validation != true) return this
        logger.d(logTag, "Validating Challenge Response required fields")
        // This is evaluated before the when block but used only for "Y". It requires seven fields
        // to be non-empty, among them transStatus, which the "N" branch does not require.
        val transWhenYes =
            if (challengeResponse.challengeCompletionInd == "Y") !(challengeResponse.transStatus.isNullOrEmpty() || challengeResponse.messageVersion.isNullOrEmpty() || challengeResponse.acsTransID.isNullOrEmpty() || challengeResponse.sdkTransID.isNullOrEmpty() || challengeResponse.threeDSServerTransID.isNullOrEmpty() || challengeResponse.acsCounterAtoS.isNullOrEmpty() || challengeResponse.messageType.isNullOrEmpty()) else false

        // For example, "Y" with every identifier set but transStatus null gives false. "Z" gives
        // true through the else branch.
        val areValid = when (challengeResponse.challengeCompletionInd) {
            "Y" -> transWhenYes
            "N" -> {
                // Because && binds tighter than ||, the first term means "HTML type and acsHTML
                // empty". For example, a TEXT type with an empty submitAuthenticationLabel fails,
                // an OOB type needs oobContinueLabel, challengeInfoHeader and challengeInfoText,
                // and the select types also need challengeSelectInfo.
                !(challengeResponse.acsUiType == UiTypes.HTML.value && challengeResponse.acsHTML.isNullOrEmpty() || challengeResponse.acsUiType.isNullOrEmpty() || challengeResponse.messageVersion.isNullOrEmpty() || challengeResponse.acsTransID.isNullOrEmpty() || challengeResponse.sdkTransID.isNullOrEmpty() || challengeResponse.acsCounterAtoS.isNullOrEmpty() || challengeResponse.threeDSServerTransID.isNullOrEmpty() || challengeResponse.messageType.isNullOrEmpty() || (challengeResponse.acsUiType == UiTypes.OOB.value && challengeResponse.oobContinueLabel.isNullOrEmpty()) || ((challengeResponse.acsUiType == UiTypes.TEXT.value || challengeResponse.acsUiType == UiTypes.SINGLE_SELECT.value || challengeResponse.acsUiType == UiTypes.MULTI_SELECT.value) && challengeResponse.submitAuthenticationLabel.isNullOrEmpty()) || (!challengeResponse.oobContinueLabel.isNullOrEmpty() && Extensions.isNull(challengeResponse.challengeInfoHeader) && Extensions.isNull(challengeResponse.challengeInfoText)) || (!challengeResponse.submitAuthenticationLabel.isNullOrEmpty() && Extensions.isNull(
                        challengeResponse.challengeInfoHeader
                    ) && Extensions.isNull(challengeResponse.challengeInfoText) && Extensions.isNull(challengeResponse.challengeInfoLabel)) || (challengeResponse.challengeInfoHeader.isNullOrEmpty() && listOf(
                        UiTypes.TEXT.value, UiTypes.SINGLE_SELECT.value, UiTypes.MULTI_SELECT.value
                    ).contains(challengeResponse.acsUiType)) || (challengeResponse.challengeInfoLabel.isNullOrEmpty() && listOf(
                        UiTypes.TEXT.value, UiTypes.SINGLE_SELECT.value, UiTypes.MULTI_SELECT.value
                    ).contains(challengeResponse.acsUiType)) || (challengeResponse.challengeInfoText.isNullOrEmpty() && listOf(
                        UiTypes.TEXT.value, UiTypes.SINGLE_SELECT.value, UiTypes.MULTI_SELECT.value
                    ).contains(challengeResponse.acsUiType)) || ((challengeResponse.acsUiType == UiTypes.SINGLE_SELECT.value || challengeResponse.acsUiType == UiTypes.MULTI_SELECT.value) && challengeResponse.challengeSelectInfo.isNullOrEmpty()) || (challengeResponse.acsUiType == UiTypes.OOB.value && challengeResponse.challengeInfoHeader.isNullOrEmpty()) || (challengeResponse.acsUiType == UiTypes.OOB.value && challengeResponse.challengeInfoText.isNullOrEmpty()))
            }
            // A missing or empty indicator counts as a missing required element, even though
            // validateChallengeResponseCompletionIndication lets it through.
            null, "" -> false
            else -> {
                true // other indicator values are not checked here
            }
        }
        // Every failure in this method is reported as RequiredDataElementMissing, so the error
        // does not say which field was absent.
        if (!areValid) {
            logger.d(logTag, "Validation failed in validateChallengeResponseRequiredFields")
            validationResult.validation = false
            validationResult.errorResponse = ErrorMessage(
                errorCode = ThreeDSErrors.RequiredDataElementMissing.errorCode,
                errorDescription = ThreeDSErrors.RequiredDataElementMissing.errorDescription,
                errorDetail = ThreeDSErrors.RequiredDataElementMissing.errorDetails,
                errorCodeToRequestor = ErrorsToRequestor.RuntimeFailure.errorCode,
                errorMessageToRequestor = ErrorsToRequestor.RuntimeFailure.errorMessage
            )
        }
        return this
    }

    /**
     * Stands alone: it returns its verdict directly and ignores both the shared result and the
     * current flag.
     */
    override fun validateBase64UrlString(base64Url: String?): Boolean {
        return Extensions.orFalse(base64Url?.let {
            // Differs from the acsHtml checks by also rejecting the empty string. For example,
            // "abc" gives true, "" gives false, and "ab=" gives false.
            !it.endsWith("=") && !".*[//|/+|\\s]+.*".toRegex().matches(it) && it != ""
        })
    }

    /**
     * Returns the shared result as it stands. If no check has failed since initValidation,
     * validation is true and errorResponse is null.
     */
    override fun validateData(): ValidationResult {
        return validationResult
    }
}
