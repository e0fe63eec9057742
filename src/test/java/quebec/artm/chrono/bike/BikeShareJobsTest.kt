/*
 * Drives each bike-share job end to end through the view models that BikeTestGraph builds, with
 * bike counts read back from the server by bikesAt. A fresh graph is built before each test and
 * closed after it, so a linked account is released and the database closed even when a test fails.
 * Linking goes through linkAccount, which launches the link lambda on the link view model and
 * waits for its status to turn false. The station detail is checked through its data-bound layout,
 * inflated by detailView, so the assertions read what the screen would show.
 */
package quebec.artm.chrono.bike

import android.app.Application
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import androidx.test.core.app.ApplicationProvider
import app.booking2.BookingStatusLoader
import app.dashboard.AuthStatusLambda
import app.dashboard.BixiLinkLambda
import app.dralarix.detail.BixiStationViewModel
import app.station2.isStationAvailable
import app.ui.binding.BixiLoginBinding
import app.ui.binding.DralaRixItemBinding
import bixiauth.BixiAuthViewModel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import quebec.artm.chrono.R
import quebec.artm.chrono.account.waitUntil
import quebec.artm.chrono.bike.BikeTestGraph.Companion.MEMBER
import quebec.artm.chrono.bike.BikeTestGraph.Companion.NETWORK
import quebec.artm.chrono.bike.BikeTestGraph.Companion.PASSWORD
import quebec.artm.chrono.data.dataprovider.BixiAuthStatus

/** The bike-share jobs, each through its view model down to the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BikeShareJobsTest {
    /**
     * Rebuilt in setUp for every test so that view models and session state are not shared between
     * tests.
     */
    private lateinit var graph: BikeTestGraph

    @Before
    fun setUp() {
        graph = BikeTestGraph(ApplicationProvider.getApplicationContext())
    }

    /**
     * Runs even when a test fails, so the account linked on the server is released before the next
     * test; the server's state outlives a single test.
     */
    @After
    fun tearDown() = graph.close()

    /**
     * Links MEMBER's bike-share account with the given password and blocks until the link view
     * model's status becomes false, which both a success and a refusal reach in the tests below.
     * The outcome is read afterwards from the auth screen's loginResult or the session.
     */
    private fun linkAccount(password: String = PASSWORD) {
        graph.link.launch { BixiLinkLambda(graph.link, MEMBER, password).invoke(this) }
        waitUntil { graph.link.mStatusData.value == false }
        // Resets the status to null so that a later call's wait cannot pass on this call's
        // leftover false.
        graph.link.mStatusData.value = null
    }

    /** The station detail screen's views, bound to [detail] as they stand now. */
    private fun detailView(detail: BixiStationViewModel) = DralaRixItemBinding(
        LayoutInflater.from(ContextThemeWrapper(graph.app, R.style.AppTheme)).inflate(R.layout.fragment_vehicle_sharing_details, null)
    ).apply {
        // Setting viewModel and then calling executePendingBindings pushes the model's current
        // values into the views at once. Later changes reach the views only after another
        // executePendingBindings, as favouriteAStationAndRemoveIt does.
        viewModel = detail
        executePendingBindings()
    }

    @Test
    fun stationsShowTheirBikesAndDocks() = runBlocking {
        // Fetches two stations of the network by id, and the assertions expect them back in the
        // order asked, so index 0 is 6001.
        val stations = graph.stationList.fetchStationList(NETWORK, listOf("6001", "6004"))

        assertEquals(listOf("Berri / Sainte-Catherine", "Vieux-Port"), stations.map { it.stationInfo?.longName })
        val berri = stations[0].status!!
        assertEquals(bikesAt("6001").toLong(), berri.numberVehicle)
        // Free docks are the station's 20 docks less its bikes: with 7 bikes docked, 13 remain.
        // Reading the count through bikesAt keeps the test in step with whatever the server holds
        // now.
        assertEquals(20L - bikesAt("6001"), berri.numberReturnLocationAvailable)
        assertTrue(stations[0].isStationAvailable)
        assertFalse(stations[1].isStationAvailable)
    }

    @Test
    fun stationDetailShowsItsCounts() {
        val detail = graph.stationViewModel()
        detail.selectedStationId = "6002"
        detail.loadStations()
        // loadStations runs asynchronously, and loadingFlag turning false marks the end of the
        // load; the binding would show empty fields before then.
        waitUntil { detail.loadingFlag.value == false }

        val shown = detailView(detail)
        assertEquals("Place des Arts", shown.titleView.text.toString())
        assertEquals(bikesAt("6002").toString(), shown.badgeTitleView.text.toString())
        // Place des Arts has 15 docks, so the subtitle shows 15 minus the bikes docked there.
        assertEquals((15 - bikesAt("6002")).toString(), shown.badgeSubtitleView.text.toString())
        assertEquals(View.VISIBLE, shown.actionButton.visibility)
        assertFalse(shown.checkIcon.checked)
        assertEquals("6002", detail.selectedStationName.value!!.pinStationId)
    }

    @Test
    fun favouriteAStationAndRemoveIt() {
        val detail = graph.stationViewModel()
        detail.selectedStationId = "6003"
        // The detail is bound without loading the stations, so the favourite toggle is tested on
        // its own.
        val shown = detailView(detail)

        // The click goes through the layout's binding to the view model. The wait covers the
        // favourites request, and executePendingBindings then refreshes the icon's checked state
        // from isFavorite.
        shown.checkIcon.performClick()
        waitUntil { detail.isFavorite.value == true }
        shown.executePendingBindings()
        assertTrue(shown.checkIcon.checked)
        assertEquals(R.string.favorite_add_confirmation, detail.messages.value)
        // Reads the server's favourites back, so the assertion checks what was stored and not only
        // the view model's flag.
        assertEquals(listOf("6003"), graph.shared.serverFavorites().map { it.get("stationID").asString })

        shown.checkIcon.performClick()
        waitUntil { detail.isFavorite.value == false }
        // A second click on the same station removes it, which leaves the server's list empty.
        assertTrue(graph.shared.serverFavorites().isEmpty())
    }

    @Test
    fun logInToTheBikeShareThenLogOut() = runBlocking {
        val screen = graph.authViewModel()

        // A wrong password leaves the account unlinked: the screen reports ERROR_SIGN_IN and the
        // session's account info stays unconnected.
        linkAccount(password = "wrong")
        assertEquals(BixiAuthStatus.ERROR_SIGN_IN, screen.loginResult.value)
        assertFalse(graph.account.sessionManager.getAccountInfo().isBixiConnected)

        linkAccount()
        assertEquals(BixiAuthStatus.LINKED, screen.loginResult.value)
        assertTrue(graph.account.sessionManager.getAccountInfo().isBixiConnected)

        // The drawer's log-out.
        graph.link.launch { AuthStatusLambda(graph.link).invoke() }
        // The log-out lambda is launched without waiting for it, so the test waits for the auth
        // screen's result to turn UNLINKED before it reads the session.
        waitUntil { screen.loginResult.value == BixiAuthStatus.UNLINKED }
        assertFalse(graph.account.sessionManager.getAccountInfo().isBixiConnected)
    }

    @Test
    fun createABikeShareAccountFromTheLoginScreen() {
        val screen = graph.authViewModel()
        // Wrapped in AppTheme so that themed attributes in the layout can be resolved without an
        // activity.
        val view = LayoutInflater.from(ContextThemeWrapper(graph.app, R.style.AppTheme)).inflate(R.layout.fragment_bixi_auth, null)
        val binding = BixiLoginBinding(view).apply {
            formViewModel = screen
            executePendingBindings()
        }

        // Before any link, the primary button of the login screen leads to account creation, which
        // is reported as a navigation event.
        binding.primaryButton.performClick()
        assertEquals(BixiAuthViewModel.CREATE_ACCOUNT, screen.navigationEvent.value)
    }

    @Test
    fun unlockABikeAndFollowItsCode() {
        val detail = graph.stationViewModel()
        detail.selectedStationId = "6001"
        // The unlock button of the bound detail screen; each click asks the view model to unlock a
        // bike at 6001.
        val unlock = detailView(detail).actionButton

        // Not linked yet: the screen sends the user to the bike-share login.
        unlock.performClick()
        // Without a link, the view model navigates to the login screen, and the bike count is
        // checked only after linking.
        waitUntil { detail.navigate.value != null }
        assertEquals("BixiAuthFragment", detail.navigate.value)

        linkAccount()
        // Counted after linking and before the unlock, so a drop of exactly one bike can be
        // checked.
        val bikes = bikesAt("6001")
        unlock.performClick()
        // A successful unlock navigates to the booking screen, and the server takes one bike from
        // the station.
        waitUntil { detail.navigate.value == "BookingFragment" }
        assertEquals(bikes - 1, bikesAt("6001"))

        // The booking screen shows the code of that unlock and its time left.
        val booking = graph.bookingViewModel()
        // Loads the booking for 6001 in the booking view model's own scope; bookingInfoLive is
        // filled once the server answers.
        booking.launch { BookingStatusLoader(booking, "6001").load() }
        waitUntil { booking.bookingInfoLive.value != null }
        assertEquals(5, booking.bookingInfoLive.value!!.code!!.length)
        // The time left is accepted anywhere from nine to ten minutes, which allows for the time
        // the test itself took.
        assertTrue(booking.remainingTimeLive.value!! in 9 * 60_000L..10 * 60_000L)
        assertFalse(booking.progressVisible.get())
        // Loading the booking does not take another bike.
        assertEquals(bikes - 1, bikesAt("6001"))
    }
}
