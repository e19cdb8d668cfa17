/*
 * Runs the challenge through ChallengeScreen with dsId "A000000003", for which the Visa activity
 * opens; screen() asserts that activity class before any test goes on. The tests cover three
 * cases: the native text screen on VisaNativeUIFragment with its own button labels, the cancel
 * dialog both declined and confirmed, and an HTML screen whose form submission the test hands to
 * the WebView client itself. Fragments are found by tag: each challenge fragment under its
 * acsUiType, and the cancel dialog under VisaNativeUIFragment.logTag.
 */
package com.garsatia.feature.presentation.visa

import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.EditText
import com.garsatia.feature.presentation.ChallengeScreen
import com.garsatia.feature.presentation.HTMLUIFragment
import com.garsatia.testing.Host
import com.garsatia.threeds2service.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The Visa challenge screens, which doChallenge starts for a VISA (A000000003) transaction. */
@RunWith(RobolectricTestRunner::class)
class VisaChallengeScreenTest {

    /**
     * JUnit builds a new instance for each test, so each test has its own Host; tearDown closes
     * it.
     */
    private val host = Host()

    @After
    fun tearDown() = host.close()

    private fun screen(uiType: String): ChallengeScreen {
        host.initialize()
        host.acs.uiType = uiType
        // Fails at once if this dsId no longer leads to VisaChallengeActivity, before any screen
        // check runs.
        return ChallengeScreen(host, dsId = "A000000003").also { assertEquals(VisaChallengeActivity::class.java, it.activity.javaClass) }
    }

    @Test
    fun `a text challenge shows on the Visa fragment and completes`() {
        val screen = screen("01")
        screen.awaitText("Enter the code we sent to your phone.")
        assertTrue(screen.activity.supportFragmentManager.findFragmentByTag("01") is VisaNativeUIFragment)
        // the Visa fragment's own labels, in place of the ACS's "Submit" and "Send a new code"
        screen.awaitText("CONTINUE")
        screen.awaitText("RESEND CODE")

        screen.view<EditText>(R.id.dataEntry).setText("1234")
        assertEquals("completed Y", screen.clickToEnd(R.id.submitBtn))
        assertEquals("1234", host.acs.requests.last()["challengeDataEntry"])
    }

    @Test
    fun `cancel asks in the Visa dialog, declining keeps the challenge, confirming cancels it`() {
        val screen = screen("01")
        screen.awaitText("Enter the code we sent to your phone.")
        val fragment = screen.activity.supportFragmentManager.findFragmentByTag("01")
        // A lambda because the dialog opens twice, first to decline and then to confirm. Each call
        // clicks cancel, waits until the dialog fragment is showing, pauses a second and returns
        // that fragment.
        val cancelDialog = {
            screen.click(R.id.cancelButton)
            screen.await("the Visa cancel dialog") {
                (screen.activity.supportFragmentManager.findFragmentByTag(VisaNativeUIFragment.logTag) as? VisaCancelDialogFragment)
                    ?.takeIf { it.dialog?.isShowing == true }
            }.also {
                // the fragment got the cancel (through the activity) a moment after the click, and takes its next
                // action a second after that
                Thread.sleep(1000)
            }
        }

        val declined = cancelDialog()
        // The dialog's text is the Visa cancel string from resources.
        assertEquals(screen.activity.getString(R.string.garsatia_string_cancel_dialog_info_visa), declined.binding!!.info.text.toString())
        screen.click(declined.binding!!.negativeBtn)
        screen.await("the dialog to close") { declined.takeIf { it.dialog?.isShowing != true } }
        // Declining ends nothing: there is no outcome, the "01" fragment is the same instance, and
        // no CReq carried challengeCancel.
        assertEquals(listOf<String>(), screen.outcomes)
        assertSame(fragment, screen.activity.supportFragmentManager.findFragmentByTag("01"))
        assertTrue(host.acs.requests.none { "challengeCancel" in it })

        // A second cancel opens a new dialog, and its positive button cancels the challenge.
        screen.click(cancelDialog().binding!!.positiveBtn)
        assertEquals("cancelled", screen.awaitEnd())
        assertEquals("01", host.acs.requests.last()["challengeCancel"])
    }

    @Test
    fun `an HTML challenge for VISA shows in HTMLUIFragment and completes with the form's data`() {
        val screen = screen("05")
        // Awaited, since the HTML fragment may not be added yet when the screen is built; its
        // class must be exactly HTMLUIFragment.
        assertEquals(HTMLUIFragment::class.java, screen.await("the HTML fragment") { screen.activity.supportFragmentManager.findFragmentByTag("05") }.javaClass)
        val webView = screen.view<WebView>(R.id.htmlChallenge)
        // The ACS page is loaded as data rather than from a URL, so the shadow's lastLoadData
        // holds its HTML.
        screen.await("the ACS page") { shadowOf(webView).lastLoadData?.data?.takeIf { "Verify your purchase" in it } }

        // the WebView asks its client about the form sent with GET to the address the SDK intercepts
        val submit = object : WebResourceRequest {
            // The query after '?' is what the CReq then carries as challengeHTMLDataEntry, as the
            // assertion below checks.
            override fun getUrl(): Uri = Uri.parse("HTTPS://EMV3DS/challenge?otp=1234")
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders(): Map<String, String> = emptyMap()
        }
        // The return value is ignored; only the CReq this triggers and the outcome are checked.
        shadowOf(webView).webViewClient.shouldInterceptRequest(webView, submit)
        assertEquals("completed Y", screen.awaitEnd())
        assertEquals("otp=1234", host.acs.requests.last()["challengeHTMLDataEntry"])
    }
}
