package com.garsatia.feature.presentation

import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.EditText
import android.widget.TextView
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.appcompat.app.AppCompatDelegate
import androidx.recyclerview.widget.RecyclerView
import com.garsatia.core.customization.ButtonCustomization
import com.garsatia.core.customization.ToolbarCustomization
import com.garsatia.testing.Host
import com.garsatia.threeds2service.R
import com.google.android.material.button.MaterialButton
import com.ul.emvco3ds.sdk.spec.UiCustomization
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The native challenge screens (acsUiType 01-04) of ChallengeActivity, started by doChallenge. */
@RunWith(RobolectricTestRunner::class)
class NativeChallengeScreenTest {

    private val host = Host()

    @After
    fun tearDown() {
        host.close()
        // ChallengeActivity sets the app-wide night mode from the host's ui mode; the next test starts from the default.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
    }

    private fun screen(uiType: String, uiCustomization: UiCustomization? = null): ChallengeScreen {
        host.initialize(uiCustomization)
        host.acs.uiType = uiType
        return ChallengeScreen(host)
    }

    @Test
    fun `a text challenge answered right completes with Y`() {
        val screen = screen("01")
        screen.awaitText("Enter the code we sent to your phone.")
        screen.awaitText("Why am I asked this?")
        screen.view<RecyclerView>(R.id.informationZone).getChildAt(0).performClick()
        screen.awaitText("Your bank checks that it is you who pays.")

        screen.view<EditText>(R.id.dataEntry).setText("1234")
        assertEquals("completed Y", screen.clickToEnd(R.id.submitBtn))
        assertEquals("1234", host.acs.requests.last()["challengeDataEntry"])
    }

    @Test
    fun `resend asks again, wrong entries show the retry screen and then end with N`() {
        val screen = screen("01")
        screen.awaitText("Enter the code")
        screen.click(R.id.resendCode)
        screen.awaitText("A new code has been sent to you.")
        assertEquals("Y", host.acs.requests.last()["resendChallenge"])

        screen.view<EditText>(R.id.dataEntry).setText("0000")
        screen.click(R.id.submitBtn)
        screen.awaitText("Incorrect entry. 1 attempt(s) left.")
        screen.view<EditText>(R.id.dataEntry).setText("9999")
        assertEquals("completed N", screen.clickToEnd(R.id.submitBtn))
    }

    @Test
    fun `single select submits the chosen id`() {
        val screen = screen("02")
        screen.awaitText("Choose where to send your code.")
        screen.view<RadioGroup>(R.id.challengeSingleSelection).findViewWithTag<RadioButton>("02").performClick()
        assertEquals("completed Y", screen.clickToEnd(R.id.nextSingleSelectionBtn))
        assertEquals("02", host.acs.requests.last()["challengeDataEntry"])
    }

    @Test
    fun `multi select submits the chosen ids`() {
        val screen = screen("03")
        screen.awaitText("Landline")
        val options = screen.view<RecyclerView>(R.id.challengeMultipleSelection)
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
        assertEquals("true", host.acs.requests.last()["oobContinue"])
    }

    @Test
    fun `OOB continues by itself when the user comes back from the bank's app`() {
        val screen = screen("04")
        screen.awaitText("Approve this purchase")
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
        val customization = com.garsatia.core.customization.UiCustomization().apply {
            toolbarCustomization = ToolbarCustomization().apply {
                headerText = "Secure checkout"
                backgroundColor = "#FF123456"
            }
            setButtonCustomization(ButtonCustomization().apply { backgroundColor = "#FF336699" }, UiCustomization.ButtonType.SUBMIT)
        }
        val screen = screen("01", customization)
        screen.awaitText("Secure checkout")
        screen.awaitText("Enter the code")
        val title = screen.view<TextView>(R.id.headerTitle)
        assertTrue("toolbar text size ${title.textSize}", title.textSize > 0)
        assertEquals(0xFF123456.toInt(), (screen.view<View>(R.id.customToolbar).background as ColorDrawable).color)
        assertEquals(0xFF336699.toInt(), screen.view<MaterialButton>(R.id.submitBtn).backgroundTintList?.defaultColor)
    }
}
