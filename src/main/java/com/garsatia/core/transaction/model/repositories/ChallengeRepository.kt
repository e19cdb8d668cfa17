package com.garsatia.core.transaction.model.repositories

import androidx.annotation.Keep
import com.garsatia.core.transaction.model.listitems.InfoHeader
import com.garsatia.core.utils.RequestData
import com.garsatia.mockacsserver.facades.ChallengeService
import com.garsatia.mockacsserver.model.requests.AcsRequestData
import com.garsatia.threeDS2.main.common.utils.Failure
import com.garsatia.threeDS2.main.common.utils.Result
import com.garsatia.threeDS2.main.common.utils.Success
import com.garsatia.threeDS2.main.common.utils.logging.LogWrapperContract
import com.ul.emvco3ds.sdk.spec.ErrorMessage
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

/**
 * Challenge data source over the mock ACS module: challenge requests and error messages go
 * through its ChallengeService, information rows and comparisons are worked out here.
 */
internal class ChallengeRepository @Inject constructor(
    private val logger: LogWrapperContract,
    private val mockAcsServerFacade: ChallengeService
) : ChallengeRepositoryContract {

    @Keep
    companion object {
        /**
         * canonicalName is null for local and anonymous classes, so simpleName is the fallback.
         */
        private val TAG = ChallengeRepository::class.java.canonicalName
            ?: ChallengeRepository::class.java.simpleName
    }

    /**
     * The module answers with a Result, or with the bare response text; no answer at all is a
     * failure.
     */
    override fun sendChallengeRequestToAcs(data: RequestData): Flow<Result<String>> = flow<Result<String>> {
        logger.d(TAG, "send $data")
        // The facade answer is untyped: a Result passes through unchecked, a bare String becomes
        // Success, and anything else, null included, becomes Failure.
        val response: Result<String> = when (val answer = mockAcsServerFacade.startChallenge(AcsRequest(data))) {
            is Result<*> -> @Suppress("UNCHECKED_CAST") (answer as Result<String>)
            is String -> Success(answer)
            else -> Failure(RuntimeException("the mock ACS server returned no challenge response"))
        }
        emit(response)
    }.catch { error ->
        logger.e(TAG, "challenge request failed = ${error.message}")
        // catch sees only upstream errors; a Throwable that is not an Exception is wrapped so
        // Failure still holds an Exception.
        emit(Failure(error as? Exception ?: RuntimeException(error)))
    }

    override fun sendErrorMessageToAcs(data: RequestData): Flow<Result<Boolean>> = flow<Result<Boolean>> {
        logger.d(TAG, "send $data")
        // Success(true) is emitted only after submitResult returns; anything it throws becomes the
        // Failure below.
        mockAcsServerFacade.submitResult(AcsRequest(data))
        emit(Success(true))
    }.catch { error ->
        logger.e(TAG, "error message failed = ${error.message}")
        emit(Failure(error as? Exception ?: RuntimeException(error)))
    }

    /**
     * Each label with its text gives a header row followed by its detail row (expanded null), why
     * information first; a missing label leaves its pair out.
     */
    override fun fetchInformationData(data: RequestData): Flow<Result<ArrayList<InfoHeader>>> = flow {
        val informationList = arrayListOf<InfoHeader>()
        // With no information at all the list stays empty and is still emitted as Success.
        data.fetchInformationData()?.let { information ->
            listOf(
                information.whyInfoLabel to information.whyInfoText,
                information.expandInfoLabel to information.expandInfoText
            ).filterNot { (label, _) -> label.isNullOrEmpty() }
                .forEach { (label, text) ->
                    informationList.add(InfoHeader(expanded = false, info = label))
                    // A null text becomes an empty string. Example: both labels set gives four
                    // rows: why label, why text, expand label, expand text.
                    informationList.add(InfoHeader(expanded = null, info = text.orEmpty()))
                }
        }
        emit(Success(informationList))
    }

    override fun challengeResponseMessagesComparison(data: RequestData): Flow<Result<Boolean>> = flow {
        // If either message is absent the result is false; presence alone never counts as a
        // change.
        val newChallengeResponse = data.fetchNewChallengeResponseMessage()
        val oldChallengeResponse = data.fetchOldChallengeResponseMessage()
        // Differ means not equal by the message type's equals, not identity.
        emit(
            Success(
                newChallengeResponse != null && oldChallengeResponse != null &&
                    newChallengeResponse != oldChallengeResponse
            )
        )
    }

    /**
     * The mock ACS module reads requests through its own request type; this hands it the fields of
     * a core request.
     */
    private class AcsRequest(private val data: RequestData) : AcsRequestData {
        override fun fetchUrl(): String? = data.fetchUrl()

        override fun fetchErrorMessage(): ErrorMessage? = data.fetchErrorMessage()

        override fun fetchCek(): ByteArray? = data.fetchCek()

        override fun fetchChallengeRequest(): String? = data.fetchChallengeRequest()
    }
}
