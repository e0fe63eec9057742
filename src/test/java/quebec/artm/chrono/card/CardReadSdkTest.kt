/*
 * Drives the card manager through an NFC read on Robolectric. phoneWithNfc gives a manager,
 * StandInCard.inField holds the card image that StandInIsoDep serves, startNfcBinding ties the
 * manager to an activity, and tapCard delivers the tag. A read request answers through a callback,
 * which awaitResult collects by idling the main looper until the answer arrives or ten seconds
 * pass. The card in the field is shared static state, so each test sets it and tearDown clears it.
 * Clearing it after the tap is how a card leaving the field is reproduced.
 */
package quebec.artm.chrono.card

import android.app.Activity
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.async.TaskExecutor
import app.async.TaskSettings
import app.card.command.CardSyncCommand
import app.card.ui.ErrorPair
import app.ccm.request.CcmManager
import app.ccm.request.RequestCallback
import app.connection.CardConnection
import app.menu.MenuClickListener
import app.nfc.toNfcException
import app.result.Result2
import app.result.Success
import app.session.CardContext
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import quebec.artm.chrono.ticketing.data.datasource.opus.NfcConnectionLostException
import stubs.server.StandInCard
import stubs.server.StandInIsoDep
import java.time.LocalDate
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * Reading a card through the card manager as the app sets it up: bind NFC on an activity, the
 * card is tapped (the NFC receiver gets the tag), then its contents are read and decoded.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StandInIsoDep::class], application = android.app.Application::class)
class CardReadSdkTest {
    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()

    @After
    fun tearDown() {
        // Clears the shared card, so a card left in the field by one test cannot answer the next.
        StandInCard.inField = null
    }

    private fun manager() = phoneWithNfc("CLIENT")

    /** A bound manager and its activity, with a card valid to 2030 and no contracts in the field. */
    private fun bindWithEmptyCard() = manager().let { manager ->
        StandInCard.inField = CardRecords.image(CardRecords.environment(LocalDate.of(2030, 12, 31)), emptyList())
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Binding happens before the tap, and this listener ignores the card-found result.
        manager.startNfcBinding(activity, MenuClickListener { })
        manager to activity
    }

    /**
     * Turns the callback into a blocking call. The callback stores result and error as a pair, and
     * the loop advances the main looper in 50 ms steps with short sleeps, so work posted from
     * other threads can land. It fails if no answer comes within ten seconds.
     */
    private fun awaitResult(call: (RequestCallback) -> Unit): Pair<JSONObject?, JSONObject?> {
        var answer: Pair<JSONObject?, JSONObject?>? = null
        call { _, result, error -> answer = result to error }
        val deadline = System.currentTimeMillis() + 10_000
        while (answer == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }
        return answer ?: error("no answer from the card manager")
    }

    @Test
    fun readsTheTappedCardsContentsAndRecords() {
        val manager = manager()
        StandInCard.inField = CardRecords.image(
            CardRecords.environment(LocalDate.of(2030, 12, 31), 0x19850714),
            listOf(CardRecords.contract(301, LocalDate.of(2026, 1, 1), LocalDate.of(2026, 1, 31)) to CardRecords.counter(0),
                CardRecords.contract(502, LocalDate.of(2025, 1, 1), LocalDate.of(2035, 1, 1)) to CardRecords.counter(8))
        )
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val found = mutableListOf<Result2<*>>()
        // The listener records each card-found result; after a single tap, exactly one Success is
        // expected.
        manager.startNfcBinding(activity, MenuClickListener { found += it })
        tapCard(activity)

        assertTrue(found.single() is Success<*>)
        // The answer carries cardContents, cardInfos and cardRecords. Contracts appear in the
        // order they were built, so index 1 is the second one, with its counter under
        // ADDED_counter.
        val (result, error) = awaitResult { manager.fetchWithdrawRecords(it) }
        assertEquals(null, error)
        val contents = result!!.getJSONObject("cardContents")
        assertEquals("31/12/2030", contents.getJSONObject("Environment").getJSONObject("EnvApplicationValidityEndDate").getJSONObject("Decoded").getString("Value"))
        val contracts = contents.getJSONArray("Contracts")
        assertEquals(2, contracts.length())
        val second = contracts.getJSONObject(1)
        assertEquals(502, second.getJSONObject("ContractTariff").getJSONObject("Decoded").getInt("Value"))
        assertEquals(8, second.getJSONObject("ADDED_counter").getJSONObject("ContractDataValidityJourneys").getJSONObject("Decoded").getInt("Value"))
        assertEquals(false, result.getJSONObject("cardInfos").getBoolean("cardIsInvalidated"))
        assertNotNull(result.getJSONObject("cardRecords").getJSONArray("files"))
    }

    @Test
    fun aTypeACardListingNfcAAndIsoDepIsReadOverIsoDep() {
        val (manager, activity) = bindWithEmptyCard()
        // NfcA (1) and IsoDep (3), as a type-A card lists them.
        tapCard(activity, intArrayOf(1, 3))

        val (result, error) = awaitResult { manager.fetchWithdrawRecords(it) }
        assertEquals(null, error)
        assertEquals("31/12/2030", result!!.getJSONObject("cardContents").getJSONObject("Environment").getJSONObject("EnvApplicationValidityEndDate").getJSONObject("Decoded").getString("Value"))
    }

    @Test
    fun aCardThatLeftTheFieldGivesTheLostConnectionError() {
        val (manager, activity) = bindWithEmptyCard()
        tapCard(activity)
        // Clearing the card after the tap but before the read leaves the read without a card, and
        // toNfcException maps its error to NfcConnectionLostException.
        StandInCard.inField = null

        val (result, error) = awaitResult { manager.fetchWithdrawRecords(it) }
        assertEquals(null, result)
        assertTrue(error!!.toNfcException() is NfcConnectionLostException)
    }

    @Test
    fun aReadAskedFromAWorkerThreadTimesOutWhenItsWorkNeverEnds() {
        val (manager, activity) = bindWithEmptyCard()
        tapCard(activity)
        // the read waits behind work that does not end
        val held = CountDownLatch(1)
        // Occupies the task executor with work blocked on the latch, so the read waits behind it.
        TaskExecutor().execute { held.await() }
        try {
            var error: JSONObject? = null
            // The read is requested from a plain thread and joined. The looper is then advanced by
            // TaskSettings.TIMEOUT_MS so the timeout can fire and report an error whose
            // description names TIMEOUT.
            Thread { manager.fetchWithdrawRecords { _, _, e -> error = e } }.apply { start(); join() }
            shadowOf(Looper.getMainLooper()).idleFor(TaskSettings.TIMEOUT_MS, TimeUnit.MILLISECONDS)
            assertTrue(error!!.getString("description").contains("TIMEOUT"))
        } finally {
            // Releases the blocked task whatever the outcome, so the executor is not left held.
            held.countDown()
        }
    }

    @Test
    fun aSelectOfACardThatLeftTheFieldLeavesTheCardNotBusy() {
        val (select, card) = syncCommandOnACardThatLeftTheField(0)

        // processResponse on a card no longer in the field fails, and the connection must not stay
        // marked busy afterwards.
        assertTrue(runCatching { select.processResponse(JSONObject()) }.isFailure)
        assertFalse(card.busy)
    }

    @Test
    fun aSyncOfACardThatLeftTheFieldEndsInAnError() {
        val (sync, card) = syncCommandOnACardThatLeftTheField(2)

        // ErrorPair calls the sync command and must return an error, again leaving the card not
        // busy.
        assertNotNull(ErrorPair(sync, JSONObject(), 6).call().error)
        assertFalse(card.busy)
    }

    /** A sync command in [mode] on the card just tapped, which has then left the field. */
    private fun syncCommandOnACardThatLeftTheField(mode: Int): Pair<CardSyncCommand, CardConnection> {
        // The card is taken from CcmManager's singleton, so this relies on the binding just above
        // having registered exactly one card; single() throws otherwise.
        val (_, activity) = bindWithEmptyCard()
        tapCard(activity)
        StandInCard.inField = null
        val ccm = CcmManager.getInstance()
        val card = ccm.poCards.values.single()
        // The completion callback is empty and no command data is passed, so only the failure path
        // on the missing card is exercised.
        return CardSyncCommand(0, CardContext.current, ccm.specialization, { _, _, _ -> }, card, arrayOf(), mode) to card
    }

    @Test
    fun requestsBeforeAnyCardIsFoundAreRefusedInOrder() {
        val manager = manager()
        // With no binding and no tap, the request is answered with an error that tells the caller
        // to bind first.
        val (_, error) = awaitResult { manager.fetchWithdrawRecords(it) }
        assertEquals(-117, error!!.getInt("errorCode"))
        assertTrue(error.getString("description").contains("app must be bound"))
    }
}
