package com.garsatia.core.transaction.challenge

import android.app.Activity
import android.os.Looper
import com.garsatia.core.CoreComponentHolder
import com.garsatia.feature.presentation.ChallengeActivity
import com.garsatia.testing.Host
import com.ul.emvco3ds.sdk.spec.ChallengeStatusReceiver
import com.ul.emvco3ds.sdk.spec.CompletionEvent
import com.ul.emvco3ds.sdk.spec.ProtocolErrorEvent
import com.ul.emvco3ds.sdk.spec.RuntimeErrorEvent
import com.ul.emvco3ds.sdk.spec.Transaction
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** doChallenge as a host calls it, against the metadata, ACS and 3DS Server stand-ins. */
@RunWith(RobolectricTestRunner::class)
class ChallengeFlowTest {

    /** Records every call the SDK makes on the receiver, by method name. */
    private class Receiver : ChallengeStatusReceiver {
        val calls: MutableList<Pair<String, Any?>> = CopyOnWriteArrayList()
        override fun completed(completionEvent: CompletionEvent?) { calls += "completed" to completionEvent }
        override fun cancelled() { calls += "cancelled" to null }
        override fun timedout() { calls += "timedout" to null }
        override fun protocolError(protocolErrorEvent: ProtocolErrorEvent?) { calls += "protocolError" to protocolErrorEvent }
        override fun runtimeError(runtimeErrorEvent: RuntimeErrorEvent?) { calls += "runtimeError" to runtimeErrorEvent }
    }

    private val host = Host().apply { initialize() }
    private val activity: Activity = host.activity()
    private val receiver = Receiver()

    @After
    fun tearDown() = host.close()

    private fun transaction(dsId: String = "A000000025"): Transaction = host.service.createTransaction(dsId, "2.2.0")

    private fun parameters(transaction: Transaction): ChallengeParameters =
        host.threeDsServer.challengeParameters(transaction.getAuthenticationRequestParameters()!!, ChallengeParameters())

    /** Idles the main looper and polls up to [seconds] for [condition]. */
    private fun <T : Any> await(seconds: Int = 10, condition: () -> T?): T {
        repeat(seconds * 20) {
            shadowOf(Looper.getMainLooper()).idle()
            condition()?.let { return it }
            Thread.sleep(50)
        }
        throw AssertionError("nothing within $seconds s; receiver got ${receiver.calls}")
    }

    @Test
    fun `the first CRes of a text challenge is stored and the challenge screen starts`() {
        val transaction = transaction()
        transaction.doChallenge(activity, parameters(transaction), receiver, 5)

        val started = await { shadowOf(activity).nextStartedActivity }
        assertEquals(ChallengeActivity::class.java.name, started.component?.className)
        val cres = runBlocking { CoreComponentHolder.get().dataStoreManager.readChallengeResponseFromStore(host.app) }
        assertNotNull(cres)
        assertEquals("01", cres!!.acsUiType)
        assertEquals("000", cres.acsCounterAtoS)
        assertEquals(listOf<Pair<String, Any?>>(), receiver.calls)
    }
}
