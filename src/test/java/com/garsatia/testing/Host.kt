package com.garsatia.testing

import android.app.Activity
import android.app.Application
import com.garsatia.core.configparameters.ConfigParametersBuilder
import com.garsatia.stubs.AcsServer
import com.garsatia.stubs.AndroidKeyStoreStandIn
import com.garsatia.stubs.MetadataServer
import com.garsatia.stubs.StandIns
import com.garsatia.stubs.ThreeDsServer
import com.garsatia.threeds2service.instantiation.ThreeDS2ServiceInstance
import com.ul.emvco3ds.sdk.spec.ConfigParameters
import com.ul.emvco3ds.sdk.spec.UiCustomization
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The merchant app's side in tests: starts the stand-ins, points the natively stored settings at them and
 * initializes the service through ThreeDS2ServiceInstance.get(), as a host does. Close it after each test.
 */
class Host(val environment: String = "EuStaging", acsUiType: String = "01") : AutoCloseable {
    /**
     * Property initializers run before init, so every server is started and has its port when
     * StandIns.configure reads their URLs.
     */
    val app: Application = RuntimeEnvironment.getApplication()
    val metadata = MetadataServer().apply { start() }
    val acs = AcsServer(uiType = acsUiType).apply { start() }
    /**
     * Started after metadata and acs because it takes both.
     */
    val threeDsServer = ThreeDsServer(metadata, acs).apply { start() }
    val service = ThreeDS2ServiceInstance.get()

    init {
        StandIns.configure(environment, metadata, acs)
        // The host plays an app installed from Google Play. Robolectric records no installer, as for a sideloaded
        // app, and the SDK's installer check would then report SW02.
        shadowOf(app.packageManager).setInstallSourceInfo(app.packageName, "com.android.vending", "com.android.vending")
        // Robolectric has no AndroidKeyStore; the challenge's data store keys live there.
        AndroidKeyStoreStandIn.install()
    }

    /** A started Activity of the host app, e.g. for doChallenge or getProgressView. */
    fun activity(): Activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    /** The host's ConfigParameters: the environment and the name of its natively stored token. */
    fun config(environment: String = this.environment): ConfigParameters =
        ConfigParametersBuilder.Builder().setEnvironment(environment).setApiToken("ApiToken$environment").build()

    fun initialize(uiCustomization: UiCustomization? = null) = runBlocking {
        service.initialize(app, config(), "en-US", uiCustomization, null, null)
    }

    override fun close() {
        // runCatching so that a failing cleanup still lets the servers stop and the properties
        // clear.
        runCatching { service.cleanup(app) }
        threeDsServer.stop()
        acs.stop()
        metadata.stop()
        // Clears the properties of every environment, so a token a test overwrote does not reach
        // the next test.
        StandIns.clear()
    }
}
