package quebec.artm.chrono.schedules

import android.Manifest
import android.os.Bundle
import app.schedule2.StopData
import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.transporttypes.TransportTypesFragment
import com.datatheorem.android.trustkit.TrustKit
import com.datatheorem.android.trustkit.pinning.TrustManagerBuilder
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
import quebec.artm.chrono.ui.main.MainFragment
import quebec.artm.chrono.ui.route.RouteFragment
import quebec.artm.chrono.ui.searchRoute.SearchRouteFragment
import stubs.server.StandInServer

/** A line of the lines of a mode opens its stops (RouteFragment), in the sheet's navigation graph, from CustomApplication's graph. */
@RunWith(RobolectricTestRunner::class)
@Config(application = CustomApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LineStopsScreenTest {

    /** The main screen's sheet: a navigation host on the sheet's graph, which opens on the home sheet. */
    class Host : FragmentActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(R.style.AppTheme)
            super.onCreate(savedInstanceState)
            if (savedInstanceState == null) {
                supportFragmentManager.beginTransaction()
                    .add(android.R.id.content, NavHostFragment.create(R.navigation.nav_graph_main), "sheet").commitNow()
            }
        }
    }

    @After
    fun forgetTrustKit() {
        System.clearProperty("chrono.location")
        TrustKit::class.java.getDeclaredField("trustKitInstance").apply { isAccessible = true }.set(null, null)
        TrustManagerBuilder::class.java.getDeclaredField("baselineTrustManager").apply { isAccessible = true }.set(null, null)
    }

    @Test
    fun aLineOfAnAgencyOpensItsStopsInItsDirection() {
        // The device stands at Place du Marché.
        System.setProperty("chrono.location", "45.5051,-73.5601")
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        shadowOf(host.application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        ScheduleFixture.install(host.application)
        val sheet = host.supportFragmentManager.findFragmentByTag("sheet") as NavHostFragment
        val screen = openLine(sheet, "Transport de l'île", "42")

        // Line 42's outbound stops, towards Boulevard Nord, and its name in the header.
        val stops = screen.binding!!.list
        waitUntil { stops.names() == listOf("Station Centre", "Place du Marché", "Boulevard Nord") }
        assertEquals("Boulevard Central", screen.binding!!.header.text.toString())
        // The stop nearest the device is marked.
        assertEquals(listOf(false, true, false), screen.adapter!!.items.map { (it as StopData).nearBy })
        // Its two directions are tabs; the other one lists the stops the other way.
        val tabs = screen.binding!!.tabLayout
        // (Their compass points in the device's language, English here.)
        assertEquals(listOf("Boulevard North", "Station Centre"), (0 until tabs.tabCount).map {
            tabs.getTabAt(it)!!.customView!!.findViewById<TextView>(R.id.direction_title).text.toString() })
        tabs.getTabAt(1)!!.select()
        waitUntil { stops.names() == listOf("Boulevard Nord", "Place du Marché", "Station Centre") }
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun standInServer() {
            StandInServer.startForApp()
        }

        fun RecyclerView.names(): List<String> {
            shadowOf(Looper.getMainLooper()).idle()
            measure(0, 0); layout(0, 0, 1080, 2400)
            return (0 until childCount).map { getChildAt(it).findViewById<TextView>(R.id.item_name)?.text?.toString()
                ?: getChildAt(it).findViewById<TextView>(R.id.transport_type_textView).text.toString() }
        }

        /** From the home sheet: the transport types tab, the buses, [agency], then [line] (its short name). */
        fun openLine(sheet: NavHostFragment, agency: String, line: String): RouteFragment {
            val home = sheet.childFragmentManager.primaryNavigationFragment as MainFragment
            home.binding!!.tabs.transportTypeTab.performClick()
            fun tab() = home.childFragmentManager.findFragmentByTag("f1") as? TransportTypesFragment
            waitUntil { tab()?.view != null }
            // MainActivity hands the sheet's navigation to the navigator.
            tab()!!.navigator.bottomSheetNavController = sheet.navController
            val modes = tab()!!.requireView().findViewById<RecyclerView>(R.id.transport_types_list)
            waitUntil { modes.names().isNotEmpty() }
            modes.getChildAt(0).performClick()
            waitUntil { sheet.childFragmentManager.primaryNavigationFragment is SearchRouteFragment }
            val list = (sheet.childFragmentManager.primaryNavigationFragment as SearchRouteFragment).binding!!.resultsList
            waitUntil { agency in list.names() }
            list.getChildAt(list.names().indexOf(agency)).performClick()
            fun shortNames() = list.names().indices.map { list.getChildAt(it).findViewById<TextView>(R.id.short_name).text.toString() }
            waitUntil { line in shortNames() }
            list.getChildAt(shortNames().indexOf(line)).performClick()
            waitUntil { (sheet.childFragmentManager.primaryNavigationFragment as? RouteFragment)?.binding != null }
            return sheet.childFragmentManager.primaryNavigationFragment as RouteFragment
        }
    }
}
