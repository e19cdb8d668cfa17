/*
 * Wraps two optional challenge response messages in a CompareRequest and hands it to the challenge
 * repository, whose Flow of Result<Boolean> carries the outcome of comparing them. The use case
 * keeps no state of its own. The repository and logger come in through the injected constructor,
 * and the request exposes the two messages only through its RequestData fetch overrides.
 */
package com.garsatia.core.domain

import androidx.annotation.Keep
import com.garsatia.core.transaction.model.repositories.ChallengeRepositoryContract
import com.garsatia.core.utils.RequestData
import com.garsatia.threeDS2.main.common.model.ChallengeResponseMessage
import com.garsatia.threeDS2.main.common.utils.Result
import com.garsatia.threeDS2.main.common.utils.logging.LogWrapperContract
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

/**
 * Concrete UseCase to retrieve the response of comparing 2 challenge response messages
 */
open class ChallengeMessagesComparisonUseCase @Inject internal constructor(
    val logger: LogWrapperContract,
    internal val challengeRepository: ChallengeRepositoryContract,
) {

    /**
     * Compares the new and old challenge response messages through the repository
     */
    fun compareChallengeResponseMessages(
        newCres: ChallengeResponseMessage?,
        oldCres: ChallengeResponseMessage?,
    ): Flow<Result<Boolean>> {
        // Nothing is checked or logged here. Either message may be null, and the repository
        // receives both as given, with the new one first and the old one second.
        return challengeRepository.challengeResponseMessagesComparison(
            data = CompareRequest(
                newChallengeResponseMessageToCompare = newCres,
                oldChallengeResponseMessageToCompare = oldCres
            )
        )
    }

    /**
     * This class holds the data to make a comparison request
     */
    data class CompareRequest(
        private val newChallengeResponseMessageToCompare: ChallengeResponseMessage?,
        private val oldChallengeResponseMessageToCompare: ChallengeResponseMessage?,
    ) : RequestData {

        /**
         * Gives the repository the newer message, or null when the caller passed none.
         */
        override fun fetchNewChallengeResponseMessage(): ChallengeResponseMessage? {
            return newChallengeResponseMessageToCompare
        }

        override fun fetchOldChallengeResponseMessage(): ChallengeResponseMessage? {
            return oldChallengeResponseMessageToCompare
        }

        /**
         * Builds text naming both messages, each rendered by its own toString.
         */
        override fun toString(): String {
            return "ChallengeRequest(newCres=$newChallengeResponseMessageToCompare, " +
                "oldCres=$oldChallengeResponseMessageToCompare)"
        }
    }

    /**
     * Keep stops code shrinking from removing the companion. Because canonicalName can be null,
     * simpleName is the fallback tag.
     */
    @Keep
    companion object {
        /** Log identifier */
        val logTag: String = ChallengeMessagesComparisonUseCase::class.java.canonicalName
            ?: ChallengeMessagesComparisonUseCase::class.java.simpleName
    }
}
