/*
 * Runs doChallenge on AMEX transactions from the Host fixture's activity. Each test checks what
 * reaches a recording ChallengeStatusReceiver, the CRes the SDK stores, the requests and error
 * messages the ACS got, and whether the challenge screen was started. The SDK answers off the test
 * thread, so each check goes through await, which keeps running the main looper's queued tasks and
 * polling until its condition gives a non-null value. The timeout test swaps the challenge
 * manager's timer for one on a virtual clock, so five minutes pass at once.
 */
package com.garsatia.core.transaction.challenge

import android.app.Activity
import android.os.Looper
import com.garsatia.core.CoreComponentHolder
import com.garsatia.core.domain.ChallengeRequestUseCase
import com.garsatia.feature.presentation.ChallengeActivity
import com.garsatia.core.transaction.errors.ErrorsToRequestor
import com.garsatia.core.transaction.errors.ThreeDSErrors
import com.garsatia.stubs.MetadataServer
import com.garsatia.stubs.ThreeDsServer
import com.garsatia.testing.Host
import com.garsatia.threeDS2.main.common.CommonComponentHolder
import com.garsatia.threeDS2.main.common.utils.coroutines.BaseCoroutineContext
import com.garsatia.threeDS2.main.common.utils.coroutines.TimeOutCoroutineWrapper
import com.nimbusds.jose.util.Base64URL
import com.ul.emvco3ds.sdk.spec.ChallengeStatusReceiver
import com.ul.emvco3ds.sdk.spec.CompletionEvent
import com.ul.emvco3ds.sdk.spec.ProtocolErrorEvent
import com.ul.emvco3ds.sdk.spec.RuntimeErrorEvent
import com.ul.emvco3ds.sdk.spec.Transaction
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.TestCoroutineScheduler
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** doChallenge as a host calls it, against the metadata, ACS and 3DS Server stand-ins. */
@RunWith(RobolectricTestRunner::class)
class ChallengeFlowTest {

    /** Records every call the SDK makes on the receiver, by method name. */
    private class Receiver : ChallengeStatusReceiver {
        /**
         * Receiver methods may run on SDK threads while the test thread reads the list in await
         * and in failure messages, and CopyOnWriteArrayList lets both go on without locking.
         */
        val calls: MutableList<Pair<String, Any?>> = CopyOnWriteArrayList()
        override fun completed(completionEvent: CompletionEvent?) { calls += "completed" to completionEvent }
        override fun cancelled() { calls += "cancelled" to null }
        override fun timedout() { calls += "timedout" to null }
        override fun protocolError(protocolErrorEvent: ProtocolErrorEvent?) { calls += "protocolError" to protocolErrorEvent }
        override fun runtimeError(runtimeErrorEvent: RuntimeErrorEvent?) { calls += "runtimeError" to runtimeErrorEvent }
    }

    /**
     * JUnit makes a new instance for each test, so each test gets a freshly initialized Host;
     * tearDown closes it.
     */
    private val host = Host().apply { initialize() }
    private val activity: Activity = host.activity()
    private val receiver = Receiver()

    @After
    fun tearDown() = host.close()

    private fun transaction(): Transaction = host.service.createTransaction("A000000025", "2.2.0")

    private fun parameters(transaction: Transaction): ChallengeParameters =
        host.threeDsServer.challengeParameters(transaction.getAuthenticationRequestParameters()!!, ChallengeParameters())

    /** Idles the main looper and polls up to [seconds] for [condition]. */
    private fun <T : Any> await(seconds: Int = 10, condition: () -> T?): T {
        // seconds * 20 rounds with a 50 ms sleep each: the default of 10 gives 200 rounds, about
        // 10 s plus the time the idles and checks take.
        repeat(seconds * 20) {
            // Under Robolectric's paused main looper, posted tasks such as receiver callbacks and
            // activity starts run only when the looper is idled here.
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

        // nextStartedActivity stays null until the SDK starts an activity, and it hands each
        // started Intent out only once.
        val started = await { shadowOf(activity).nextStartedActivity }
        assertEquals(ChallengeActivity::class.java.name, started.component?.className)
        // The stored CRes is read back through the same data store the SDK wrote, using the
        // fixture's application context.
        val cres = runBlocking { CoreComponentHolder.get().dataStoreManager.readChallengeResponseFromStore(host.app) }
        assertNotNull(cres)
        assertEquals("01", cres!!.acsUiType)
        // "000" is the counter of the first CRes in the exchange.
        assertEquals("000", cres.acsCounterAtoS)
        // No callback yet: the challenge is still running on its screen.
        assertEquals(listOf<Pair<String, Any?>>(), receiver.calls)
        // A request's text, as logs show it, keeps its content key out.
        assertFalse(ChallengeRequestUseCase.ChallengeRequestData("creq", "url", byteArrayOf(42, 43)).toString().contains("42, 43"))
    }

    @Test
    fun `an ACS error message ends the challenge as a protocol error`() {
        // The ACS accepts only 2.1.0 while the transaction speaks 2.2.0. Its error message is
        // expected to reach protocolError with code 102 from component A.
        host.acs.messageVersions = setOf("2.1.0")
        val transaction = transaction()
        transaction.doChallenge(activity, parameters(transaction), receiver, 5)

        val (call, event) = await { receiver.calls.firstOrNull() }
        assertEquals("protocolError", call)
        val error = (event as ProtocolErrorEvent).errorMessage!!
        assertEquals("102", error.errorCode)
        assertEquals("A", error.errorComponent)
        // The error event carries the same SDKTransactionID that the AReq parameters gave.
        assertEquals(transaction.getAuthenticationRequestParameters()!!.SDKTransactionID, event.SDKTransactionID)
        // The challenge screen is never started in this case.
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun `acsSignedContent that fails the verification ends in a runtime error and sends no CReq`() {
        // a signature that does not match the content, and an ACS certificate from a CA that is not the DS root
        val badSignature = { content: String ->
            val signature = Base64URL(content.substringAfterLast('.')).decode().also { it[it.size / 2] = (it[it.size / 2] + 1).toByte() }
            content.substringBeforeLast('.') + "." + Base64URL.encode(signature)
        }
        // Its own MetadataServer gives this server keys and certificates from another root than
        // the one the SDK was initialized with, while it talks to the same ACS.
        val foreignServer = ThreeDsServer(MetadataServer(), host.acs)
        listOf<(Transaction) -> ChallengeParameters>(
            { parameters(it).apply { acsSignedContent = badSignature(acsSignedContent!!) } },
            { foreignServer.challengeParameters(it.getAuthenticationRequestParameters()!!, ChallengeParameters()) },
        ).forEach { parametersOf ->
            val receiver = Receiver()
            // A new transaction for each case.
            val transaction = transaction()
            transaction.doChallenge(activity, parametersOf(transaction), receiver, 5)

            val (call, event) = await { receiver.calls.firstOrNull() }
            assertEquals("runtimeError", call)
            assertEquals(ErrorsToRequestor.VerificationFailure.errorCode, (event as RuntimeErrorEvent).errorCode)
        }
        // After both cases the ACS has received nothing, so verification ends the flow before any
        // CReq is sent.
        assertEquals(listOf<Map<String, String>>(), host.acs.requests)
    }

    @Test
    fun `null ChallengeParameters end in a runtime error`() {
        // Null parameters do not throw from doChallenge; the failure comes back through the
        // receiver.
        transaction().doChallenge(activity, null, receiver, 5)

        val (call, event) = await { receiver.calls.firstOrNull() }
        assertEquals("runtimeError", call)
        assertEquals(ErrorsToRequestor.RuntimeFailure.errorCode, (event as RuntimeErrorEvent).errorCode)
    }

    @Test
    fun `the challenge times out after the given minutes and the ACS is told`() {
        // The service's TimeOutCoroutineWrapper waits on Dispatchers.Default in real time; the challenge manager
        // gets one over a test dispatcher instead, so the code's minimum of 5 minutes passes in virtual time.
        val scheduler = TestCoroutineScheduler()
        // The common component supplies the logger and the main context that the new timer reuses.
        val common = CommonComponentHolder.get()
        val virtualTime = object : BaseCoroutineContext {
            override val main = common.coroutineContext.main
            // UnconfinedTestDispatcher starts coroutines at once, but their delays end only when
            // the scheduler's virtual clock is advanced.
            override val default = UnconfinedTestDispatcher(scheduler)
        }
        // The private field is replaced by reflection before doChallenge, so the challenge started
        // below uses the virtual-time timer.
        ChallengeManager::class.java.getDeclaredField("timer").apply { isAccessible = true }
            .set(CoreComponentHolder.get().challengeManager, TimeOutCoroutineWrapper(common.logger, virtualTime))
        val transaction = transaction()
        transaction.doChallenge(activity, parameters(transaction), receiver, 5)
        // The screen has to start before time is advanced, so the challenge is under way when the
        // clock moves.
        await { shadowOf(activity).nextStartedActivity }

        // Virtual time reaches 299,999 ms, one millisecond short of five minutes, so no callback
        // may have come yet.
        scheduler.advanceTimeBy(TimeUnit.MINUTES.toMillis(5) - 1)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf<Pair<String, Any?>>(), receiver.calls)
        // Two more milliseconds take the clock to 300,001 ms, past the five minutes.
        scheduler.advanceTimeBy(2)
        assertEquals("timedout", await { receiver.calls.firstOrNull() }.first)
        // The ACS must also receive an error message carrying the TransactionTimeout code.
        val errorMessage = await { host.acs.errorMessages.firstOrNull() }
        // The message is also the assertion text, so a failure shows what the ACS received.
        assertTrue(errorMessage, errorMessage.contains(ThreeDSErrors.TransactionTimeout.errorCode))
    }
}
