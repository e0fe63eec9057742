/*
 * Reads a card through CardLoadViewModel, end to end, against the card image held in
 * StandInCard.inField, with StandInIsoDep shadowing IsoDep. viewModel() sets up the NFC manager
 * with phoneWithNfc, builds one NfcRepositoryImpl for all five use cases, binds NFC on a bare
 * activity and taps a tag. Each test places its card image after viewModel() has tapped, so the
 * card is first touched when read() starts loadCard. read() then polls the collected events until
 * CardReadingCompleted arrives. tearDown clears the shared inField so no card carries over into
 * the next test.
 */
package quebec.artm.chrono.card

import android.app.Activity
import android.nfc.NfcAdapter
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.card.load2.CardLoadEvent
import app.card.load2.CardLoadRequest
import app.card.load2.CardLoadViewModel
import app.card.load2.CardReadingCompleted
import app.card.load2.DecodeCardContentUseCase
import app.card.load2.GetLastCardContentUseCase
import app.card.load2.GetNfcCardUseCase
import app.card.load2.LoadCardUseCase
import app.injection2.NfcCardErrorHandler
import app.injection2.NfcStateMonitor
import app.injection2.ScreenDependencies
import app.logging.LogEntry
import app.logging.RemoteLogger
import app.menu.MenuClickListener
import app.repository.LogRepository
import app.result.Failure
import app.result.Success
import app.ticketing.model.CardInfo
import app.ticketing.repository.NfcRepositoryImpl
import app.util3.ContractFields
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import quebec.artm.chrono.ticketing.data.datasource.opus.NfcConnectionLostException
import quebec.artm.chrono.ticketing.data.helpers.Warning
import quebec.artm.chrono.ticketing.domain.model.opus.CardStatus
import quebec.artm.chrono.ticketing.domain.model.opus.FareStatus
import stubs.server.StandInCard
import stubs.server.StandInIsoDep
import ticketing.nfc.domain.NfcCardUseCase
import java.time.LocalDate
import java.time.ZoneId

/**
 * Reading a card as the read-card screen asks for it: the card is tapped, then its contents are
 * read, decoded and turned into the card the screens show (status, fares, validity, trips left).
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StandInIsoDep::class], application = android.app.Application::class)
class CardReadingTest {
    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()
    /**
     * Filled by the LogRepository in viewModel(), which keeps every entry the RemoteLogger
     * uploads. A new list is made for each test instance.
     */
    private val logs = mutableListOf<LogEntry>()

    @After
    fun tearDown() {
        // inField is reached through the class rather than this instance, so it outlives the test
        // unless it is reset here.
        StandInCard.inField = null
    }

    private fun viewModel(): CardLoadViewModel {
        val manager = phoneWithNfc("CLIENT")
        // The logger stores uploads in memory. Pending uploads are a no-op, so nothing leaves the
        // test.
        val logger = RemoteLogger(object : LogRepository {
            override suspend fun uploadLog(entry: LogEntry) {
                logs += entry
            }

            override suspend fun uploadPendingLogs() {}
        })
        // The error handler shares the same manager and logger. The state monitor watches the
        // default adapter that phoneWithNfc switched on.
        val repository = NfcRepositoryImpl(ScreenDependencies(), NfcCardErrorHandler(manager, logger), NfcStateMonitor(app, NfcAdapter.getDefaultAdapter(app)))
        // The card is tapped on the read-card screen.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // tapCard sends the tag through the pending intent stored on the shadow adapter, so that
        // intent must already be set when it runs. This is why the binding comes first.
        manager.startNfcBinding(activity, MenuClickListener { })
        tapCard(activity)
        return CardLoadViewModel(
            GetLastCardContentUseCase(repository),
            GetNfcCardUseCase(repository),
            DecodeCardContentUseCase(repository),
            NfcCardUseCase(repository),
            LoadCardUseCase(repository)
        )
    }

    /**
     * Returns every event collected so far, even when the 15-second deadline passes without
     * CardReadingCompleted. Callers then fail when they cast last().
     */
    private fun read(viewModel: CardLoadViewModel): List<CardLoadEvent> {
        val events = mutableListOf<CardLoadEvent>()
        viewModel.launch { viewModel.loadCard(CardLoadRequest(false)).collect { events += it } }
        val end = System.currentTimeMillis() + 15_000
        while (events.none { it is CardReadingCompleted } && System.currentTimeMillis() < end) {
            // Idling runs the work posted to the main looper. The short sleep gives work on other
            // threads time to post more.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return events
    }

    /**
     * Gives the start of day in the default zone as epoch millis. The expected expiryDate,
     * startDate and endDate values are written in this form.
     */
    private fun millis(date: LocalDate) = date.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()

    @Test
    fun readsTheCardsStatusFaresValidityAndTripsLeft() {
        val today = LocalDate.now()
        val viewModel = viewModel()
        StandInCard.inField = CardRecords.image(
            CardRecords.environment(today.plusYears(4), 0x19850714),
            listOf(
                // a pass valid this month
                CardRecords.contract(301, today.minusDays(3), today.plusDays(20)) to CardRecords.counter(0),
                // ten trips, eight left
                CardRecords.contract(502, today.minusYears(1), today.plusYears(5)) to CardRecords.counter(8),
                // a pass of next month
                CardRecords.contract(301, today.plusDays(30), today.plusDays(60)) to CardRecords.counter(0),
            ),
            serial = "0000000012345678"
        )

        val events = read(viewModel)
        assertEquals(CardLoadEvent.DetectCard, events.first())
        // The last event must be CardReadingCompleted holding a Success of CardInfo. A timeout or
        // a failed read breaks these casts.
        val result = (events.last() as CardReadingCompleted).result
        val card = (result as Success<*>).value as CardInfo
        assertEquals("305419896", card.number)
        assertEquals(CardStatus.REGISTERED, card.cardStatus)
        assertFalse(card.isExpired)
        // The environment's validity end, four years from now, comes back as expiryDate at
        // midnight of that day.
        assertEquals(millis(today.plusYears(4)), card.expiryDate)
        // The fare offer needs the reload server, which answers no offer: the card says so.
        assertEquals(listOf(Warning.ERROR), card.blockedReasons)

        // Destructuring takes the first three fares in the order the contracts were written. A
        // card reporting fewer than three would throw here.
        val (pass, trips, nextPass) = card.transitFares
        assertEquals(FareStatus.VALID, pass.status)
        // Only the second contract carries trips (counter 8). The pass reports none, even though
        // its counter is 0.
        assertNull(pass.remainingTrip)
        assertEquals(millis(today.minusDays(3)), pass.startDate)
        assertEquals(millis(today.plusDays(20)), pass.endDate)
        assertTrue(pass.hasValidityInfo)
        assertEquals(301L, pass.contractCode)
        assertEquals(8, trips.remainingTrip)
        assertEquals(FareStatus.VALID, trips.status)
        // The third contract starts in 30 days, so it is not active yet rather than valid.
        assertEquals(FareStatus.NOT_YET_ACTIVE, nextPass.status)
    }

    @Test
    fun cardStatusFollowsExpiryRegistrationAndContracts() {
        val today = LocalDate.now()
        val viewModel = viewModel()
        // The environment ended yesterday and no birth date is written. The first contract ended a
        // year ago, and the second record holds only a tariff, with no dates.
        StandInCard.inField = CardRecords.image(
            CardRecords.environment(today.minusDays(1)),
            listOf(
                CardRecords.contract(502, today.minusYears(2), today.minusYears(1)) to CardRecords.counter(3),
                CardRecords.record(ContractFields.getContractModel(), mapOf("ContractTariff" to 9L)) to CardRecords.counter(0),
            )
        )
        val card = ((read(viewModel).last() as CardReadingCompleted).result as Success<*>).value as CardInfo
        // Expiry comes before registration: an expired card is EXPIRED, registered or not.
        assertEquals(CardStatus.EXPIRED, card.cardStatus)
        assertTrue(card.isExpired)
        assertFalse(card.isRegistered)
        // The statuses follow record order: the out-of-date contract is EXPIRED, and the
        // tariff-only record is EMPTY.
        assertEquals(listOf(FareStatus.EXPIRED, FareStatus.EMPTY), card.transitFares.map { it.status })
    }

    @Test
    fun aCardTakenAwayBeforeItIsReadEndsTheReadWithTheLostConnection() {
        val viewModel = viewModel()
        // No card is in the field when the read starts.
        StandInCard.inField = null
        val result = (read(viewModel).last() as CardReadingCompleted).result
        // The failure travels inside CardReadingCompleted rather than being thrown by the flow.
        assertTrue((result as Failure).throwable is NfcConnectionLostException)
    }
}
