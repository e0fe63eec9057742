/*
 * Robolectric tests that build the planner's result list and its detail screen by hand, with no
 * app graph behind them. Each fragment is added to an injecting host whose inject callback sets
 * its navigator, view-model factory and disruption helper. Every view model the factory builds
 * reads from the one ItineraryLoader, so the itineraries the list loads are the ones the detail
 * looks up by id. theResultList attaches the list for a fixed trip and waits for rows. The tests
 * start from there and check the listed transit legs, the date sheet's reload and tap-through, the
 * detail's map drawing, and the bike chip with the modes sheet.
 */
package quebec.artm.chrono.planner

import android.app.Application
import androidx.core.os.bundleOf
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import analytics2.AnalyticsTracker
import app.analytics.AnalyticsDataProvider
import app.analytics.AnalyticsTracker as AnalyticsService
import app.analytics2.Loggers
import app.booking4.ItineraryDataSource
import app.chrono.support.DisruptionInfoProvider
import app.config.PreferenceRepository
import app.dashboard.ItineraryLoader
import app.dashboard.LocationUseCase
import app.injection.ViewModelFactory
import app.map.element.NavigationStateHolder
import app.map.viewmodel.MapViewModel
import app.meltario.PlanningAddress
import app.navigation5.MainNavigator
import app.repository.PlannerRepositoryImpl
import app.review.prompt.ReviewPromptManager
import app.settings.AppPreferences
import chrono.artm.quebec.chronoapiclient.data.domain.Planning
import com.google.android.gms.location.LocationServices
import config.SharedPrefsConfigRepository
import config2.ConfigRepositoryImpl
import location.FusedLocationProvider
import location.LocationRepository2
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import planner.PlannerResultSummaryAdapter
import planner.PlannerViewModel
import app.itinerary.PlannerFilterDateTime
import quebec.artm.chrono.data.planner.PlannerScheduleType
import quebec.artm.chrono.R
import quebec.artm.chrono.ui.planner.summary.PlannerResultSummaryFragment
import quebec.artm.chrono.ui.planner.detail.PlannerResultDetailFragment
import app.nav.placeholder.PlannerViewModel as PlannerDetailViewModel
import app.map.element.AddMapElementsCommand
import app.map.element.PolylineDataModel
import org.junit.Assert.assertEquals
import java.io.File
import javax.inject.Provider
import quebec.artm.chrono.account.waitUntil
import quebec.artm.chrono.start.injectingHost
import quebec.artm.chrono.start.tapText
import app.review.PlannerTransportFragment
import app.itinerary.PlannerFilter
import quebec.artm.chrono.start.keptNavigation
import quebec.artm.chrono.start.laidOut
import app.review.PlannerDateFragment
import android.os.Looper
import org.junit.Assert.assertNull
import org.robolectric.Shadows.shadowOf
import quebec.artm.chrono.start.standInChronoApi

/** The planner's result list and detail: a trip from A to B lists its itineraries from the stand-in server; one opens. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PlannerResultListTest {
    /**
     * The Robolectric application context, shared by the API client, the location client, the
     * preferences file and the schedule graph.
     */
    private val app: Application = ApplicationProvider.getApplicationContext()

    /**
     * The planner's API client; ItineraryDataSource below reads the itineraries every test checks
     * from it.
     */
    private val api = standInChronoApi(app)
    /**
     * One location provider, used by both the planner's and the map's LocationUseCase.
     */
    private val location = FusedLocationProvider(LocationServices.getFusedLocationProviderClient(app))
    /** The screen's host; the app's injector sets the screen's members (here, the test's). */
    private val host = injectingHost()
    /**
     * The single navigator injected into both the list and the detail; the tap-through test later
     * gives it a bottom-sheet controller so the navigation it triggers can be read back.
     */
    private val navigator = MainNavigator()
    // One planner's results, shared by the list and the detail (the app's singleton).
    private val results = ItineraryLoader(PlannerRepositoryImpl(ItineraryDataSource(api)))
    /**
     * Maps each view-model class to a Provider; all three build over the shared results loader,
     * and the planner and map models also share the location provider.
     */
    private val viewModels = ViewModelFactory(mapOf(
        PlannerViewModel::class.java to Provider {
            val preferences = AppPreferences(app)
            // The schedule is set as soon as the model is built, to leave at 7:55 tomorrow, so the
            // first planning the list runs uses it; the 8:00, 9:00 and 10:00 departures asserted
            // below follow from that time.
            PlannerViewModel(app, results, LocationUseCase(LocationRepository2(location)),
                AnalyticsTracker(AnalyticsService(Loggers(emptyMap()), AnalyticsDataProvider(app))),
                ReviewPromptManager(preferences, ConfigRepositoryImpl(SharedPrefsConfigRepository(preferences,
                    PreferenceRepository(PreferenceDataStoreFactory.create { File(app.filesDir, "planner_list.preferences_pb") })))))
                .apply { schedule = PlannerFilterDateTime(PlannerScheduleType.LEAVE_AT, tomorrowAt(7, 55)) }
        },
        PlannerDetailViewModel::class.java to Provider { PlannerDetailViewModel(app, results) },
        MapViewModel::class.java to Provider { MapViewModel(app, NavigationStateHolder(host, host.supportFragmentManager, navigator), LocationUseCase(LocationRepository2(location))) },
    ))
    /**
     * Lazy, so ScheduleGraph and its repository are only built when a screen's inject callback
     * first reads this property.
     */
    private val disruptions by lazy { DisruptionInfoProvider(quebec.artm.chrono.schedules.ScheduleGraph(app).repository) }

    /** The list screen for a trip from A to B, once it lists what the server planned. */
    private fun theResultList(): RecyclerView {
        // The inject callback and the arguments are set before the commit, because the fragment
        // receives its members and reads its planning while it is being attached.
        val screen = PlannerResultSummaryFragment()
        host.inject = { screen.navigator = navigator; screen.viewModelFactory = viewModels; screen.disruptionsHelper = disruptions }
        // A Planning from an origin to a destination; only the destination carries a display name.
        screen.arguments = bundleOf("planning" to Planning(
            PlanningAddress("1000 rue Centrale", 45.5019, -73.5669),
            PlanningAddress("275 rue Notre-Dame", 45.5088, -73.5542, "Hôtel de ville")))
        // commitNow attaches the fragment at once, so requireView below already has the inflated
        // layout.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
        val list = screen.requireView().findViewById<RecyclerView>(R.id.planner_summary_result_recycler_view)
        // Itineraries arrive asynchronously, so this polls until the adapter has items; a missing
        // adapter counts as zero.
        waitUntil { (list.adapter?.itemCount ?: 0) > 0 }
        // The same list instance is returned, so callers can keep watching it while it reloads.
        return list
    }

    @Test
    fun aTripFromAToBListsItsItineraries() {
        // The cast reaches the adapter's items, the itineraries as the list shows them.
        val shown = (theResultList().adapter as PlannerResultSummaryAdapter).items
        // The stand-in's plan for leaving at 7:55, under the transit chip: line 42's next three runs from Station Centre.
        val rides = shown.map { it.milestones.single { leg -> leg.isTransit } }
        assertEquals(listOf("42", "42", "42"), rides.map { it.routeShortName })
        // Departures are compared in seconds: tomorrowAt(8, 0).timeInMillis / 1000 must equal the
        // first ride's departureTime, and likewise for 9:00 and 10:00.
        assertEquals(listOf(8, 9, 10).map { tomorrowAt(it, 0).timeInMillis / 1000 }, rides.map { it.departureTime })
    }

    @Test
    fun aTimeValidatedOnTheDateSheetReloadsTheListAndATappedItineraryOpensItsDetail() {
        val list = theResultList()
        // The list theResultList added, found by type; single also asserts that only one was
        // added.
        val screen = host.supportFragmentManager.fragments.filterIsInstance<PlannerResultSummaryFragment>().single()
        // The list's header opens the date sheet; its button validates the time (the list's screen logs it, then plans again).
        screen.binding!!.locationContainer.container.performClick()
        // Runs the posted main-looper work so the sheet's transaction has completed before it is
        // looked up.
        shadowOf(Looper.getMainLooper()).idle()
        screen.childFragmentManager.fragments.filterIsInstance<PlannerDateFragment>().single().binding!!.confirmButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // After validation, the screen's child manager no longer holds a fragment under this tag.
        assertNull(screen.childFragmentManager.findFragmentByTag("PlannerResultSummaryFragment"))

        // A tapped itinerary: the sheet goes to its detail (the main screen hands its navigation to the navigator).
        navigator.bottomSheetNavController = keptNavigation(R.navigation.nav_graph_main).apply { navigate(R.id.fragment_planner_result_summary) }
        // laidOut lays the list out again, so rows exist to click once the reload has refilled the
        // adapter.
        waitUntil { (list.laidOut().adapter?.itemCount ?: 0) > 0 && list.childCount > 0 }
        list.getChildAt(0).performClick()
        // A tap on the first row moves the bottom-sheet controller from the summary to the detail
        // destination.
        assertEquals(R.id.fragment_planner_result_detail, navigator.bottomSheetNavController.currentDestination?.id)
        // The detail destination receives the id of the first listed itinerary as its itineraryId
        // argument.
        assertEquals(screen.plannerResultSummaryAdapter.items.first().id, navigator.bottomSheetNavController.currentBackStackEntry!!.arguments!!.getString("itineraryId"))
    }

    @Test
    fun anItineraryOpenedFromTheListShowsItsStepsAndDrawsItsLineOnTheMap() {
        theResultList()
        // How many map commands the list's map view model has already replayed, so that only what
        // the detail sends after it is checked.
        val commandsBefore = host.supportFragmentManager.fragments.filterIsInstance<PlannerResultSummaryFragment>().single().mapViewmodel.eventChannel.replayCache.size
        // Read from the shared loader that the list filled; the !! fails the test if nothing has
        // been loaded.
        val itinerary = results.itinerariesResult!!.itineraries.first()
        val detail = PlannerResultDetailFragment()
        host.inject = { detail.navigator = navigator; detail.viewModelFactory = viewModels; detail.disruptionsHelper = disruptions }
        detail.arguments = bundleOf("itineraryId" to itinerary.id)

        // replace removes the list, so the detail is the only screen in the content view.
        host.supportFragmentManager.beginTransaction().replace(android.R.id.content, detail).commitNow()
        // The detail's steps load asynchronously; the wait ends once its adapter holds any step.
        waitUntil { detail.plannerResultDetailAdapter.itemCount > 0 }

        assertTrue(detail.plannerResultDetailAdapter.itemCount > 0)
        // The detail draws the itinerary again, after what the list drew.
        val drawn = detail.mapViewModel.eventChannel.replayCache.drop(commandsBefore).filterIsInstance<AddMapElementsCommand>().last()
        // The command must hold one PolylineDataModel for each of the itinerary's polylines.
        assertEquals(itinerary.polylines.size, drawn.mapElementDataModels.filterIsInstance<PolylineDataModel>().size)
    }

    @Test
    fun theBikeChipSwitchesTheListToBikeTripsAndTheModesButtonOpensItsSheet() {
        theResultList()
        val screen = host.supportFragmentManager.fragments.filterIsInstance<PlannerResultSummaryFragment>().single()
        // Taps the view whose text is "Vélo", the bike chip, which switches the view model's
        // plannerData to bike trips.
        screen.requireView().tapText("Vélo")
        assertTrue(screen.plannerSummaryViewModel.plannerData.isBike)

        // The modes' button opens the modes' sheet; what it applies goes back to the list.
        screen.requireView().findViewById<android.view.View>(R.id.btn_planner_filter_transport).performClick()
        // The sheet is shown asynchronously; the wait ends once it has been added and its view
        // created.
        waitUntil { screen.childFragmentManager.fragments.any { it is PlannerTransportFragment && it.view != null } }
        val sheet = screen.childFragmentManager.fragments.filterIsInstance<PlannerTransportFragment>().single()
        // Clicking this view turns bus off in the sheet, as the bus flag in the expected filter
        // shows.
        sheet.requireView().findViewById<android.view.View>(R.id.reveal_witch_bus).performClick()
        sheet.requireView().tapText("Appliquer")
        // The applied filter reaches the list's view model: metro and train on, bus off, and the
        // fourth value equal to PlannerTransportFragment.ENABLED.
        assertEquals(PlannerFilter(true, false, true, PlannerTransportFragment.ENABLED), screen.plannerSummaryViewModel.displayOptions)
    }
}
