/*
 * Handles the result of loading card schemes. A successful result with a scheme list moves SDK
 * initialization forward, and every other outcome throws SDKRuntimeException. The schemes go first
 * to the service's initializer for public-key fetching, then to
 * ThreeDS2Service.onSchemesCollected.
 */
package com.garsatia.threeds2service

import com.garsatia.sharedtemp.model.schemes.CardScheme
import com.garsatia.sharedtemp.model.schemes.GenericData
import com.garsatia.threeDS2.main.common.utils.Failure
import com.garsatia.threeDS2.main.common.utils.Result
import com.garsatia.threeDS2.main.common.utils.Success
import com.ul.emvco3ds.sdk.spec.SDKRuntimeException

class CardSchemesCollector(
    private val service: ThreeDS2Service,
) {

    suspend fun collectSchemes(result: Result<GenericData<CardScheme>>) {

        service.logger.d(ThreeDS2Service.TAG, "collecting CardSchemes")

        if (result is Success) {
            service.logger.d(
                ThreeDS2Service.TAG, "Card schemes fetching is successful: ${result.data}"
            )
            // Only null data throws here; an empty list still goes on to key fetching and the
            // callback.
            result.data.data?.let { schemes ->
                service.threeDSInitializer.fetchPublicKeys(schemes)
                ThreeDS2Service.onSchemesCollected(service, schemes)
            } ?: throw SDKRuntimeException(RuntimeException("no card schemes were found"))
        } else if (result is Failure) {
            service.logger.d(
                ThreeDS2Service.TAG,
                "Card schemes fetching from assets failed"
            )
            // Only the failure's message is carried into the new exception, not the exception
            // object itself.
            throw SDKRuntimeException(RuntimeException(result.exception.message))
        } else {
            throw SDKRuntimeException(RuntimeException("failed to initialize the SDK"))
        }
    }

}
