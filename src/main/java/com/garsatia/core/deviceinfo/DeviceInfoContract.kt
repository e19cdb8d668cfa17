package com.garsatia.core.deviceinfo

import com.garsatia.threeDS2.main.common.utils.Result
import com.ul.emvco3ds.sdk.spec.Warning
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.SharedFlow

/**
 * Collects the device information (DV, DD, DPNA, SW) that goes encrypted into the authentication
 * request, and turns its security warnings into spec [Warning]s.
 */
interface DeviceInfoContract {

    /**
     * Must run before the other calls. Until it does, getEncodedDeviceInfo returns null and there
     * is no flow to collect.
     */
    fun init()

    /**
     * Collects the device information again; the encoded JSON, or the failure, arrives on
     * [getSafeDeviceInfoController].
     */
    fun getEncodedDeviceInfo(): Job?

    /**
     * Null before init and after cleanup; replays the latest collected device information.
     */
    fun getSafeDeviceInfoController(): SharedFlow<Result<String>>?

    /**
     * The warnings of the SW entries of the given encoded device information.
     */
    fun getWarnings(deviceInfo: String): List<Warning>?

    fun cleanup()

    /**
     * Security warning codes of the device information, with the message and severity each one
     * is reported with.
     */
    enum class SW(val sw: String, val message: String, val severity: Warning.Severity) {
        // getWarnings matches the codes in the SW list against the sw string, not the enum name. A
        // code that is not listed here is dropped from the warnings.
        SW01("SW01", "The device is jailbroken.", Warning.Severity.HIGH),
        SW02("SW02", "The integrity of the SDK has been tampered.", Warning.Severity.HIGH),
        SW03("SW03", "An emulator is being used to run the App.", Warning.Severity.HIGH),
        SW04("SW04", "A debugger is attached to the App.", Warning.Severity.MEDIUM),
        SW05("SW05", "The OS or the OS version is not supported.", Warning.Severity.HIGH)
    }
}
