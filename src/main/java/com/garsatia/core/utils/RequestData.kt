/*
 * Describes what a request to the remote clients may carry. Every accessor defaults to null, so
 * implementations override only what they hold, and the clients treat a null as not sendable.
 */
package com.garsatia.core.utils

import com.garsatia.core.transaction.model.InformationData
import com.garsatia.mockacsserver.model.requests.AcsRequestData
import com.garsatia.threeDS2.main.common.model.ChallengeResponseMessage
import com.ul.emvco3ds.sdk.spec.ErrorMessage

internal interface RequestData : AcsRequestData {
    override fun fetchChallengeRequest(): String? = null

    fun fetchInformationData(): InformationData? = null

    override fun fetchErrorMessage(): ErrorMessage? = null

    override fun fetchUrl(): String? = null

    fun fetchToken(): String? = null

    fun fetchExpiredRIds(): Array<String>? = null

    override fun fetchCek(): ByteArray? = null

    fun fetchOldChallengeResponseMessage(): ChallengeResponseMessage? = null

    fun fetchNewChallengeResponseMessage(): ChallengeResponseMessage? = null
}
