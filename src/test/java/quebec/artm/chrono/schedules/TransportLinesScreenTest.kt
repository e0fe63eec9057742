package quebec.artm.chrono.schedules

import android.os.Bundle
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
import quebec.artm.chrono.ui.searchRoute.SearchRouteFragment
import stubs.server.StandInServer

/** The transport types tab opens the lines of a mode (SearchRouteFragment), in the sheet's navigation graph, from CustomApplication's graph. */
@RunWith(RobolectricTestRunner::class)
@Config(application = CustomApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TransportLinesScreenTest {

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
        TrustKit::class.java.getDeclaredField("trustKitInstance").apply { isAccessible = true }.set(null, null)
        TrustManagerBuilder::class.java.getDeclaredField("baselineTrustManager").apply { isAccessible = true }.set(null, null)
    }

    private fun RecyclerView.names(): List<String> {
        shadowOf(Looper.getMainLooper()).idle()
        measure(0, 0); layout(0, 0, 1080, 2400)
        return (0 until childCount).map { getChildAt(it).findViewById<TextView>(R.id.item_name)?.text?.toString() ?: getChildAt(it).findViewById<TextView>(R.id.transport_type_textView).text.toString() }
    }

    @Test
    fun aModeOfTheTransportTypesTabListsItsAgenciesThenAnAgencysLines() {
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        ScheduleFixture.install(host.application)
        val sheet = host.supportFragmentManager.findFragmentByTag("sheet") as NavHostFragment
        val home = sheet.childFragmentManager.primaryNavigationFragment as MainFragment
        home.binding!!.tabs.transportTypeTab.performClick()
        fun tab() = home.childFragmentManager.findFragmentByTag("f1") as? TransportTypesFragment
        waitUntil { shadowOf(Looper.getMainLooper()).idle(); tab()?.view != null }
        // MainActivity hands the sheet's navigation to the navigator.
        tab()!!.navigator.bottomSheetNavController = sheet.navController
        val modes = tab()!!.requireView().findViewById<RecyclerView>(R.id.transport_types_list)
        waitUntil { modes.names() == listOf("Autobus", "Train") }

        modes.getChildAt(0).performClick()
        waitUntil { sheet.childFragmentManager.primaryNavigationFragment is SearchRouteFragment }
        val lines = sheet.childFragmentManager.primaryNavigationFragment as SearchRouteFragment
        val list = lines.binding!!.resultsList
        waitUntil { list.names() == listOf("Réseau de la rive", "Transport de l'île") }

        list.getChildAt(1).performClick()
        fun shortNames(): List<String> {
            list.names()
            return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.short_name).text.toString() }
        }
        waitUntil { shortNames() == listOf("42", "55") }
        assertEquals("Transport de l'île", lines.mSearchRouteViewModel.titleText.get())
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun standInServer() {
            StandInServer.startForApp()
        }
    }
}
