/*
 * Sends an ErrorMessage to an ACS URL by packing both into an ErrorRequest and passing it to the
 * challenge repository, which returns a Flow of Result<Boolean>. The function is suspend, so
 * callers must already be in a coroutine before they can even obtain the Flow. ErrorRequest hands
 * its values over only through its RequestData fetch overrides.
 */
package com.garsatia.core.domain

import androidx.annotation.Keep
import com.garsatia.core.transaction.model.repositories.ChallengeRepositoryContract
import com.garsatia.core.utils.RequestData
import com.garsatia.threeDS2.main.common.utils.Result
import com.garsatia.threeDS2.main.common.utils.logging.LogWrapperContract
import com.ul.emvco3ds.sdk.spec.ErrorMessage
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

/**
 * Concrete UseCase to execute the sending of an error message request
 */
class ErrorMessageUseCase @Inject internal constructor(
    val logger: LogWrapperContract,
    internal val challengeRepository: ChallengeRepositoryContract,
) {

    /**
     * Executes the sending of an [ErrorMessage]
     */
    suspend fun sendErrorMessageToAcs(
        errorMessage: ErrorMessage,
        url: String?
    ): Flow<Result<Boolean>> {
        // The message is non-null here even though ErrorRequest accepts null. The URL may be null
        // and is forwarded unchanged.
        return challengeRepository.sendErrorMessageToAcs(
            data = ErrorRequest(
                errorMessage,
                url
            )
        )
    }

    /**
     * This class holds the data to make an error message request
     */
    data class ErrorRequest(
        private val errorMessage: ErrorMessage?,
        private val acsUrl: String?,
    ) : RequestData {

        override fun fetchErrorMessage(): ErrorMessage? {
            return errorMessage
        }

        override fun fetchUrl(): String? {
            return acsUrl
        }

        override fun toString(): String {
            return "ErrorRequest(errorMessage=$errorMessage, url=$acsUrl)"
        }
    }

    /**
     * The tag falls back to simpleName when canonicalName is null.
     */
    @Keep
    companion object {
        /** Log identifier */
        val logTag: String = ErrorMessageUseCase::class.java.canonicalName
            ?: ErrorMessageUseCase::class.java.simpleName
    }
}
