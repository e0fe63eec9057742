/*
 * Runs the mobile-fare jobs in Robolectric, each through the app's view models, use cases and
 * screens, using the repositories and clients that FaresTestGraph builds for a freshly signed-in
 * account. Most tests build a view model by hand, start its load and poll with waitUntil until its
 * LiveData settles, then check it or the server's answer. The screen tests first store a
 * TicketingViewModelFactory in FareHost's companion and then build FareHost, because the host's
 * injector hands that factory to the fragments. workManager() starts a fresh WorkManager, so the
 * validation's scheduled notification can be looked up by the ticket number.
 */
package quebec.artm.chrono.fares

import android.app.Application
import android.os.Looper
import quebec.artm.chrono.ticketing.ui.transitfare.validatetrip.ValidateTripFragment
import ui.bottomsheet.ActionClick
import ui.bottomsheet.ActionType2
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import app.binding.TicketBindingImpl
import dagger.android.AndroidInjector
import dagger.android.HasAndroidInjector
import javax.inject.Provider
import org.robolectric.Robolectric
import quebec.artm.chrono.R
import quebec.artm.chrono.ticketing.ui.transitfare.validatedtrips.ValidatedTripsFragment
import viewmodel.factory.TicketingViewModelFactory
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
import app.nav.trip.ValidateTripViewModel
import app.payment2.OrderItem
import app.result.Failure
import app.result.Success
import app.ticketing.validation.TripParams
import app.ticketing.validation.ValidateTripUseCase
import app.tickets.TicketViewModel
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
import stubs.server.StandInServer
import transit.MarkTermsOfUseSeenUseCase
import transit.TermsOfUseSeenUseCase
import transit.TransitFareViewModel
import ui.bottomsheet.DisplayBottomSheet
import ui.bottomsheet.ErrorType

/** A screen of the app hosting the fare screens; its injector gives them the view-model factory. */
class FareHost : FragmentActivity(), HasAndroidInjector {
    /**
     * Only ValidatedTripsFragment and ValidateTripFragment get the factory, and any other target
     * is left alone; factory!! throws if no test stored a factory before one of these fragments
     * injects itself.
     */
    override fun androidInjector() = AndroidInjector<Any> { target ->
        when (target) {
            is ValidatedTripsFragment -> target.ticketingViewModelFactory = factory!!
            is ValidateTripFragment -> target.ticketingViewModelFactory = factory!!
        }
    }

    /**
     * This is a static field, so it keeps whichever factory the last test stored; each test that
     * shows a fare fragment stores its own before building FareHost.
     */
    companion object {
        var factory: TicketingViewModelFactory? = null
    }
}

/**
 * The mobile-fare jobs, each through its view model and the app's repositories and Retrofit
 * clients, against the stand-in server; an account holding fares is given them as though paid
 * (FaresTestGraph.signInWithPaidFares).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FaresJobsTest {
    /**
     * Both fields are set again in setUp before each test, so each test gets its own graph.
     */
    private lateinit var app: Application
    private lateinit var graph: FaresTestGraph

    @Before
    fun setUp() {
        // Under @Config this is a plain Application, so every view model below is built by hand
        // from the graph's parts.
        app = ApplicationProvider.getApplicationContext()
        graph = FaresTestGraph(app)
    }

    /** The list of my fares as its screen starts it. */
    private fun myFares() = ListTransitFareViewModel(
        app, GetTransitFaresUseCase(graph.transitFares), graph.isLogged, PurchaseActivationChecker(graph.config), graph.analytics,
    ).also {
        // The load finishes after this call returns; the wait ends on whichever outcome comes
        // first: fares listed, the empty state, or a dialog.
        it.loadPurchaseState()
        waitUntil { it.fares.isNotEmpty() || it.isEmpty.value == true || it.customDialog.value != null }
    }

    /**
     * Every basket use case, and the TransitFareViewModel made by the lambda, shares graph.basket,
     * so the tests' GetBasketItemCountUseCase reads the same basket the choice writes.
     */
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

    /**
     * Runs what is queued on the paused main looper, such as LiveData posts and fragment
     * transactions.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun listMyFares() {
        graph.signInWithPaidFares()
        val fares = myFares()

        // The used-up single trip is history: only the fare with trips left is listed.
        assertEquals(listOf("10 passages"), fares.items.value!!.map { it.title })
        // The ten-trip fare has 3 trips left, the same count the validation screen shows for it
        // below.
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

        // Runs the limit check that a fare's "+" triggers, here for fare 102; when it passes, the
        // fare goes into the basket.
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
        // No sign-in in this test: the check stops at the account-creation sheet before anything
        // reaches the basket.
        runBlocking { CheckTicketLimitLambda(choice, 102L)(choice) }

        val sheet = (choice.bottomSheetData.value as DisplayBottomSheet).bottomSheetDataModel
        assertEquals(ErrorType.ACCOUNT_CREATION, sheet.id)
        assertEquals(0, runBlocking { GetBasketItemCountUseCase(graph.basket).getItemCount() })
    }

    @Test
    fun theFareLimitStopsTheChoice() {
        graph.signInWithPaidFares()
        // The limit from the backend's configuration (10): the account's one valid fare plus the basket.
        runBlocking { graph.configStore.saveEntries(listOf(ConfigEntry("TRANSIT_FARE_LIMIT", "10"))) }
        val choice = choice()
        runBlocking { choice.loadUserTicketingSession("RTL") }
        waitUntil { choice.basketItems.value!!.isNotEmpty() }
        // With a limit of 10 and one fare already held, nine additions bring the total to 10 (1 +
        // 9).
        repeat(9) { i ->
            runBlocking { CheckTicketLimitLambda(choice, 101L)(choice) }
            // Each round waits for both the basket count and the row's quantity, so the next check
            // sees the updated basket.
            waitUntil { runBlocking { GetBasketItemCountUseCase(graph.basket).getItemCount() } == i + 1 && choice.basketItems.value!!.first { it.id == 101L }.quantityBought == "${i + 1}" }
        }
        // A tenth addition would make 11 held fares (1 + 10), which is over the limit of 10: the
        // sheet is shown and the quantity stays at 9.
        runBlocking { CheckTicketLimitLambda(choice, 101L)(choice) }
        // The sheet's LiveData value arrives through the main looper, so it has to be idled before
        // the read below.
        idle()

        val sheet = (choice.bottomSheetData.value as DisplayBottomSheet).bottomSheetDataModel
        assertEquals(ErrorType.LIMIT_REACHED, sheet.id)
        assertEquals("9", choice.basketItems.value!!.first { it.id == 101L }.quantityBought)
    }

    @Test
    fun payingIsDeclinedAndBuysNothing() {
        graph.signIn()
        // Orders one unit of fare 101 with card "pm_card"; the server declines it, so submit
        // returns a Failure carrying a PaymentException.
        val order = PayOrderSubmitter(graph.payment, "buyer@test.local", "pm_card", false, listOf(OrderItem(101L, 1)))
        val result = runBlocking { order.submit() }

        val error = (result as Failure).exception as PaymentException
        assertEquals(PaymentErrorCode.PAYMENT_DECLINE, error.errorCode)
        // chronoErrorCode holds the server's own code, alongside the mapped PaymentErrorCode.
        assertEquals(FareRoutes.DECLINED, error.chronoErrorCode)
        // No card is kept, and the new account still owns no fare.
        val methods = runBlocking { PaymentMethodRepositoryImpl(graph.payment, Timeout(Clock())).hasPaymentMethods() }
        assertEquals(false, (methods as Success).data)
        assertEquals(true, myFares().isEmpty.value)
    }

    @Test
    fun validateAFareForATrip() {
        graph.signInWithPaidFares()
        val fareId = myFares().fares.single().id
        val workManager = workManager()
        // The provider builds the view model with a scheduler on this test's WorkManager, so the
        // notification that the validation schedules can be found on it.
        FareHost.factory = TicketingViewModelFactory(mapOf(ValidateTripViewModel::class.java to Provider<ViewModel> {
            ValidateTripViewModel(app, ValidationTripUseCase(graph.remote), ValidateTripUseCase(graph.remote),
                TransitFareWorkScheduler(workManager), graph.analytics)
        }))

        // The validation screen, opened from the list with the fare's id.
        val host = Robolectric.buildActivity(FareHost::class.java).create().start().resume().get()
        // The theme is set before the dialog is shown, so the fragment's views inflate under the
        // app's theme.
        host.setTheme(R.style.AppTheme)
        val screen = ValidateTripFragment().apply { arguments = bundleOf("transitFareId" to fareId) }
        screen.show(host.supportFragmentManager, "VALIDATE")
        idle()
        // The fare's data loads asynchronously after show; the count below is read only once it
        // has arrived.
        waitUntil { screen.viewModel.ticketData.value != null }
        assertEquals("3", screen.viewModel.ticketData.value!!.tripLeft)

        // The user confirms the validation in its sheet.
        screen.tripObserver.onChanged(ActionClick(ActionType2.ON_PRIMARY_ACTION, null))
        // The wait covers both the validation call ending and the notification work being enqueued
        // under the ticket number.
        waitUntil { screen.viewModel.loading.value == false && workManager.getWorkInfosByTag(screen.viewModel.ticketData.value!!.ticketNumber).get().isNotEmpty() }

        // Validating again returns the fare as it now stands: one trip used, so 3 becomes 2.
        val fare = (runBlocking { ValidationTripUseCase(graph.remote).validate(TripParams(fareId)) } as Success).data
        assertEquals(2, fare.tripRemainingQuantity)
        assertTrue(fare.hasValidatedTrip)
        // The trip's end is notified 15 minutes before it: 120 minutes of validity, 105 of delay.
        val work = workManager.getWorkInfosByTag(fare.ticketNumber).get().single()
        // 105 minutes × 60,000 = 6,300,000 ms of delay.
        assertEquals(105 * 60_000L, work.initialDelayMillis)
        assertEquals(null, screen.viewModel.customDialog.value)
    }

    @Test
    fun aFareWithNoTripLeftDoesNotValidate() {
        graph.signInWithPaidFares()
        val fareId = myFares().fares.single().id
        val validate = ValidateTripUseCase(graph.remote)
        // Three validations use up the fare's 3 trips; the fourth one finds none left and fails.
        repeat(3) { assertTrue(runBlocking { validate.execute(TripParams(fareId)) } is Success) }

        assertTrue(runBlocking { validate.execute(TripParams(fareId)) } is Failure)
        val fare = (runBlocking { ValidationTripUseCase(graph.remote).validate(TripParams(fareId)) } as Success).data
        assertEquals(0, fare.tripRemainingQuantity)
        // All three trips counted here were validated in this test.
        assertEquals(3, fare.trips.size)
    }

    @Test
    fun showTheValidatedTicket() {
        graph.signInWithPaidFares()
        val fareId = myFares().fares.single().id
        // One trip is validated before the screen opens, so the ticket shows 2 left and is active.
        runBlocking { ValidateTripUseCase(graph.remote).execute(TripParams(fareId)) }
        FareHost.factory = TicketingViewModelFactory(
            mapOf(TicketViewModel::class.java to Provider<ViewModel> { TicketViewModel(app, ValidationTripUseCase(graph.remote)) })
        )

        // The validated ticket's screen, as the validation opens it with the fare's id.
        val host = Robolectric.buildActivity(FareHost::class.java).create().start().resume().get()
        host.setTheme(R.style.AppTheme)
        val screen = ValidatedTripsFragment().apply { arguments = bundleOf("transitFareId" to fareId) }
        screen.show(host.supportFragmentManager, "TICKET")
        idle()
        waitUntil { screen.validatedTripsViewModel.isActive.value != null }

        val binding = DataBindingUtil.getBinding<TicketBindingImpl>(screen.requireView())!!
        binding.executePendingBindings()
        val ticket = screen.validatedTripsViewModel
        assertEquals("2", ticket.ticketData.value!!.tripLeft)
        assertEquals(true, ticket.isActive.value)
        // thirdText is bound to the trip label with a "# " prefix; fourthText shows the start time
        // as it is.
        assertEquals("# " + ticket.tripLabel.value, binding.thirdText.text.toString())
        assertEquals(ticket.startTime.value, binding.fourthText.text.toString())
        assertFalse(ticket.loading.value!!)
        screen.dismiss()
    }

    @Test
    fun aTicketWhoseTripHasEndedIsNotActive() {
        graph.signInWithPaidFares()
        val history = HistoryViewModel(app, TransitFareSyncer(graph.transitFares), graph.isLogged, graph.analytics)
        history.loadHistory()
        // The history's single ticket card is the used-up single trip, and its id is what
        // loadTrips takes.
        waitUntil { history.ticketCards.isNotEmpty() }

        // The used-up single trip was validated two days ago, for 120 minutes.
        val ticket = TicketViewModel(app, ValidationTripUseCase(graph.remote))
        ticket.loadTrips(history.ticketCards.single().id)
        waitUntil { ticket.isActive.value != null }

        assertEquals(false, ticket.isActive.value)
        assertEquals("0", ticket.ticketData.value!!.tripLeft)
        // The view model is cleared by hand, as the screen's own teardown would do.
        ticket.onCleared()
    }

    @Test
    fun theHistoryOfFaresAndTrips() {
        graph.signInWithPaidFares()
        val history = HistoryViewModel(app, TransitFareSyncer(graph.transitFares), graph.isLogged, graph.analytics)
        history.loadHistory()
        waitUntil { history.historyItems.value!!.isNotEmpty() }

        val items = history.historyItems.value!!
        // The header comes first, then one row for the used-up single trip; the ten-trip fare with
        // trips left is not part of the history.
        assertTrue(items[0] is HistoryHeaderDataModel)
        assertEquals("1 passage", (items[1] as HistoryContentDataModel).title)
        assertEquals(2, items.size)
        assertEquals(false, history.isEmpty.value)
    }

    @Test
    fun aHistoryOfFaresWithoutTripsShowsTheEmptyState() {
        val email = graph.signIn()
        // Takes the purchasable fare 101 from the server's fare data, so that the wallet entry
        // below uses the same fare object.
        val single = StandInServer.state.transit.value("fares").getAsJsonArray("purchasable").map { it.asJsonObject }.first { it.get("titreId").asLong == 101L }
        // A single trip that ran out unused: no trip left, none validated.
        FareRoutes.wallets[StandInServer.state.byEmail(email)!!.id] = mutableListOf(FareRoutes.Owned(990_001, "T990001", single, 0))
        val history = HistoryViewModel(app, TransitFareSyncer(graph.transitFares), graph.isLogged, graph.analytics)
        history.loadHistory()
        // The wait is on ticketCards, not historyItems: a fare with no validated trip makes one
        // card but no history row, so the list stays empty.
        waitUntil { history.ticketCards.isNotEmpty() }

        assertTrue(history.historyItems.value!!.isEmpty())
        assertEquals(true, history.isEmpty.value)
    }

    @Test
    fun theTripsEndIsNotifiedLocally() {
        val workManager = workManager()
        // Due at once here; a validation asks for it 15 minutes before its trip's end.
        TransitFareWorkScheduler(workManager).scheduleNotification("T000001", "Titre expiré", "Votre passage expire", 0)
        // isFinished is also true for failed or cancelled work; the assertion below then requires
        // SUCCEEDED.
        waitUntil { workManager.getWorkInfosByTag("T000001").get().single().state.isFinished }

        assertEquals(WorkInfo.State.SUCCEEDED, workManager.getWorkInfosByTag("T000001").get().single().state)
        val notification = shadowOf(app.getSystemService(android.app.NotificationManager::class.java)).allNotifications.single()
        assertEquals("Titre expiré", shadowOf(notification).contentTitle)
    }

    private fun workManager(): WorkManager {
        // A WorkManager of this test's application, in its (Robolectric's) default process.
        androidx.work.impl.WorkManagerImpl.setDelegate(null)
        // One background thread runs both the work and WorkManager's internal tasks, so they move
        // forward while the test polls.
        val background = java.util.concurrent.Executors.newSingleThreadExecutor()
        // Naming the current process as the default one makes WorkManager run its work in this
        // process.
        WorkManager.initialize(app, Configuration.Builder().setExecutor(background).setTaskExecutor(background)
            .setDefaultProcessName(Application.getProcessName()).build())
        return WorkManager.getInstance(app)
    }
}
