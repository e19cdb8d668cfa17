/*
 * Answers two lookups: a Java system property by name, and whether a file named su exists in any
 * folder of a fixed list.
 */
package com.garsatia.threeDS2.main.common.utils.root

import com.garsatia.threeDS2.main.common.utils.logging.LogWrapperContract
import java.io.File
import javax.inject.Inject

/**
 * Stored values are settings of the host process: the system property named after the key.
 */
class RootCheckerNative @Inject constructor(
    private val logger: LogWrapperContract
) : RootCheckerNativeContract {

    /**
     * The also block runs only when the property is absent, so a warning is logged and an empty
     * string is returned.
     */
    override fun fetchNativelyStoredKey(name: String): String =
        System.getProperty(name) ?: "".also { logger.w(TAG, "no value set for $name") }

    /**
     * Stops at the first folder that holds su.
     */
    override fun checkForSuBinary(): Boolean =
        SYSTEM_BINARY_FOLDERS.any { File(it, SU_BINARY).exists() }

    private companion object {
        val TAG: String = RootCheckerNative::class.java.simpleName
        const val SU_BINARY = "su"
        val SYSTEM_BINARY_FOLDERS = listOf(
            "/sbin", "/system/bin", "/system/xbin", "/system/sd/xbin", "/system/bin/failsafe",
            "/data/local", "/data/local/bin", "/data/local/xbin", "/su/bin"
        )
    }
}
