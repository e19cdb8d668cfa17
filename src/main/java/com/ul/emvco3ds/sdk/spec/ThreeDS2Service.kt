/*
 * Contract for the SDK entry point: a suspending initialize takes context, configuration, locale,
 * dark and light UI customizations and an optional scope, while transaction creation, warnings,
 * cleanup and version lookup each declare SDKNotInitializedException.
 */
package com.ul.emvco3ds.sdk.spec

import android.content.Context
import kotlinx.coroutines.CoroutineScope

interface ThreeDS2Service {
    @Throws(
        InvalidInputException::class,
        SDKAlreadyInitializedException::class,
        SDKRuntimeException::class,
    )
    /**
     * Suspending, so it must be called from a coroutine; every argument except applicationContext
     * is nullable.
     */
    suspend fun initialize(
        applicationContext: Context,
        configParameters: ConfigParameters?,
        locale: String?,
        darkUiCustomization: UiCustomization?,
        lightUiCustomization: UiCustomization?,
        coroutineScope: CoroutineScope?,
    )

    /**
     * Both arguments and the returned Transaction are non-null, unlike most results in this
     * interface.
     */
    @Throws(InvalidInputException::class, SDKNotInitializedException::class, SDKRuntimeException::class)
    fun createTransaction(directoryServerId: String, messageVersion: String): Transaction

    @Throws(SDKNotInitializedException::class)
    fun getWarnings(): List<Warning>?

    @Throws(SDKNotInitializedException::class)
    fun cleanup(applicationContext: Context)

    @Throws(SDKNotInitializedException::class, SDKRuntimeException::class)
    fun getSDKVersion(): String?
}
