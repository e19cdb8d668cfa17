package com.garsatia.core.utils.storage

import android.content.Context
import com.garsatia.core.transaction.challenge.ChallengeParameters
import com.garsatia.threeDS2.main.common.model.AppUiMode
import com.garsatia.threeDS2.main.common.model.ChallengeResponseMessage

/**
 * Hands the data of a challenge from the transaction to the challenge screens through the user
 * preferences store; each value is kept encrypted.
 */
interface DataStoreManagerContract {

    /**
     * Writes the three values of one challenge together, replacing whatever an earlier challenge
     * left.
     */
    suspend fun writeToStore(
        context: Context,
        challengeResponse: ChallengeResponseMessage,
        challengeParameters: ChallengeParameters,
        appUiMode: AppUiMode
    )

    /**
     * Each read gives null when nothing is stored.
     */
    suspend fun readChallengeResponseFromStore(context: Context): ChallengeResponseMessage?

    suspend fun readChallengeParametersFromStore(context: Context): ChallengeParameters?

    suspend fun readAppUiModeFromStore(context: Context): AppUiMode?

    suspend fun clearDataStore(context: Context)
}
