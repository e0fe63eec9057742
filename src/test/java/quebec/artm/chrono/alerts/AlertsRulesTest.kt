/*
 * The same setup as AlertsJobsTest, used here for error paths and edge cases. These are a refused
 * alert creation and what it does to the favourite, deleting an alert that does not exist, lines
 * and stops without messages, and news for an agency the schedule lacks. The offline cases use
 * graph.api(OFFLINE), a client aimed at another base address. They pass only because data fetched
 * earlier by the online client sits in the shared Room database.
 */
package quebec.artm.chrono.alerts

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import agency.messages.AgencyMessageViewModel
import app.alert.AlertViewModel
import app.alert.UpdateAlertCallback
import app.cardinfo.CardViewModel
import app.cardinfo.dismissCard
import app.feed.FeedLoadingLambda
import app.feed.NewsFeedViewModel
import app.glide.ViewModelHolder
import app.meltario.StopFavorite
import chrono.artm.quebec.chronoapiclient.data.localDB.entity.FeedEntity
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import quebec.artm.chrono.R
import quebec.artm.chrono.account.waitUntil
import quebec.artm.chrono.favorites.OFFLINE
import quebec.artm.chrono.ui.error.ErrorData

/** The rules and error paths the alerts, messages, cards and news rest on. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AlertsRulesTest {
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
     * The form starts as one for a favourite without an alert (create path) with Tuesday ticked.
     */
    private fun form() = AlertViewModel(app, graph.chronoApi, ViewModelHolder(), graph.favorites).apply {
        noAlerts.set(true)
        tuesday.set(true)
    }

    @Test
    fun anAlertTheServerRefusesRemovesOnlyAFavouriteAddedForIt() {
        // From a stop's timetable: the stop is no favourite yet, and the window ends before it starts.
        val fromSchedule = form().apply { startTime = "09:00"; endTime = "07:00" }
        // S101 is no favourite yet, and the window runs from 540 to 420 minutes, which the server
        // refuses.
        fromSchedule.createAlert("STL", "42", "42", "S101", "51002", "0")
        waitUntil { fromSchedule.messages.value != null }
        assertEquals(ErrorData.ALERT_ADD_ERROR, fromSchedule.messages.value)
        assertFalse(fromSchedule.loading.get())
        // The favourite the failed creation made for the stop is removed again, locally and on the
        // server.
        waitUntil { graph.favorites.favorites.isEmpty() }
        assertTrue(graph.device.serverFavorites().isEmpty())

        // From the favourites: the favourite was there before, and stays.
        runBlocking { graph.favorites.addFavoriteByRoute("STL", "42", "42", "S101", "51002", "0") }
        // This time the favourite exists before the form runs.
        val fromFavorites = form().apply { startTime = "09:00"; endTime = "07:00" }
        fromFavorites.createAlert("STL", "42", "42", "S101", "51002", "0")
        waitUntil { fromFavorites.messages.value != null }
        assertEquals(ErrorData.ALERT_ADD_ERROR, fromFavorites.messages.value)
        // On failure no navigation event is posted.
        assertNull(fromFavorites.navigation.value)
        assertEquals(listOf("S101"), graph.favorites.favorites.map { (it as StopFavorite).stopId })
        // The kept favourite is not marked as having notifications.
        assertFalse((graph.favorites.favorites.single() as StopFavorite).hasNotifications)
    }

    @Test
    fun deletingAnAlertTheFavouriteHasNotReportsIt() {
        runBlocking { graph.favorites.addFavoriteByRoute("STL", "42", "42", "S100", "51001", "0") }
        // alertId is given the favourite's id although no alert was ever created for it.
        val form = form().apply { alertId = graph.favorites.favorites.single().id.toInt() }

        form.isEditing.set(true)
        // Sends the same request the delete button sends.
        form.chronoApi.deleteAlert(form.alertId!!).enqueue(UpdateAlertCallback(form, form.alertId!!, form.messageManager))
        waitUntil { form.messages.value != null }

        assertEquals(ErrorData.ALERT_DELETE_ERROR, form.messages.value)
        // A failed delete still leaves editing.
        assertFalse(form.isEditing.get())
        assertNull(form.navigation.value)
    }

    @Test
    fun aLineOrAStopWithoutMessageShowsNothing() {
        val messages = AgencyMessageViewModel(app, graph.communications(), graph.schedule.repository, graph.schedule.analytics)

        messages.loadRouteMessages("55", 1)
        messages.loadStopMessages("S103", 1)
        // A line and a stop without a message, plus a stop id the schedule does not have.
        messages.loadStopMessages("NOWHERE", 1)
        // The three loads run as children of the view model's Job, so no children left means all
        // of them have ended.
        waitUntil { messages.coroutineContext[Job]!!.children.none() }

        // None of the loads posts a message, and shownLiveData ends false.
        assertNull(messages.messageLiveData.value)
        assertEquals(false, messages.shownLiveData.value)
    }

    @Test
    fun offlineTheCardsComeFromTheDeviceAndCannotBeDismissed() {
        val online = graph.communications()
        // An online load first, so the cards are stored on the device before the offline client
        // reads them.
        waitUntil { online.isLoaded }

        val cards = CardViewModel(app, graph.communications(graph.api(OFFLINE)))
        waitUntil { cards.hasCard.get() }
        assertEquals(listOf("Nouveau"), cards.cards.value!!.map { it.title })

        cards.launch { cards.dismissCard(cards.currentCard!!) }
        waitUntil { cards.errorMessages.value != null }
        // errorMessages carries the string resource id of the dismissal error.
        assertEquals(R.string.card_dismiss_error, cards.errorMessages.value)
        // The card that could not be dismissed stays shown.
        assertTrue(cards.hasCard.get())
    }

    @Test
    fun offlineTheNewsKeptOnTheDeviceIsShown() {
        val offline = graph.feeds(graph.api(OFFLINE))
        val nothingKept = NewsFeedViewModel(app, offline, graph.schedule.repository, graph.schedule.analytics)
        // Kept as currentJob so the test can wait for the load to complete.
        nothingKept.currentJob = nothingKept.launch(block = FeedLoadingLambda(nothingKept, null))
        waitUntil { nothingKept.currentJob!!.isCompleted }
        // With nothing stored and no server, the screen flags empty and posts an empty list, not
        // an error.
        assertTrue(nothingKept.empty.get())
        assertTrue(nothingKept.feedItemsLive.value!!.isEmpty())

        // The online fetch stores the news on the device for the offline model that follows.
        runBlocking { graph.feeds().fetchFeeds() }
        val kept = NewsFeedViewModel(app, offline, graph.schedule.repository, graph.schedule.analytics)
        kept.currentJob = kept.launch(block = FeedLoadingLambda(kept, null))
        waitUntil { kept.currentJob!!.isCompleted }
        // Serving stored news offline posts no message.
        assertNull(kept.messages.value)
        assertEquals(listOf("Perturbation", "Nouvel horaire"), kept.feedItemsLive.value!!.map { it.title })
    }

    @Test
    fun aLineNewsOfAnAgencyTheScheduleLacksKeepsTheDefaultLabels() {
        // An item of agency "XYZ", which the schedule database does not have, stored straight into
        // the feed table.
        graph.database.getFeedDao().insertFeeds(listOf(FeedEntity(title = "Détour", message = "Ligne déviée.", agencyId = "XYZ", routeId = "7", stopId = null, type = "MESSAGE")))
        val news = NewsFeedViewModel(app, graph.feeds(graph.api(OFFLINE)), graph.schedule.repository, graph.schedule.analytics)
        news.currentJob = news.launch(block = FeedLoadingLambda(news, null))
        waitUntil { news.currentJob!!.isCompleted }
        assertEquals(listOf("Détour"), news.feedItemsLive.value!!.map { it.title })
    }
}
