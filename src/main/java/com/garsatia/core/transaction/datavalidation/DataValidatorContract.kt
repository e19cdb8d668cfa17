/*
 * Declares a chainable validator for a challenge response message. Each check returns a
 * DataValidatorContract, so calls can be chained, and several checks take a pair of values to
 * compare. initValidation starts a chain, and validateData ends it with a ValidationResult that
 * holds a pass flag and an optional ErrorMessage. The code that implements the interface decides
 * what each check tests and how failures are combined.
 */
package com.garsatia.core.transaction.datavalidation

import com.garsatia.threeDS2.main.common.model.ChallengeResponseMessage
import com.garsatia.threeDS2.main.common.model.messageextension.MessageExtension

interface DataValidatorContract {
    /**
     * Holds five non-null error strings, all fixed at construction; the last two are the code and
     * message meant for the requestor.
     */
    class ErrorMessage(val errorCode: String,
                       val errorDescription: String,
                       val errorDetail: String,
                       val errorCodeToRequestor: String,
                       val errorMessageToRequestor: String)

    /**
     * A new result starts as a pass with no error. Its setters are internal, so only code in this
     * module can mark it as failed or attach an ErrorMessage.
     */
    class ValidationResult(validation: Boolean = true, errorResponse: ErrorMessage? = null) {
        var validation = validation
            internal set

        var errorResponse = errorResponse
            internal set
    }

    /**
     * Returns a DataValidatorContract, so a chain of checks can start from it.
     */
    fun initValidation(): DataValidatorContract

    fun validateMessageVersion(cresMessageVersion: String?,
                               aReqMessageVersion: String?): DataValidatorContract

    fun validateChallengeResponseAcsCounterAToS(acsCounterAToS: String?,
                                                sdkCounterAToS: String?): DataValidatorContract

    fun validateChallengeResponseAcsTransId(cresAcsTransId: String?,
                                            aresAcsTransId: String?): DataValidatorContract

    fun validateChallengeResponseThreeDsServerTransId(cresThreeDsServerTransId: String?,
                                                      aresThreeDsServerTransId: String?): DataValidatorContract

    fun validateChallengeResponseSdkTransId(cresSdkTransId: String?,
                                            aresSdkTransId: String?): DataValidatorContract

    fun validateChallengeResponseCompletionIndication(challengeCompletionInd: String?): DataValidatorContract

    fun validateChallengeResponseAcsUiType(acsUiType: String?): DataValidatorContract

    fun validateChallengeResponseTransStatus(transStatus: String?): DataValidatorContract

    fun validateChallengeResponseWhiteListingInfoText(whiteListingInfoText: String?): DataValidatorContract

    fun validateChallengeResponseAcsHtml(acsHtml: String?): DataValidatorContract

    fun validateChallengeResponseAcsHtmlRefresh(acsHtmlRefresh: String?): DataValidatorContract

    /**
     * Takes a count of message extensions, unlike the four extension checks below, which take the
     * list itself.
     */
    fun validateMessageExtensions(messageExtensions: Int): DataValidatorContract

    fun validateMessageExtensionsNames(messageExtensions: List<MessageExtension>?): DataValidatorContract

    fun validateMessageExtensionsIds(messageExtensions: List<MessageExtension>?): DataValidatorContract

    fun validateMessageExtensionsCriticality(messageExtensions: List<MessageExtension>?): DataValidatorContract

    fun validateMessageExtensionsData(messageExtensions: List<MessageExtension>?): DataValidatorContract

    fun validateMessageType(messageType: String?): DataValidatorContract

    fun validateChallengeResponseOptionalFields(challengeResponse: ChallengeResponseMessage): DataValidatorContract

    fun validateChallengeResponseConditionalFields(challengeResponse: ChallengeResponseMessage): DataValidatorContract

    fun validateChallengeResponseRequiredFields(challengeResponse: ChallengeResponseMessage): DataValidatorContract

    /**
     * Ends a chain by returning a ValidationResult instead of the validator, so no further check
     * can follow it.
     */
    fun validateData(): ValidationResult

    /**
     * A standalone check that returns a Boolean directly instead of joining the chain.
     */
    fun validateBase64UrlString(base64Url: String?): Boolean
}
