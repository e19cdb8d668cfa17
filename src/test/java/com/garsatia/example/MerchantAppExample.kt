package com.garsatia.example

import android.app.Activity
import android.os.Looper
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.garsatia.core.configparameters.ConfigParametersBuilder
import com.garsatia.core.transaction.challenge.ChallengeParameters
import com.garsatia.feature.presentation.ChallengeActivity
import com.garsatia.testing.Host
import com.garsatia.threeds2service.R
import com.garsatia.threeds2service.instantiation.ThreeDS2ServiceInstance
import com.ul.emvco3ds.sdk.spec.ChallengeStatusReceiver
import com.ul.emvco3ds.sdk.spec.CompletionEvent
import com.ul.emvco3ds.sdk.spec.ProtocolErrorEvent
import com.ul.emvco3ds.sdk.spec.RuntimeErrorEvent
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The example: what a merchant app does with the SDK, from initialize to the challenge's outcome, run under
 * Robolectric against the stand-ins in stubs/ (metadata server, ACS, 3DS Server). Each step prints its result.
 * Run it alone: `mvn -B -ntp test -Dtest=MerchantAppExample`.
 */
@RunWith(RobolectricTestRunner::class)
class MerchantAppExample {

    @Test
    fun checkout() = Host(environment = "EuStaging").use { standIns ->
        // The fixture starts the stand-ins and sets what the app stores natively (system properties read by
        // RootCheckerNative): the metadata URL and token of the environment, the ACS URL, the key store aliases.
        val app = standIns.app

        // 1. Configure and initialize the SDK. The token is named by the key under which the app stores it natively.
        val config = ConfigParametersBuilder.Builder().setEnvironment("EuStaging").setApiToken("ApiTokenEuStaging").build()
        val sdk = ThreeDS2ServiceInstance.get()
        // initialize suspends, so it runs blocking on the test thread.
        runBlocking { sdk.initialize(app, config, "en-US", null, null, null) }
        say("SDK version: ${sdk.getSDKVersion()}")
        say("warnings: ${sdk.getWarnings()?.map { "${it.ID} ${it.severity} ${it.message}" }}")

        // 2. A transaction for the card's directory server (AMEX) and the parameters for the AReq.
        val transaction = sdk.createTransaction("A000000025", "2.2.0")
        val arp = transaction.getAuthenticationRequestParameters()!!
        say("SDKTransactionID: ${arp.SDKTransactionID}")
        say("SDKAppID: ${arp.SDKAppID}")
        say("SDKReferenceNumber: ${arp.SDKReferenceNumber}")
        say("messageVersion: ${arp.messageVersion}")
        say("SDKEphemeralPublicKey: ${arp.SDKEphemeralPublicKey}")
        // Only the first 60 characters are printed; the JWE is much longer.
        say("deviceData: ${arp.deviceData?.take(60)}... (JWE, ${arp.deviceData?.length} chars)")

        // 3. The checkout screen shows the SDK's progress view while the 3DS Server runs the AReq; the SDK hides it.
        val checkout = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Shown here and printed again in step 6, after the challenge screen loads, to see whether
        // the SDK hid it.
        val progress = transaction.getProgressView(checkout)!!.apply { show() }
        say("progress view showing: ${progress.isShowing}")

        // 4. The 3DS Server's ARes asks for a challenge: its ChallengeParameters.
        val challengeParameters = standIns.threeDsServer.challengeParameters(arp, ChallengeParameters())
        say("ChallengeParameters: 3DSServerTransactionID=${challengeParameters.`3DSServerTransactionID`}, " +
            "acsTransactionID=${challengeParameters.acsTransactionID}, acsRefNumber=${challengeParameters.acsRefNumber}")

        // 5. doChallenge; the receiver gets the outcome.
        val outcome = AtomicReference<String>()
        val receiver = object : ChallengeStatusReceiver {
            override fun completed(completionEvent: CompletionEvent?) {
                outcome.set("completed: transactionStatus=${completionEvent?.transactionStatus}, SDKTransactionID=${completionEvent?.SDKTransactionID}")
            }
            override fun cancelled() = outcome.set("cancelled")
            override fun timedout() = outcome.set("timedout")
            override fun protocolError(protocolErrorEvent: ProtocolErrorEvent?) {
                outcome.set("protocolError: ${protocolErrorEvent?.errorMessage?.errorCode} ${protocolErrorEvent?.errorMessage?.errorDescription}")
            }
            override fun runtimeError(runtimeErrorEvent: RuntimeErrorEvent?) {
                outcome.set("runtimeError: ${runtimeErrorEvent?.errorCode} ${runtimeErrorEvent?.errorMessage}")
            }
        }
        // The timeout is 5 minutes, the code's minimum.
        transaction.doChallenge(checkout, challengeParameters, receiver, 5)

        // 6. The challenge screen that doChallenge started (Robolectric records the Intent; it is launched here as
        // Android would): the cardholder types the code and presses submit.
        val started = await { shadowOf(checkout).nextStartedActivity }
        val screen = Robolectric.buildActivity(ChallengeActivity::class.java, started).setup().get()
        // Waits until the field is shown on screen, not merely found in the layout.
        val code = await { screen.findViewById<EditText>(R.id.dataEntry)?.takeIf { it.isShown } }
        say("progress view showing: ${progress.isShowing}")
        say("challenge screen: ${screen.findViewById<TextView>(R.id.informationHeader).text} / " +
            "${screen.findViewById<TextView>(R.id.informationText).text}")
        code.setText(standIns.acs.textAnswer)
        screen.findViewById<Button>(R.id.submitBtn).performClick()
        say("ChallengeStatusReceiver: ${await { outcome.get() }}")
        // takeIf gives null while the flag is false, so await keeps polling until the screen
        // finishes.
        say("challenge screen finishing: ${await { screen.isFinishing.takeIf { it } }}")

        // 7. Close the transaction and clean up the SDK.
        transaction.close()
        sdk.cleanup(app)
        say("closed: ${transaction.transactionClosed}; cleaned up")
    }

    private fun say(line: String) = println("[example] $line")

    /** Lets the main looper run and polls up to 10 s for [condition]. */
    private fun <T : Any> await(condition: () -> T?): T {
        // 200 polls of 50 ms give the 10 s the message states, plus the time spent idling.
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            condition()?.let { return it }
            Thread.sleep(50)
        }
        throw AssertionError("nothing within 10 s")
    }
}
