package com.garsatia.feature.presentation

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.garsatia.core.transaction.challenge.ChallengeParameters
import com.garsatia.testing.Host
import com.ul.emvco3ds.sdk.spec.ChallengeStatusReceiver
import com.ul.emvco3ds.sdk.spec.CompletionEvent
import com.ul.emvco3ds.sdk.spec.ProtocolErrorEvent
import com.ul.emvco3ds.sdk.spec.RuntimeErrorEvent
import java.util.concurrent.CopyOnWriteArrayList
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * A challenge as the host runs it: doChallenge from a host Activity against the stand-ins (AMEX, whose screen is
 * ChallengeActivity), then the ChallengeActivity it starts, driven as the user does.
 */
class ChallengeScreen(host: Host, dsId: String = "A000000025") {

    /** What the SDK told the host's ChallengeStatusReceiver, e.g. "completed Y" or "cancelled". */
    val outcomes: MutableList<String> = CopyOnWriteArrayList()

    private val receiver = object : ChallengeStatusReceiver {
        override fun completed(completionEvent: CompletionEvent?) { outcomes += "completed ${completionEvent?.transactionStatus}" }
        override fun cancelled() { outcomes += "cancelled" }
        override fun timedout() { outcomes += "timedout" }
        override fun protocolError(protocolErrorEvent: ProtocolErrorEvent?) {
            outcomes += "protocolError ${protocolErrorEvent?.errorMessage?.errorDescription}"
        }
        override fun runtimeError(runtimeErrorEvent: RuntimeErrorEvent?) { outcomes += "runtimeError ${runtimeErrorEvent?.errorMessage}" }
    }

    private val controller: ActivityController<ChallengeActivity>
    val activity: ChallengeActivity get() = controller.get()

    init {
        val transaction = host.service.createTransaction(dsId, "2.2.0")
        val parameters = host.threeDsServer.challengeParameters(transaction.getAuthenticationRequestParameters()!!, ChallengeParameters())
        val hostActivity = host.activity()
        transaction.doChallenge(hostActivity, parameters, receiver, 5)
        val intent = await("the challenge screen to start") { shadowOf(hostActivity).nextStartedActivity }
        controller = Robolectric.buildActivity(ChallengeActivity::class.java, intent).setup()
    }

    /** Idles the main looper and polls up to [seconds] for [condition]. */
    fun <T : Any> await(what: String, seconds: Int = 10, condition: () -> T?): T {
        repeat(seconds * 20) {
            shadowOf(Looper.getMainLooper()).idle()
            condition()?.let { return it }
            Thread.sleep(50)
        }
        throw AssertionError("no $what within $seconds s; outcomes $outcomes; screen:\n${texts()}")
    }

    fun <T : View> view(id: Int): T = activity.findViewById(id)

    /** Waits for the screen to show [text] in any visible view. */
    fun awaitText(text: String) = await("'$text' on screen") { texts().takeIf { text in it } }

    private var lastClick = 0L

    /** Clicks the view [id]; the screens take one action a second, so clicks come a second apart. */
    fun click(id: Int) {
        await("the next second") { (System.currentTimeMillis() - lastClick >= 1000).takeIf { it } }
        lastClick = System.currentTimeMillis()
        view<View>(id).performClick()
    }

    /** The user leaves for another app (e.g. the bank's, for OOB) and comes back. */
    fun leaveAndReturn() {
        controller.pause().saveInstanceState(android.os.Bundle()).stop()
        controller.restart().start().resume()
    }

    /** Waits for the receiver to be told the outcome and the screen to finish, then ends the screen as Android does. */
    fun awaitEnd(): String = await("outcome") { outcomes.singleOrNull()?.takeIf { activity.isFinishing } }
        .also { controller.pause().stop().destroy() }

    fun clickToEnd(id: Int): String {
        click(id)
        return awaitEnd()
    }

    /** The visible view tree, one view a line with its id and text. */
    fun texts(view: View = activity.window.decorView, depth: Int = 0): String {
        if (view.visibility != View.VISIBLE) return ""
        val id = if (view.id ushr 24 != 0) runCatching { view.resources.getResourceEntryName(view.id) }.getOrDefault("") else ""
        val text = (view as? TextView)?.text?.let { " '$it'" }.orEmpty()
        val children = (view as? ViewGroup)?.let { group -> (0 until group.childCount).joinToString("") { texts(group.getChildAt(it), depth + 1) } }
        return "  ".repeat(depth) + view.javaClass.simpleName + (if (id.isEmpty()) "" else " #$id") + text + "\n" + children.orEmpty()
    }
}
