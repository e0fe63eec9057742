/*
 * Drives the map on Robolectric through MapFragment and its MapViewModel. The fragment is hosted
 * by an injecting activity that fills its view-model factory and marker cache, and fills
 * TrafficInfoDialog from ScheduleGraph. showTheLinesVehicles() adds the fragment, waits until the
 * map is ready, takes one batch of positions from the realtime listener and turns it into map
 * elements. It then waits until one marker is drawn per position. Screen changes reach the view
 * model through the navigator shared with its NavigationStateHolder, and the realtime source is
 * stopped after each test.
 */
package quebec.artm.chrono.map

import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.test.core.app.ApplicationProvider
import app.dashboard.LocationUseCase
import app.injection.ViewModelFactory
import app.map.element.MapElements
import app.map.element.NavigationStateHolder
import app.map.viewmodel.MapViewModel
import app.map.viewmodel.MarkerIconCache
import app.navigation5.MainNavigator
import app.navigation5.NavigationInfo
import app.realtime.listener.RealtimeListener
import app.traffic.TrafficInfoDialog
import chrono.artm.quebec.chronoapiclient.data.rest.response.PositionResponse
import com.google.android.gms.location.LocationServices
import javax.inject.Provider
import location.FusedLocationProvider
import location.LocationRepository2
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import quebec.artm.chrono.R
import quebec.artm.chrono.data.TransportType
import quebec.artm.chrono.schedules.ScheduleGraph
import quebec.artm.chrono.ui.NavigationId
import quebec.artm.chrono.ui.map.genericmap.MapFragment
import quebec.artm.chrono.start.injectingHost

/**
 * The map through its view model (MapViewModel, drawn by MapFragment): a line's vehicles heard from the backend (the
 * stand-in server) on the map, a tap on a vehicle's crowding badge, and the map cleared when the screen changes.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MapJobsTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val graph = ScheduleGraph(app)

    /**
     * The test keeps this navigator and the view model's NavigationStateHolder uses it too, so
     * setting navigationEvents here is what the map reacts to.
     */
    private val navigator = MainNavigator()
    private val location = LocationUseCase(LocationRepository2(FusedLocationProvider(LocationServices.getFusedLocationProviderClient(app))))
    private val host = injectingHost { target ->
        when (target) {
            is MapFragment -> {
                target.mViewModelFactory = ViewModelFactory(mapOf(MapViewModel::class.java to Provider {
                    // this and supportFragmentManager resolve to the lambda's receiver, the host
                    // activity, because the test class has no fragment manager of its own.
                    MapViewModel(app, NavigationStateHolder(this, supportFragmentManager, navigator), location)
                }))
                target.markerFactory = MarkerIconCache()
            }
            is TrafficInfoDialog -> graph.inject(target)
        }
    }
    private val map = MapFragment()

    /**
     * Stopping the realtime source after each test keeps its polling from running on into the next
     * test.
     */
    @After
    fun tearDown() = graph.realtime.stop()

    /**
     * Walks the view tree depth-first and gathers every ImageView; a group contributes its
     * children's results and any other view contributes nothing.
     */
    private fun markers(view: View): List<ImageView> =
        if (view is ImageView) listOf(view)
        else if (view is ViewGroup) (0 until view.childCount).flatMap { markers(view.getChildAt(it)) } else emptyList()

    /** The map on screen, showing the vehicles of RTL's line 1 as the line's screen hears them. */
    private fun showTheLinesVehicles(): List<PositionResponse> {
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, map).commitNow()
        // Requests sent before the map is ready could be dropped, so the test waits first.
        graph.waitFor { map.isReady() }
        // Stays null until the first callback; the list type allows null entries, which are
        // dropped further down.
        var vehicles: List<PositionResponse?>? = null
        graph.realtime.start(object : RealtimeListener {
            override fun onPositionsUpdated(list: List<PositionResponse?>) { vehicles = list }
        }, "RTL", "1", "R201", "0")
        graph.waitFor { vehicles != null }
        val heard = vehicles!!.filterNotNull()
        // The heard positions go in as bus vehicles, and their markers are drawn from them.
        map.getMapViewModel().onMapRequest(MapElements.createRealtimeVehicles(heard, TransportType.BUS, "RTL"))
        // Done once there is one marker per position, for example three positions give three
        // markers with that suffix.
        graph.waitFor { shown("U4I908K").size == heard.size }
        return heard
    }

    /**
     * A marker without a content description never matches, because null contains nothing and ==
     * true is false.
     */
    private fun shown(suffix: String) = markers(map.requireView()).filter { it.contentDescription?.contains(suffix) == true }

    @Test
    fun aLinesVehiclesShowOnTheMapAndTheirCrowdingBadgeOpensTheGlossary() {
        val vehicles = showTheLinesVehicles()

        assertTrue(vehicles.isNotEmpty())
        assertEquals(vehicles.size, shown("U4I908K").size)
        shown("FJ204NN").first().performClick()
        // The tap opens the dialog asynchronously, so the test waits for its tag before casting.
        graph.waitFor { host.supportFragmentManager.findFragmentByTag("TrafficInfoDialog") != null }
        val sheet = host.supportFragmentManager.findFragmentByTag("TrafficInfoDialog") as TrafficInfoDialog
        // The adapter fills after the dialog starts, so its count is read only once it is
        // non-zero.
        graph.waitFor { sheet.trafficIconAdapter.itemCount > 0 }
        assertEquals(2, sheet.trafficIconAdapter.itemCount)
    }

    @Test
    fun movingFromTheLineToThePlannersResultsClearsTheMap() {
        showTheLinesVehicles()

        // From the main screen to the line's screen: the map keeps what it shows.
        navigator.navigationEvents.value = NavigationInfo(NavigationId.ROUTE, null)
        // A plain idle is enough here, because the markers are checked to stay, not to change.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(shown("U4I908K").isNotEmpty())

        navigator.navigationEvents.value = NavigationInfo(NavigationId.PLANNER_RESULT, null)
        // The clearing comes through LiveData, so the test waits for it rather than asserting at
        // once.
        graph.waitFor { shown("U4I908K").isEmpty() }
        assertTrue(shown("U4I908K").isEmpty())
    }
}
