/*
 * Reports a device as rooted when its build tags include test-keys or an su binary is found. Both
 * checks always run before the results are combined, so the log line shows each outcome.
 */
package com.garsatia.threeDS2.main.common.utils.root

import android.os.Build
import com.garsatia.threeDS2.main.common.utils.applicationProvider.ApplicationProvider
import com.garsatia.threeDS2.main.common.utils.intentmanager.IntentManagerContract
import com.garsatia.threeDS2.main.common.utils.logging.LogWrapperContract
import javax.inject.Inject

class RootChecker @Inject constructor(
    private val logger: LogWrapperContract,
    private val applicationProvider: ApplicationProvider,
    private val intentManager: IntentManagerContract,
    private val rootCheckerNative: RootCheckerNativeContract
) : RootCheckerContract {

    /**
     * A build signed with test keys, or an su binary on the device.
     */
    override fun isRooted(): Boolean {
        // Null tags count as false. contains matches a substring, so "dev-keys,test-keys" gives
        // true and "release-keys" gives false.
        val testKeys = Build.TAGS?.contains(TEST_KEYS) == true
        val suBinary = rootCheckerNative.checkForSuBinary()
        logger.d(TAG, "test keys: $testKeys, su binary: $suBinary")
        return testKeys || suBinary
    }

    private companion object {
        val TAG: String = RootChecker::class.java.simpleName
        const val TEST_KEYS = "test-keys"
    }
}
