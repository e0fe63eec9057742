package quebec.artm.chrono.map

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import app.map.element.CenterAndZoomRequest
import chrono.artm.quebec.chronoutils.common.location.Location
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import quebec.artm.chrono.CustomApplication
import quebec.artm.chrono.R
import quebec.artm.chrono.account.waitUntil
import quebec.artm.chrono.schedules.ScheduleFixture
import quebec.artm.chrono.start.AppScreen
import quebec.artm.chrono.start.launchMain
import quebec.artm.chrono.start.animationsOffLocationLet
import quebec.artm.chrono.ui.dralarix.detail.DralaRixDetailFragment
import quebec.artm.chrono.ui.main.MainActivity
import quebec.artm.chrono.ui.meltario.station.MeltarioStationMainFragment

/**
 * The home map's layers in MainActivity (CustomApplication's graph, the stand-in server, the schedule database
 * installed): what stands near the camera is drawn, each kind by its layer's switch; a marker opens its screen.
 */
class MapLayersTest : AppScreen() {
    private val app: CustomApplication = ApplicationProvider.getApplicationContext()
    private lateinit var main: MainActivity

    /** The app started with the phone at [location] ("latitude,longitude"): the map opens on it, zoom 16. */
    private fun startAt(location: String) {
        System.setProperty("chrono.location", location)
        animationsOffLocationLet()
        ScheduleFixture.install(app)
        main = launchMain().get()
    }

    /** The markers drawn and shown whose id has [suffix] (each marker layer's own ends its ids). */
    private fun shown(suffix: String, view: View = main.window.decorView): List<ImageView> = when {
        view is ImageView -> listOfNotNull(view.takeIf { it.isShown && it.contentDescription?.contains(suffix) == true })
        view is ViewGroup -> (0 until view.childCount).flatMap { shown(suffix, view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Time passes (the sources' polls come) until [done]. */
    private fun within(done: () -> Boolean) = waitUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); done() }

    private fun sheetScreen() = (main.supportFragmentManager.findFragmentById(R.id.nav_host_bottom_sheet_fragment) as NavHostFragment)
        .childFragmentManager.primaryNavigationFragment

    @Test
    fun theMapDrawsWhatStandsNearTheCameraEachByItsLayersSwitch() {
        // Downtown: the three stops around Station Centre, the outlet of avenue du Parc.
        startAt("45.5017,-73.5673")
        within { shown("-025b5665").size == 3 && shown("-884jj940djhwi").size == 1 }

        // Up rue Berri: the car-share station, the bike station; the flex cars once their layer is switched on.
        main.mapViewModel.onMapRequest(CenterAndZoomRequest(16f, Location(45.5125, -73.5625)))
        within { shown("-MELTARIO").size == 1 && shown("6001-9SDFJ90KK0").size == 1 && shown("-025b5665").isEmpty() }
        assertTrue(shown("-86940djvcne9").isEmpty())
        main.findViewById<View>(R.id.card_markers_switch_flex).performClick()
        within { shown("-86940djvcne9").size == 1 }

        // The bike stations' layer switched off: their markers go.
        main.findViewById<View>(R.id.card_markers_switch_bixi).performClick()
        within { shown("-9SDFJ90KK0").isEmpty() }
        assertEquals(1, shown("-MELTARIO").size)
    }

    @Test
    fun aBikeStationsMarkerOpensItsDetail() {
        startAt("45.5125,-73.5625")
        within { shown("6001-9SDFJ90KK0").isNotEmpty() }
        shown("6001-9SDFJ90KK0").single().performClick()
        waitUntil { (sheetScreen() as? DralaRixDetailFragment)?.view != null }
        assertEquals("6001", (sheetScreen() as DralaRixDetailFragment).stationId)
    }

    @Test
    fun aCarShareStationsMarkerOpensTheStationCarShare() {
        startAt("45.5125,-73.5625")
        within { shown("301-MELTARIO").isNotEmpty() }
        shown("301-MELTARIO").single().performClick()
        waitUntil { (sheetScreen() as? MeltarioStationMainFragment)?.view != null }
    }
}
