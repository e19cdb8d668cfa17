package com.garsatia.core.utils

import com.garsatia.core.transaction.model.InformationData
import com.garsatia.threeDS2.main.common.model.ChallengeResponseMessage
import com.garsatia.threeDS2.main.common.utils.requests.RequestDataContract
import com.ul.emvco3ds.sdk.spec.ErrorMessage

/**
 * Every accessor defaults to null, so each request type overrides only what its client reads, and
 * clients must treat null as missing input.
 */
internal interface RequestData : RequestDataContract {
    fun fetchChallengeRequest(): String? = null

    fun fetchInformationData(): InformationData? = null

    fun fetchErrorMessage(): ErrorMessage? = null

    fun fetchUrl(): String? = null

    fun fetchToken(): String? = null

    fun fetchExpiredRIds(): Array<String>? = null

    fun fetchCek(): ByteArray? = null

    fun fetchOldChallengeResponseMessage(): ChallengeResponseMessage? = null

    fun fetchNewChallengeResponseMessage(): ChallengeResponseMessage? = null
}
