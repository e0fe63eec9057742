package quebec.artm.chrono.fares

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.button.model.ListTransitFareViewModel
import app.card.model.CheckTicketLimitLambda
import app.card.model.ChooseTransitFareViewModel
import app.meltario.ConfigEntry
import app.config.check.PurchaseActivationChecker
import app.fare.PayOrderSubmitter
import app.fareusecase.GetTransitFaresUseCase
import app.history.model.HistoryContentDataModel
import app.history.model.HistoryHeaderDataModel
import app.history.model.HistoryViewModel
import app.history.model.LoadHistoryLambda
import app.nav.trip.LoadValidatedTicket
import app.nav.trip.ValidateTripViewModel
import app.payment2.OrderItem
import app.result.Failure
import app.result.Success
import app.ticketing.validation.TripParams
import app.ticketing.validation.ValidateTripUseCase
import app.tickets.TicketViewModel
import app.tickets.tripTicketCoroutine
import app.transit.fare.TransitFareSyncer
import app.work.TransitFareWorkScheduler
import quebec.artm.chrono.ticketing.data.api.PaymentErrorCode
import quebec.artm.chrono.ticketing.data.api.PaymentException
import app.repository2.PaymentMethodRepositoryImpl
import app.result.Clock
import app.result.Timeout
import fare.FetchTransitFareUseCase
import fare.ValidationTripUseCase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import quebec.artm.chrono.account.waitUntil
import shoppingbasket.usecase.ClearBasketUseCase
import shoppingbasket.usecase.GetBasketItemCountUseCase
import shoppingbasket.usecase.GetBasketItemsUseCase
import shoppingbasket.usecase.GetBasketTotalPriceUseCase
import shoppingbasket.usecase.UpdateBasketQuantityUseCase
import stubs.server.FareRoutes
import transit.MarkTermsOfUseSeenUseCase
import transit.TermsOfUseSeenUseCase
import transit.TransitFareViewModel
import ui.bottomsheet.DisplayBottomSheet
import ui.bottomsheet.ErrorType

/**
 * The mobile-fare jobs, each through its view model and the app's repositories and Retrofit
 * clients, against the stand-in server: every new account owns a 10-trip fare with 3 trips left
 * and a used-up single trip (transit-data.json, "fares").
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FaresJobsTest {
    private lateinit var app: Application
    private lateinit var graph: FaresTestGraph

    @Before
    fun setUp() {
        app = ApplicationProvider.getApplicationContext()
        graph = FaresTestGraph(app)
    }

    private fun myFares() = ListTransitFareViewModel(
        app, GetTransitFaresUseCase(graph.transitFares), graph.isLogged, PurchaseActivationChecker(graph.config), graph.analytics,
    ).also { runBlocking { it.loadFares() } }

    private fun choice() = ChooseTransitFareViewModel(
        app,
        FetchTransitFareUseCase(graph.transitFares),
        GetBasketItemsUseCase(graph.basket),
        GetBasketTotalPriceUseCase(graph.basket),
        GetBasketItemCountUseCase(graph.basket),
        UpdateBasketQuantityUseCase(graph.basket),
        ClearBasketUseCase(graph.basket),
        { TransitFareViewModel(graph.config, graph.transitFares, graph.basket) },
        graph.isLogged,
        TermsOfUseSeenUseCase(graph.config),
        MarkTermsOfUseSeenUseCase(graph.config),
        graph.analytics,
    )

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun listMyFares() {
        graph.signIn()
        val fares = myFares()

        // The used-up single trip is history: only the fare with trips left is listed.
        assertEquals(listOf("10 passages"), fares.items.value!!.map { it.title })
        assertTrue(fares.items.value!!.single().subtitle.contains("3"))
        assertEquals(true, fares.isListVisible.value)
    }

    @Test
    fun chooseAFareToBuy() {
        graph.signIn()
        val choice = choice()
        runBlocking { choice.loadUserTicketingSession("RTL") }
        waitUntil { choice.basketItems.value!!.isNotEmpty() }
        assertEquals(listOf("1 passage", "10 passages"), choice.basketItems.value!!.map { it.title })

        runBlocking { CheckTicketLimitLambda(choice, 102L)(choice) }
        waitUntil { choice.basketItems.value!!.first { it.id == 102L }.quantityBought == "1" && choice.hasSeenTerms.value == true }
        assertEquals(1, runBlocking { GetBasketItemCountUseCase(graph.basket).getItemCount() })
        assertTrue(choice.totalAmount.value!!.single().toString().contains("32"))
        // The terms of use were not seen yet: the sheet to accept them is asked for.
        assertEquals(true, choice.sessionState.value)
    }

    @Test
    fun choosingAFareWhileLoggedOutOffersToCreateAnAccount() {
        val choice = choice()
        runBlocking { CheckTicketLimitLambda(choice, 102L)(choice) }

        val sheet = (choice.bottomSheetData.value as DisplayBottomSheet).bottomSheetDataModel
        assertEquals(ErrorType.ACCOUNT_CREATION, sheet.id)
        assertEquals(0, runBlocking { GetBasketItemCountUseCase(graph.basket).getItemCount() })
    }

    @Test
    fun theFareLimitStopsTheChoice() {
        graph.signIn()
        // The limit from the backend's configuration (10): the account's one valid fare plus the basket.
        runBlocking { graph.configStore.saveEntries(listOf(ConfigEntry("TRANSIT_FARE_LIMIT", "10"))) }
        val choice = choice()
        runBlocking { choice.loadUserTicketingSession("RTL") }
        waitUntil { choice.basketItems.value!!.isNotEmpty() }
        repeat(9) { i ->
            runBlocking { CheckTicketLimitLambda(choice, 101L)(choice) }
            waitUntil { runBlocking { GetBasketItemCountUseCase(graph.basket).getItemCount() } == i + 1 && choice.basketItems.value!!.first { it.id == 101L }.quantityBought == "${i + 1}" }
        }
        runBlocking { CheckTicketLimitLambda(choice, 101L)(choice) }
        idle()

        val sheet = (choice.bottomSheetData.value as DisplayBottomSheet).bottomSheetDataModel
        assertEquals(ErrorType.LIMIT_REACHED, sheet.id)
        assertEquals("9", choice.basketItems.value!!.first { it.id == 101L }.quantityBought)
    }

    @Test
    fun payingIsDeclinedAndBuysNothing() {
        graph.signIn()
        val order = PayOrderSubmitter(graph.payment, "buyer@test.local", "pm_card", false, listOf(OrderItem(101L, 1)))
        val result = runBlocking { order.submit() }

        val error = (result as Failure).exception as PaymentException
        assertEquals(PaymentErrorCode.PAYMENT_DECLINE, error.errorCode)
        assertEquals(FareRoutes.DECLINED, error.chronoErrorCode)
        // No card is kept, and the account's fares are what they were.
        val methods = runBlocking { PaymentMethodRepositoryImpl(graph.payment, Timeout(Clock())).hasPaymentMethods() }
        assertEquals(false, (methods as Success).data)
        assertEquals(listOf("10 passages"), myFares().items.value!!.map { it.title })
    }

    @Test
    fun validateAFareForATrip() {
        graph.signIn()
        val fareId = myFares().fares.single().id
        val workManager = workManager()
        val validate = ValidateTripViewModel(app, ValidationTripUseCase(graph.remote), ValidateTripUseCase(graph.remote),
            TransitFareWorkScheduler(workManager), graph.analytics)
        runBlocking { LoadValidatedTicket(validate, fareId)() }
        assertEquals("3", validate.ticketData.value!!.tripLeft)

        val result = runBlocking { validate.validateTripUseCase.execute(TripParams(fareId)) } as Success
        assertTrue(result.data.hasValidatedTrip)
        assertEquals(2, result.data.tripRemainingQuantity)
        val trip = result.data.trips.first()
        assertEquals(7200L, trip.endTime - trip.startTime)
    }

    @Test
    fun aFareWithNoTripLeftDoesNotValidate() {
        graph.signIn()
        val fareId = myFares().fares.single().id
        val validate = ValidateTripUseCase(graph.remote)
        repeat(3) { assertTrue(runBlocking { validate.execute(TripParams(fareId)) } is Success) }

        assertTrue(runBlocking { validate.execute(TripParams(fareId)) } is Failure)
        val fare = (runBlocking { ValidationTripUseCase(graph.remote).validate(TripParams(fareId)) } as Success).data
        assertEquals(0, fare.tripRemainingQuantity)
        assertEquals(3, fare.trips.size)
    }

    @Test
    fun showTheValidatedTicket() {
        graph.signIn()
        val fareId = myFares().fares.single().id
        runBlocking { ValidateTripUseCase(graph.remote).execute(TripParams(fareId)) }

        val ticket = TicketViewModel(app, ValidationTripUseCase(graph.remote))
        runBlocking { ticket.tripTicketCoroutine(fareId) }

        assertEquals("2", ticket.ticketData.value!!.tripLeft)
        assertEquals(true, ticket.isActive.value)
        assertTrue(ticket.tripLabel.value!!.isNotEmpty())
        assertFalse(ticket.loading.value!!)
    }

    @Test
    fun theHistoryOfFaresAndTrips() {
        graph.signIn()
        val history = HistoryViewModel(app, TransitFareSyncer(graph.transitFares), graph.isLogged, graph.analytics)
        runBlocking { LoadHistoryLambda(history)(this) }

        val items = history.historyItems.value!!
        assertTrue(items[0] is HistoryHeaderDataModel)
        assertEquals("1 passage", (items[1] as HistoryContentDataModel).title)
        assertEquals(2, items.size)
        assertEquals(false, history.isEmpty.value)
    }

    @Test
    fun theTripsEndIsNotifiedLocally() {
        val workManager = workManager()
        // Due at once here; a validation asks for it 15 minutes before its trip's end.
        TransitFareWorkScheduler(workManager).scheduleNotification("T000001", "Titre expiré", "Votre passage expire", 0)
        waitUntil { workManager.getWorkInfosByTag("T000001").get().single().state.isFinished }

        assertEquals(WorkInfo.State.SUCCEEDED, workManager.getWorkInfosByTag("T000001").get().single().state)
        val notification = shadowOf(app.getSystemService(android.app.NotificationManager::class.java)).allNotifications.single()
        assertEquals("Titre expiré", shadowOf(notification).contentTitle)
    }

    private fun workManager(): WorkManager {
        // A WorkManager of this test's application, in its (Robolectric's) default process.
        androidx.work.impl.WorkManagerImpl.setDelegate(null)
        val background = java.util.concurrent.Executors.newSingleThreadExecutor()
        WorkManager.initialize(app, Configuration.Builder().setExecutor(background).setTaskExecutor(background)
            .setDefaultProcessName(Application.getProcessName()).build())
        return WorkManager.getInstance(app)
    }
}
