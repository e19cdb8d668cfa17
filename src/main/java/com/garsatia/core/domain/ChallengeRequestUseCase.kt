package com.garsatia.core.domain

import androidx.annotation.Keep
import com.garsatia.core.transaction.model.repositories.ChallengeRepositoryContract
import com.garsatia.core.utils.RequestData
import com.garsatia.threeDS2.main.common.utils.Result
import com.garsatia.threeDS2.main.common.utils.logging.LogWrapperContract
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

/**
 * Concrete UseCase to execute the sending of a challenge request and retrieving the response
 */
class ChallengeRequestUseCase @Inject internal constructor(
    val logger: LogWrapperContract,
    internal val challengeRepository: ChallengeRepositoryContract,
) {

    /**
     * Send the challenge request to the ACS
     */
    fun sendChallengeRequest(
        challengeRequest: String,
        url: String?,
        cek: ByteArray?,
    ): Flow<Result<String>> {
        // This is logged when the Flow is built, before the repository call, so it appears even if
        // the Flow is never collected.
        logger.d(logTag, "send challenge request to ACS")
        // The request string, URL and cek travel together in one RequestData. url and cek may be
        // null and are passed on unchanged.
        return challengeRepository.sendChallengeRequestToAcs(
            data = ChallengeRequestData(
                creq = challengeRequest,
                challengeAcsUrl = url,
                cek = cek,
            )
        )
    }

    /**
     * This class holds the data to make a challenge request
     */
    data class ChallengeRequestData(
        private val creq: String?,
        private val challengeAcsUrl: String?,
        private val cek: ByteArray?,
    ) : RequestData {

        /**
         * creq is nullable in this type, but sendChallengeRequest always supplies a non-null
         * string.
         */
        override fun fetchChallengeRequest(): String? {
            return creq
        }

        override fun fetchUrl(): String? {
            return challengeAcsUrl
        }

        override fun fetchCek(): ByteArray? {
            return cek
        }

        override fun toString(): String {
            // The content encryption key is secret, so it is left out of the text.
            return "ChallengeRequest(requestData=$creq, url=$challengeAcsUrl)"
        }
    }

    @Keep
    companion object {
        /** Log identifier */
        val logTag: String = ChallengeRequestUseCase::class.java.canonicalName
            ?: ChallengeRequestUseCase::class.java.simpleName
    }
}
