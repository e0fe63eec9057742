/*
 * Each test builds a fresh AlertsTestGraph and closes its Room database afterwards. View models
 * are constructed directly with the graph's ChronoApi and FavoritesManager. Outcomes are read from
 * their observable fields and LiveData, and also from the server through serverAlert. The tests
 * cover creating, modifying and deleting an alert, a failed alert load, a line's and a stop's
 * service message, and swiping an information card away.
 */
package quebec.artm.chrono.alerts

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import agency.messages.AgencyMessageViewModel
import app.alert.AlertListCallback
import app.alert.AlertViewModel
import app.alert.UpdateAlertCallback
import app.cardinfo.CardViewModel
import app.cardinfo.dismissCard
import app.feed.FeedLoadingLambda
import app.feed.NewsFeedViewModel
import app.glide.ViewModelHolder
import app.meltario.StopFavorite
import chrono.artm.quebec.chronoapiclient.data.localDB.entity.FeedInfoEntity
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration
import quebec.artm.chrono.account.waitUntil
import quebec.artm.chrono.misc.AlertActionCodes
import quebec.artm.chrono.ui.error.ErrorData

/** Each job of the alerts and messages part, from its view model down to the stand-in server and back. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AlertsJobsTest {
    private lateinit var app: Application
    private lateinit var graph: AlertsTestGraph

    @Before
    fun setUp() {
        app = ApplicationProvider.getApplicationContext()
        graph = AlertsTestGraph(app)
    }

    @After
    fun tearDown() = graph.database.close()

    /**
     * Runs the request synchronously on the test thread; body()!! fails the test if the server
     * sends no body, and the result lists the alerts kept for that favourite id.
     */
    private fun serverAlert(favoriteId: Int) = graph.chronoApi.getAlert(favoriteId).execute().body()!!.response

    @Test
    fun setEditAndDeleteTheDepartureAlertOfAFavouriteStop() {
        runBlocking { graph.favorites.addFavoriteByRoute("STL", "42", "42", "S100", "51001", "0") }
        val favorite = graph.favorites.favorites.single() as StopFavorite

        // The form on a favourite without alert: Monday and Friday, 07:00 to 09:00.
        val form = AlertViewModel(app, graph.chronoApi, ViewModelHolder(), graph.favorites).apply {
            // noAlerts true is what sends createAlert down the create path, so navigation later
            // reads CREATE.
            noAlerts.set(true)
            monday.set(true)
            friday.set(true)
            // Times go in as "HH:mm" strings and come back from the server as minutes since
            // midnight: 07:00 is 7 × 60 = 420 and 09:00 is 540.
            startTime = "07:00"
            endTime = "09:00"
        }
        form.createAlert("STL", "42", "42", "S100", "51001", "0")
        waitUntil { form.navigation.value != null }
        assertEquals(AlertActionCodes.CREATE, form.navigation.value)
        val set = serverAlert(favorite.id.toInt()).single()
        // Monday contributes 1 and Friday 16 to the days sum, so the two boxes give 17.
        assertEquals(listOf(1 + 16, 420, 540), listOf(set.days, set.startTime, set.endTime))
        // hasNotifications is updated apart from the navigation event, so it gets its own wait.
        waitUntil { graph.favorites.findFavoriteById(favorite.id)!!.hasNotifications }

        // The form again, on the favourite that has an alert now: Saturdays only, until 24:00.
        val edit = AlertViewModel(app, graph.chronoApi, ViewModelHolder(), graph.favorites).apply {
            // With noAlerts false the same createAlert call modifies the favourite's alert instead
            // of creating one.
            noAlerts.set(false)
            saturday.set(true)
            startTime = "07:00"
            // 24:00 is accepted and stored as 24 × 60 = 1440.
            endTime = "24:00"
        }
        edit.createAlert("STL", "42", "42", "S100", "51001", "0")
        waitUntil { edit.navigation.value != null }
        assertEquals(AlertActionCodes.MODIFY, edit.navigation.value)
        val modified = serverAlert(favorite.id.toInt()).single()
        // The days become 32 rather than 17 + 32, so a modify replaces the previous days instead
        // of adding to them.
        assertEquals(listOf(32, 420, 1440), listOf(modified.days, modified.startTime, modified.endTime))
        // Modifying the alert adds no second favourite.
        assertEquals(1, graph.favorites.favorites.size)

        // Its delete button, as the form's binding wires it.
        edit.isEditing.set(true)
        val id = edit.alertId!!
        edit.updateCall = edit.chronoApi.deleteAlert(id).apply { enqueue(UpdateAlertCallback(edit, id, edit.messageManager)) }
        waitUntil { edit.navigation.value == AlertActionCodes.DELETE }
        // The callback leaves editing once the delete succeeds.
        assertFalse(edit.isEditing.get())
        assertTrue(serverAlert(favorite.id.toInt()).isEmpty())
        waitUntil { !graph.favorites.findFavoriteById(favorite.id)!!.hasNotifications }
    }

    @Test
    fun aRefusedAlertLoadEndsTheLoading() {
        runBlocking { graph.favorites.addFavoriteByRoute("STL", "42", "42", "S100", "51001", "0") }
        val favorite = graph.favorites.favorites.single() as StopFavorite

        // The form's load of the alert (CreateAlertDialog), for a favourite the server doesn't know.
        val form = AlertViewModel(app, graph.chronoApi, ViewModelHolder(), graph.favorites)
        // Set by hand as the dialog does before loading, so the test can check that the failing
        // callback clears it.
        form.inProgress.set(true)
        // Adding 1000 asks for an id the server has no favourite for, so AlertListCallback gets a
        // refusal.
        form.loadCall = form.chronoApi.getAlert(favorite.id.toInt() + 1000).apply { enqueue(AlertListCallback(form, form.messageManager)) }
        waitUntil { form.messages.value != null }
        assertEquals(ErrorData.ALERT_GENERIC_ERROR, form.messages.value)
        assertFalse(form.inProgress.get())
    }

    @Test
    fun theServiceMessageOfALineAndOfAStopIsShown() {
        val messages = AgencyMessageViewModel(app, graph.communications(), graph.schedule.repository, graph.schedule.analytics)

        // Line 42 of the agency whose record is 1 (STL): its message, not the one of one of its stops.
        messages.loadRouteMessages("42", 1)
        // The load posts its result later, so the first value is awaited.
        waitUntil { messages.messageLiveData.value != null }
        val line = messages.messageLiveData.value!!.single()
        assertEquals("Ligne 42 déviée.", line.message)
        assertEquals("#F8D7DA", line.color)
        assertFalse(line.hasUrl)

        messages.loadStopMessages("S101", 1)
        // The line's list stays in messageLiveData until the stop's load replaces it, so the wait
        // is for a different value.
        waitUntil { messages.messageLiveData.value != listOf(line) }
        val stop = messages.messageLiveData.value!!.single()
        assertEquals("Arrêt Place du Marché déplacé.", stop.message)
        assertEquals("https://transit.example/avis/3", stop.url)
        assertTrue(stop.hasUrl)
        // Showing a message also sets shownLiveData to true.
        assertEquals(true, messages.shownLiveData.value)
    }

    @Test
    fun anInformationCardIsShownOverTheMapAndSwipedAway() {
        // No load call is made; the wait on hasCard relies on the view model starting its card
        // load when it is built.
        val cards = CardViewModel(app, graph.communications())
        waitUntil { cards.hasCard.get() }
        assertEquals(listOf("Nouveau"), cards.cards.value!!.map { it.title })

        // The swipe (SwipeCallback) dismisses the current card: marked read, the next one shows.
        cards.launch { cards.dismissCard(cards.currentCard!!) }
        // The next card shows half a second later: the main looper's clock moves on while waiting.
        val end = System.currentTimeMillis() + 10_000
        while (cards.cards.value!!.map { it.id } != listOf(2L)) {
            // check throws IllegalStateException with "timed out" once 10 s of wall-clock time
            // have passed.
            check(System.currentTimeMillis() < end) { "timed out" }
            // Advancing the looper clock 100 ms per pass means about five passes cover the
            // half-second delay.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(10)
        }
        assertTrue(cards.hasCard.get())
        // The server's own list for getCards(1) now holds only card 2, so the dismissal reached
        // the server and did not only change local state.
        assertEquals(listOf(2L), runBlocking { graph.chronoApi.getCards(1).await() }.response!!.map { it.id })
    }
}
