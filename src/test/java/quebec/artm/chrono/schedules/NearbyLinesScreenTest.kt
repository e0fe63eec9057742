package quebec.artm.chrono.schedules

import com.google.android.gms.location.LocationServices
import location.FusedLocationProvider
import nearby.NearByTypesFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.annotation.GraphicsMode
import quebec.artm.chrono.account.waitUntil
import quebec.artm.chrono.start.AppScreen
import quebec.artm.chrono.ui.main.MainFragment
import quebec.artm.chrono.ui.nearbyRoute.NearbyRouteFragment
import quebec.artm.chrono.ui.route.RouteFragment

/** The lines near the device's location (NearbyRouteFragment), in the sheet's navigation graph, from CustomApplication's graph. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class NearbyLinesScreenTest : AppScreen() {

    @Test
    fun theLinesNearTheDeviceAreListedAndOneOpensItsStops() {
        // The device stands at Place du Marché, which lines 42 and 55 serve.
        val sheet = openSheet("45.5051,-73.5601")
        // The sheet's primary navigation fragment is its current destination, here the main
        // screen.
        val home = sheet.childFragmentManager.primaryNavigationFragment as MainFragment
        home.binding!!.tabs.nearByTab.performClick()
        // as? returns null until the tab's fragment exists under this tag, so the wait below can
        // poll it.
        fun tab() = home.childFragmentManager.findFragmentByTag("f2") as? NearByTypesFragment
        waitUntil { tab()?.view != null }
        // The tab's navigator was injected by the app graph; the test drives navigation through
        // it.
        val navigator = tab()!!.navigator
        // Points the navigator at the sheet's controller, so its navigation lands in the sheet.
        navigator.bottomSheetNavController = sheet.navController

        // MainActivity opens the nearby lines at the device's location.
        val here = FusedLocationProvider(LocationServices.getFusedLocationProviderClient(sheet.requireActivity())).getLastLocation()
        // getLastLocation completes asynchronously; getCompleted below would throw if it were read
        // before completion.
        waitUntil { here.isCompleted }
        // Opens the nearby lines at the device's latitude and longitude.
        navigator.navigateToNearbyRoute(here.getCompleted()!!.latitude, here.getCompleted()!!.longitude, false)
        waitUntil { (sheet.childFragmentManager.primaryNavigationFragment as? NearbyRouteFragment)?.binding != null }
        val screen = sheet.childFragmentManager.primaryNavigationFragment as NearbyRouteFragment
        val lines = screen.binding!!.itemList
        waitUntil { lines.shortNames() == listOf("42", "55") }

        // Line 55 passes the stop both ways: its stops open.
        lines.getChildAt(1).performClick()
        // Waits until the route screen is the sheet's destination and has its binding.
        waitUntil { (sheet.childFragmentManager.primaryNavigationFragment as? RouteFragment)?.binding != null }
        val line = sheet.childFragmentManager.primaryNavigationFragment as RouteFragment
        waitUntil { line.binding!!.list.names().isNotEmpty() }
        // The route screen's view model holds the line that was tapped.
        assertEquals("55", line.mRouteViewModel.selectedLine.get()!!.shortName)
    }
}
