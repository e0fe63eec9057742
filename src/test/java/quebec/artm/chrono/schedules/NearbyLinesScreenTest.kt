package quebec.artm.chrono.schedules

import android.Manifest
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import com.datatheorem.android.trustkit.TrustKit
import com.datatheorem.android.trustkit.pinning.TrustManagerBuilder
import com.google.android.gms.location.LocationServices
import location.FusedLocationProvider
import nearby.NearByTypesFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import quebec.artm.chrono.CustomApplication
import quebec.artm.chrono.R
import quebec.artm.chrono.account.waitUntil
import quebec.artm.chrono.schedules.LineStopsScreenTest.Companion.names
import quebec.artm.chrono.ui.main.MainFragment
import quebec.artm.chrono.ui.nearbyRoute.NearbyRouteFragment
import quebec.artm.chrono.ui.route.RouteFragment
import stubs.server.StandInServer

/** The lines near the device's location (NearbyRouteFragment), in the sheet's navigation graph, from CustomApplication's graph. */
@RunWith(RobolectricTestRunner::class)
@Config(application = CustomApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class NearbyLinesScreenTest {

    @After
    fun tearDown() {
        System.clearProperty("chrono.location")
        TrustKit::class.java.getDeclaredField("trustKitInstance").apply { isAccessible = true }.set(null, null)
        TrustManagerBuilder::class.java.getDeclaredField("baselineTrustManager").apply { isAccessible = true }.set(null, null)
    }

    @Test
    fun theLinesNearTheDeviceAreListedAndOneOpensItsStops() {
        // The device stands at Place du Marché, which lines 42 and 55 serve.
        System.setProperty("chrono.location", "45.5051,-73.5601")
        val host = Robolectric.buildActivity(LineStopsScreenTest.Host::class.java).setup().get()
        shadowOf(host.application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        ScheduleFixture.install(host.application)
        val sheet = host.supportFragmentManager.findFragmentByTag("sheet") as NavHostFragment
        val home = sheet.childFragmentManager.primaryNavigationFragment as MainFragment
        home.binding!!.tabs.nearByTab.performClick()
        fun tab() = home.childFragmentManager.findFragmentByTag("f2") as? NearByTypesFragment
        waitUntil { tab()?.view != null }
        val navigator = tab()!!.navigator
        navigator.bottomSheetNavController = sheet.navController

        // MainActivity opens the nearby lines at the device's location.
        val here = FusedLocationProvider(LocationServices.getFusedLocationProviderClient(host)).getLastLocation()
        waitUntil { here.isCompleted }
        navigator.navigateToNearbyRoute(here.getCompleted()!!.latitude, here.getCompleted()!!.longitude, false)
        waitUntil { (sheet.childFragmentManager.primaryNavigationFragment as? NearbyRouteFragment)?.binding != null }
        val screen = sheet.childFragmentManager.primaryNavigationFragment as NearbyRouteFragment
        val lines = screen.binding!!.itemList
        fun shortNames() = lines.names().indices.map { lines.getChildAt(it).findViewById<TextView>(R.id.short_name).text.toString() }
        waitUntil { shortNames() == listOf("42", "55") }

        // Line 55 passes the stop both ways: its stops open.
        lines.getChildAt(1).performClick()
        waitUntil { (sheet.childFragmentManager.primaryNavigationFragment as? RouteFragment)?.binding != null }
        val line = sheet.childFragmentManager.primaryNavigationFragment as RouteFragment
        waitUntil { line.binding!!.list.names().isNotEmpty() }
        assertEquals("55", line.mRouteViewModel.selectedLine.get()!!.shortName)
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun standInServer() {
            StandInServer.startForApp()
        }
    }
}
