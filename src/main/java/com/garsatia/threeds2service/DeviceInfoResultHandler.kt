/*
 * Converts the outcome of device information collection into either a handoff to the owning
 * ThreeDS2Service or an SDK initialisation error, keeping no state of its own and logging through
 * the service's logger and tag.
 */
package com.garsatia.threeds2service

import com.garsatia.threeDS2.main.common.utils.Failure
import com.garsatia.threeDS2.main.common.utils.Result
import com.garsatia.threeDS2.main.common.utils.Success
import com.ul.emvco3ds.sdk.spec.SDKRuntimeException

internal class DeviceInfoResultHandler(
    private val service: ThreeDS2Service,
) {

    /**
     * Success hands the collected data to the service; any other result is logged and
     * rethrown as SDKRuntimeException, so callers must handle it.
     */
    suspend fun handleResult(result: Result<String>) {
        // The else branch catches any Result subtype other than Success and Failure and treats it
        // like a failure, but has no exception message to log.
        when (result) {
            is Success -> {
                service.logger.d(
                    ThreeDS2Service.TAG,
                    "device info collection completed successfuly with the following results: ${result.data}"
                )
                service.onDeviceInfoCollected(
                    result.data
                )
            }

            is Failure -> {
                service.logger.d(
                    ThreeDS2Service.TAG,
                    "device info collection failed: ${result.exception.message}"
                )
                // Only the failure's message reaches the log; the thrown error wraps a new
                // RuntimeException, so callers see the fixed text rather than the collection
                // exception.
                throw SDKRuntimeException(
                    RuntimeException(
                        "failed to initialise the SDK"
                    )
                )
            }

            else -> {
                service.logger.d(
                    ThreeDS2Service.TAG,
                    "device info collection failed: "
                )
                throw SDKRuntimeException(
                    RuntimeException(
                        "failed to initialise the SDK"
                    )
                )
            }

        }
    }
}
