/*
 * Bundles four optional expand and why label and text strings into an InformationData. It wraps
 * that in an InformationRequest and asks the challenge repository for the resulting list of
 * InfoHeader items as a Flow of Result. No state is kept between calls, and each call builds a
 * fresh request.
 */
package com.garsatia.core.domain

import androidx.annotation.Keep
import com.garsatia.core.transaction.model.InformationData
import com.garsatia.core.transaction.model.listitems.InfoHeader
import com.garsatia.core.transaction.model.repositories.ChallengeRepositoryContract
import com.garsatia.core.utils.RequestData
import com.garsatia.threeDS2.main.common.utils.Result
import com.garsatia.threeDS2.main.common.utils.logging.LogWrapperContract
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

/**
 * Concrete UseCase to fetch information items
 */
open class InformationUseCase @Inject internal constructor(
    val logger: LogWrapperContract,
    internal val challengeRepository: ChallengeRepositoryContract,
) {

    /**
     * Fetches text based information resources
     */
    fun fetchInformation(
        expandInfoText: String?,
        expandInfoLabel: String?,
        whyInfoLabel: String?,
        whyInfoText: String?,
    ): Flow<Result<ArrayList<InfoHeader>>> {
        // Named arguments keep the four strings from being swapped. This matters because the
        // function takes the expand text before its label but the why label before its text.
        return challengeRepository.fetchInformationData(
            InformationRequest(
                information = InformationData(
                    expandInfoText = expandInfoText,
                    expandInfoLabel = expandInfoLabel,
                    whyInfoLabel = whyInfoLabel,
                    whyInfoText = whyInfoText
                )
            )
        )
    }

    /**
     * This class holds the data to execute information request
     */
    data class InformationRequest(
        private val information: InformationData,
    ) : RequestData {

        /**
         * Non-null, because the request is always built with an InformationData, though its four
         * strings may still be null.
         */
        override fun fetchInformationData(): InformationData {
            return information
        }
    }

    /**
     * The tag prefers canonicalName and falls back to simpleName.
     */
    @Keep
    companion object {
        /** Log identifier */
        val logTag: String = InformationUseCase::class.java.canonicalName
            ?: InformationUseCase::class.java.simpleName
    }
}
