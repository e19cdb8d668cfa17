package com.garsatia.feature.presentation.visa

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.widget.TextView
import com.garsatia.core.transaction.challenge.ChallengeParameters
import com.garsatia.feature.presentation.HTMLUIFragment
import com.garsatia.testing.Host
import com.garsatia.threeds2service.R
import com.ul.emvco3ds.sdk.spec.ChallengeStatusReceiver
import com.ul.emvco3ds.sdk.spec.CompletionEvent
import com.ul.emvco3ds.sdk.spec.ProtocolErrorEvent
import com.ul.emvco3ds.sdk.spec.RuntimeErrorEvent
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The Visa challenge screens, reached from doChallenge for a VISA transaction against the stand-ins. */
@RunWith(RobolectricTestRunner::class)
class VisaChallengeScreenTest {

    private class Receiver : ChallengeStatusReceiver {
        val calls: MutableList<Pair<String, Any?>> = CopyOnWriteArrayList()
        override fun completed(completionEvent: CompletionEvent?) { calls += "completed" to completionEvent }
        override fun cancelled() { calls += "cancelled" to null }
        override fun timedout() { calls += "timedout" to null }
        override fun protocolError(protocolErrorEvent: ProtocolErrorEvent?) { calls += "protocolError" to protocolErrorEvent }
        override fun runtimeError(runtimeErrorEvent: RuntimeErrorEvent?) { calls += "runtimeError" to runtimeErrorEvent }
    }

    private var host: Host? = null
    private val receiver = Receiver()

    @After
    fun tearDown() { host?.close() }

    private fun <T : Any> await(seconds: Int = 10, condition: () -> T?): T {
        repeat(seconds * 20) {
            shadowOf(Looper.getMainLooper()).idle()
            condition()?.let { return it }
            Thread.sleep(50)
        }
        throw AssertionError("nothing within $seconds s; receiver got ${receiver.calls}")
    }

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        else -> emptyList()
    }

    /** doChallenge for a VISA transaction; returns the started Visa challenge activity. */
    private fun start(uiType: String): VisaChallengeActivity {
        val host = Host(acsUiType = uiType).apply { initialize() }.also { host = it }
        val activity: Activity = host.activity()
        val transaction = host.service.createTransaction("A000000003", "2.2.0")
        val parameters = host.threeDsServer.challengeParameters(transaction.getAuthenticationRequestParameters()!!, ChallengeParameters())
        transaction.doChallenge(activity, parameters, receiver, 5)
        val intent: Intent = await { shadowOf(activity).nextStartedActivity }
        assertEquals(VisaChallengeActivity::class.java.name, intent.component?.className)
        return Robolectric.buildActivity(VisaChallengeActivity::class.java, intent).setup().get()
    }

    @Test
    fun `a text challenge shows on the Visa screen and completes`() {
        val activity = start("01")
        val fragment = await { activity.supportFragmentManager.findFragmentByTag("01") as? VisaNativeUIFragment }
        // the ACS's screen, with the Visa fragment's own labels on the buttons
        val shown = await { texts(activity.window.decorView).takeIf { "Verify your purchase" in it } }
        assertTrue(shown.toString(), shown.containsAll(listOf("Enter the code we sent to your phone.", "Code", "CONTINUE", "RESEND CODE")))

        fragment.binding.dataEntry.setText("1234")
        fragment.binding.submitBtn.performClick()
        val (call, event) = await { receiver.calls.firstOrNull() }
        assertEquals("completed", call)
        assertEquals("Y", (event as CompletionEvent).transactionStatus)
        assertEquals("1234", host!!.acs.requests.last()["challengeDataEntry"])
        await { activity.isFinishing.takeIf { it } }
    }

    @Test
    fun `cancel asks in the Visa dialog, declining keeps the challenge, confirming cancels it`() {
        val activity = start("01")
        val fragment = await { activity.supportFragmentManager.findFragmentByTag("01") as? VisaNativeUIFragment }
        await { fragment.binding.progress.takeIf { "Verify your purchase" in texts(activity.window.decorView) && it.visibility != View.VISIBLE } }
        val cancelDialog = {
            activity.binding.customToolbar.cancelButton.performClick()
            await { (activity.supportFragmentManager.findFragmentByTag(VisaNativeUIFragment.logTag) as? VisaCancelDialogFragment)?.takeIf { it.dialog?.isShowing == true } }
        }

        val declined = cancelDialog()
        assertEquals(activity.getString(R.string.garsatia_string_cancel_dialog_info_visa), declined.binding!!.info.text.toString())
        // the screens take one action a second (throttleFirst(1000)); a click sooner is dropped
        Thread.sleep(1000)
        declined.binding!!.negativeBtn.performClick()
        await { declined.takeIf { it.dialog?.isShowing != true } }
        assertEquals(listOf<Pair<String, Any?>>(), receiver.calls)
        assertSame(fragment, activity.supportFragmentManager.findFragmentByTag("01"))
        assertTrue(host!!.acs.requests.none { "challengeCancel" in it })

        Thread.sleep(1000)
        val confirmed = cancelDialog()
        Thread.sleep(1000)
        confirmed.binding!!.positiveBtn.performClick()
        assertEquals("cancelled", await { receiver.calls.firstOrNull() }.first)
        assertEquals("01", host!!.acs.requests.last()["challengeCancel"])
    }

    @Test
    fun `an HTML challenge for VISA shows in the HTML fragment and completes with the form's data`() {
        val activity = start("05")
        val fragment = await { activity.supportFragmentManager.findFragmentByTag("05") as? HTMLUIFragment }
        assertEquals(HTMLUIFragment::class.java, fragment.javaClass)
        val webView = fragment.binding.htmlChallenge
        await { shadowOf(webView).lastLoadData?.data?.takeIf { "Verify your purchase" in it } }

        // the WebView submits the ACS's form as a GET to the address the SDK intercepts
        val submit = object : WebResourceRequest {
            override fun getUrl(): Uri = Uri.parse("HTTPS://EMV3DS/challenge?otp=1234")
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders(): Map<String, String> = emptyMap()
        }
        shadowOf(webView).webViewClient.shouldInterceptRequest(webView, submit)
        val (call, event) = await { receiver.calls.firstOrNull() }
        assertEquals("completed", call)
        assertEquals("Y", (event as CompletionEvent).transactionStatus)
        assertEquals("otp=1234", host!!.acs.requests.last()["challengeHTMLDataEntry"])
    }
}
