package com.garsatia.core.transaction.model.repositories

import com.garsatia.core.transaction.model.listitems.InfoHeader
import com.garsatia.core.utils.RequestData
import com.garsatia.threeDS2.main.common.utils.Result
import kotlinx.coroutines.flow.Flow

/**
 * Data source of the challenge use cases: every call takes the RequestData its use case built and
 * answers with one Result through a cold Flow.
 */
internal interface ChallengeRepositoryContract {

    /**
     * Hands the encrypted CReq, the URL and the content key to the mock ACS module; the Result holds
     * the ACS answer as it came back (a JWE, or a plain error message).
     */
    fun sendChallengeRequestToAcs(data: RequestData): Flow<Result<String>>

    /**
     * Emits Success(true) once the mock ACS module has taken the error message; a send failure
     * arrives as Failure, not as a thrown exception.
     */
    fun sendErrorMessageToAcs(data: RequestData): Flow<Result<Boolean>>

    /**
     * Turns the why and expandable information of a CRes into the rows of the information list.
     */
    fun fetchInformationData(data: RequestData): Flow<Result<ArrayList<InfoHeader>>>

    /**
     * True when both messages are present and differ.
     */
    fun challengeResponseMessagesComparison(data: RequestData): Flow<Result<Boolean>>
}
