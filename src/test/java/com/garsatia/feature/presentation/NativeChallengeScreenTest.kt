/*
 * Drives ChallengeActivity's native screens in Robolectric against the host's ACS, with one test
 * per acsUiType 01 to 04 and further tests for resend, retry, cancel and customization. Each test
 * calls screen(), which initializes the host, sets the uiType the ACS will answer with, and builds
 * a ChallengeScreen. The test then waits for text, types or picks an answer and clicks. It checks
 * two things: the outcome string ChallengeScreen records, and the last request the ACS received.
 * tearDown undoes global state each test can leave behind: planted Timber trees, the host and the
 * app-wide night mode.
 */
package com.garsatia.feature.presentation

import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.appcompat.app.AppCompatDelegate
import androidx.recyclerview.widget.RecyclerView
import com.garsatia.core.CoreComponentHolder
import com.garsatia.core.customization.ButtonCustomization
import com.garsatia.core.customization.ToolbarCustomization
import com.garsatia.testing.Host
import com.garsatia.threeds2service.R
import com.google.android.material.button.MaterialButton
import com.ul.emvco3ds.sdk.spec.UiCustomization
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import timber.log.Timber

/** The native challenge screens (acsUiType 01-04) of ChallengeActivity, started by doChallenge. */
@RunWith(RobolectricTestRunner::class)
class NativeChallengeScreenTest {

    /**
     * JUnit makes a new instance for each test method, so each test gets its own Host.
     */
    private val host = Host()

    @After
    fun tearDown() {
        // Removes the tree the first test plants, so a later test's logs don't keep going into a
        // finished test's list.
        Timber.uprootAll()
        host.close()
        // ChallengeActivity sets the app-wide night mode from the host's ui mode; the next test starts from the default.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
    }

    /**
     * uiType is set only after initialize and before the ChallengeScreen is built; uiCustomization
     * stays null except in the customization test.
     */
    private fun screen(uiType: String, uiCustomization: UiCustomization? = null): ChallengeScreen {
        host.initialize(uiCustomization)
        host.acs.uiType = uiType
        return ChallengeScreen(host)
    }

    @Test
    fun `a text challenge answered right completes with Y`() {
        // A CopyOnWriteArrayList lets the tree append from any thread while await iterates the
        // list on the test thread.
        val logged = CopyOnWriteArrayList<String>()
        Timber.plant(object : Timber.Tree() {
            override fun log(priority: Int, tag: String?, message: String, t: Throwable?) { logged += message }
        })
        val screen = screen("01")
        screen.awaitText("Enter the code we sent to your phone.")
        screen.awaitText("Why am I asked this?")
        // The information zone is a RecyclerView of foldable items; clicking row 0 unfolds its
        // text.
        val information = screen.view<RecyclerView>(R.id.informationZone)
        information.getChildAt(0).performClick()
        screen.awaitText("Your bank checks that it is you who pays.")
        // Folded again, its row goes back to the list's pool, and the next item opened shows its own text in it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // Folds row 0 again, so that the row opened next shows its own text and not row 0's.
        information.getChildAt(0).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        information.getChildAt(1).performClick()
        screen.awaitText("Call the number on the back of your card.")

        // The ACS answers this entry with Y; in the next test, two other entries lead to N.
        screen.view<EditText>(R.id.dataEntry).setText("1234")
        // clickToEnd clicks and returns the outcome the screen records, "completed" followed by
        // the status letter.
        assertEquals("completed Y", screen.clickToEnd(R.id.submitBtn))
        // requests holds each body the ACS received as a map, so last() is the CReq sent by this
        // submit.
        assertEquals("1234", host.acs.requests.last()["challengeDataEntry"])
        // The screen's end reaches the processing screen's events too, and the stored challenge is cleared.
        screen.await("the stored challenge cleared") {
            (runBlocking { CoreComponentHolder.get().dataStoreManager.readChallengeResponseFromStore(host.app) } == null).takeIf { it }
        }
        // Matches the whole log message, so any change to that message's wording fails this test.
        screen.await("the processing screen's end") { logged.find { it == "Collect a processing screen termination event" } }
    }

    @Test
    fun `resend asks again, wrong entries show the retry screen and then end with N`() {
        val screen = screen("01")
        screen.awaitText("Enter the code")
        // Asking for a new code sends a CReq with resendChallenge "Y", and the screen then shows
        // the ACS's new information text.
        screen.click(R.id.resendCode)
        screen.awaitText("A new code has been sent to you.")
        assertEquals("Y", host.acs.requests.last()["resendChallenge"])

        screen.view<EditText>(R.id.dataEntry).setText("0000")
        screen.click(R.id.submitBtn)
        // After one wrong entry the ACS leaves one attempt, so the second wrong entry ends the
        // challenge with N.
        screen.awaitText("Incorrect entry. 1 attempt(s) left.")
        screen.view<EditText>(R.id.dataEntry).setText("9999")
        assertEquals("completed N", screen.clickToEnd(R.id.submitBtn))
    }

    @Test
    fun `single select submits the chosen id and the whitelisting answer`() {
        // Set before screen(), so that the ACS's answers carry the whitelisting text and the
        // screen shows its choice.
        host.acs.whitelistingInfoText = "Add this shop to your trusted list?"
        val screen = screen("02")
        screen.awaitText("Choose where to send your code.")
        // Each option is a RadioButton tagged with its id; this picks the one tagged "02".
        screen.view<RadioGroup>(R.id.challengeSingleSelection).findViewWithTag<RadioButton>("02").performClick()
        assertEquals("completed Y", screen.clickToEnd(R.id.nextSingleSelectionBtn))
        assertEquals("02", host.acs.requests.last()["challengeDataEntry"])
        // "Yes" starts checked.
        assertEquals("Y", host.acs.requests.last()["whitelistingDataEntry"])
    }

    @Test
    fun `multi select submits the chosen ids`() {
        val screen = screen("03")
        screen.awaitText("Landline")
        val options = screen.view<RecyclerView>(R.id.challengeMultipleSelection)
        // Picks rows 0 and 2; the submitted entry joins the chosen ids with commas in list order,
        // giving "01,03".
        options.getChildAt(0).performClick()
        options.getChildAt(2).performClick()
        assertEquals("completed Y", screen.clickToEnd(R.id.nextMultiSelectionBtn))
        assertEquals("01,03", host.acs.requests.last()["challengeDataEntry"])
    }

    @Test
    fun `OOB continue completes`() {
        val screen = screen("04")
        screen.awaitText("Approve this purchase")
        assertEquals("completed Y", screen.clickToEnd(R.id.continueBtn))
        // The OOB continue sends oobContinue as the string "true", not as a boolean.
        assertEquals("true", host.acs.requests.last()["oobContinue"])
    }

    @Test
    fun `OOB continues by itself when the user comes back from the bank's app`() {
        val screen = screen("04")
        screen.awaitText("Approve this purchase")
        // Takes the activity to the background and back; the OOB screen then submits by itself, so
        // awaitEnd waits with no click.
        screen.leaveAndReturn()
        assertEquals("completed Y", screen.awaitEnd())
        assertEquals("true", host.acs.requests.last()["oobContinue"])
    }

    @Test
    fun `the cancel button cancels`() {
        val screen = screen("01")
        screen.awaitText("Enter the code")
        assertEquals("cancelled", screen.clickToEnd(R.id.cancelButton))
        assertEquals("01", host.acs.requests.last()["challengeCancel"])
    }

    /** initialize's uiCustomization is the one for a host in dark mode. */
    @Test
    @Config(qualifiers = "night")
    fun `the UiCustomization given to initialize shows on the screen`() {
        // The SDK's own customization class, fully qualified because the imported name
        // UiCustomization is the spec interface whose ButtonType is used below.
        val customization = com.garsatia.core.customization.UiCustomization().apply {
            toolbarCustomization = ToolbarCustomization().apply {
                headerText = "Secure checkout"
                backgroundColor = "#FF123456"
            }
            setButtonCustomization(ButtonCustomization().apply { backgroundColor = "#FF336699" }, UiCustomization.ButtonType.SUBMIT)
            setButtonCustomization(ButtonCustomization().apply {
                backgroundColor = "#FF0000" // not the #AARRGGBB form: no background colour
                textColor = "#FF00AA00"
            }, UiCustomization.ButtonType.CANCEL)
        }
        val screen = screen("01", customization)
        screen.awaitText("Secure checkout")
        screen.awaitText("Enter the code")
        val title = screen.view<TextView>(R.id.headerTitle)
        // Checks only that some text size was applied, not its value.
        assertTrue("toolbar text size ${title.textSize}", title.textSize > 0)
        // The toolbar colour "#FF123456" comes back as the ARGB int 0xFF123456 in the toolbar's
        // ColorDrawable.
        assertEquals(0xFF123456.toInt(), (screen.view<View>(R.id.customToolbar).background as ColorDrawable).color)
        // The submit button's colour lands in the MaterialButton's background tint list, not in
        // its background drawable.
        assertEquals(0xFF336699.toInt(), screen.view<MaterialButton>(R.id.submitBtn).backgroundTintList?.defaultColor)
        // The cancel button still takes its text colour even though its background colour is not
        // applied.
        assertEquals(0xFF00AA00.toInt(), screen.view<MaterialButton>(R.id.cancelButton).currentTextColor)
    }
}
