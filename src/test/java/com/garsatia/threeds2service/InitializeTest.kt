package com.garsatia.threeds2service

import com.garsatia.testing.Host
import com.garsatia.threeds2service.instantiation.ThreeDS2ServiceInstance
import com.garsatia.threeds2service.utils.InitState
import com.ul.emvco3ds.sdk.spec.InvalidInputException
import com.ul.emvco3ds.sdk.spec.SDKAlreadyInitializedException
import com.ul.emvco3ds.sdk.spec.SDKNotInitializedException
import com.ul.emvco3ds.sdk.spec.SDKRuntimeException
import com.ul.emvco3ds.sdk.spec.Warning
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class InitializeTest {

    private val host = Host()
    private val service get() = host.service as ThreeDS2Service

    @After
    fun tearDown() = host.close()

    @Test
    fun initializeLoadsTheCardSchemesAndAnswersVersionAndWarnings() {
        assertThrows(SDKNotInitializedException::class.java) { service.getSDKVersion() }
        assertThrows(SDKNotInitializedException::class.java) { service.getWarnings() }

        host.initialize()

        assertEquals(InitState.Initialized, service.sdkState)
        // requests holds one rid list per accepted call; flattening checks that the id was asked
        // for in any of them.
        assertTrue("A000000003" in host.metadata.requests.flatten())
        assertEquals(host.metadata.dsKeyPair("A000000003").public, service.threeDSInitializer.findKey("A000000003", "encryption key"))
        assertTrue(service.getSDKVersion().isNotEmpty())
        assertNotNull(service.getWarnings())
    }

    @Test
    fun cleanupAllowsInitializingAgain() {
        host.initialize()
        // A host asks ThreeDS2ServiceInstance for the service each time it needs it.
        assertThrows(SDKAlreadyInitializedException::class.java) {
            runBlocking { ThreeDS2ServiceInstance.get().initialize(host.app, host.config(), "en-US", null, null, null) }
        }

        service.cleanup(host.app)
        assertThrows(SDKNotInitializedException::class.java) { service.getSDKVersion() }

        host.initialize()
        assertEquals(InitState.Initialized, service.sdkState)
    }

    @Test
    fun initializeRefusesBadInput() {
        assertThrows(InvalidInputException::class.java) {
            runBlocking { service.initialize(host.app, null, "en-US", null, null, null) }
        }
        assertThrows(SDKRuntimeException::class.java) {
            // No Metadata or ApiToken property exists for "Nowhere", since Host configured only
            // its own environment.
            runBlocking { service.initialize(host.app, host.config("Nowhere"), "en-US", null, null, null) }
        }
        // Neither refused call may leave the service marked as initialized.
        assertEquals(InitState.NotInitialized, service.sdkState)
    }

    @Test
    fun initializeFailsWhenTheMetadataServerRefusesTheToken() {
        // MetadataServer answers 401 to any token but its own; StandIns.clear in tearDown removes
        // this property again.
        System.setProperty("ApiToken${host.environment}", "wrong")
        val error = assertThrows(SDKRuntimeException::class.java) { host.initialize() }
        assertTrue(error.message.orEmpty().contains("401"))
        assertEquals(InitState.NotInitialized, service.sdkState)

        // Without a token no request is sent.
        System.clearProperty("ApiToken${host.environment}")
        val unsent = assertThrows(SDKRuntimeException::class.java) { host.initialize() }
        assertTrue(unsent.message, unsent.message.orEmpty().contains("with code 0"))
    }

    @Test
    fun appWithoutInstallerInitializesWithTheInstallerWarning() {
        // A sideloaded app: no installing package.
        shadowOf(host.app.packageManager).setInstallSourceInfo(host.app.packageName, null, null)
        val started = System.nanoTime()
        host.initialize()
        // Whole seconds by integer division: 9.9 s gives 9 and passes, 10.0 s gives 10 and fails.
        assertTrue((System.nanoTime() - started) / 1_000_000_000 < 10)

        // single() demands exactly one warning, so the installer check must be the only one raised
        // here.
        val warning = service.getWarnings()!!.single()
        assertEquals("SW02", warning.ID)
        assertEquals(Warning.Severity.HIGH, warning.severity)
        assertEquals("The integrity of the SDK has been tampered.", warning.message)
    }
}
