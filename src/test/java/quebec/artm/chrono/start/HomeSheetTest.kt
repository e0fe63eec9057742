package quebec.artm.chrono.start

import android.os.Bundle
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import adapter.FavoritesFragment
import app.transporttypes.TransportTypesFragment
import com.datatheorem.android.trustkit.TrustKit
import com.datatheorem.android.trustkit.pinning.TrustManagerBuilder
import nearby.NearByTypesFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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
import quebec.artm.chrono.schedules.ScheduleFixture
import quebec.artm.chrono.ui.main.MainFragment
import stubs.server.StandInServer

/** The home sheet (MainFragment) and its three tabs, injected by CustomApplication's graph, on the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = CustomApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HomeSheetTest {

    /** A screen holding the home sheet, as MainActivity's bottom sheet does; the app's graph injects what it holds. */
    class Host : FragmentActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(R.style.AppTheme)
            super.onCreate(savedInstanceState)
        }
    }

    @After
    fun forgetTrustKit() {
        TrustKit::class.java.getDeclaredField("trustKitInstance").apply { isAccessible = true }.set(null, null)
        TrustManagerBuilder::class.java.getDeclaredField("baselineTrustManager").apply { isAccessible = true }.set(null, null)
    }

    @Test
    fun theHomeSheetShowsItsThreeTabsAndSwitchesBetweenThem() {
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        ScheduleFixture.install(host.application)
        val home = MainFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, home).commitNow()
        val tabs = home.binding!!.tabs
        fun page(): Fragment? {
            shadowOf(Looper.getMainLooper()).idle()
            return home.childFragmentManager.findFragmentByTag("f${home.binding!!.pager.currentItem}")
        }

        // It opens on the favourites.
        waitUntil { page() is FavoritesFragment }
        assertTrue(tabs.favoriteTab.isChecked)

        // The transport types tab lists the modes whose lines the schedule holds.
        tabs.transportTypeTab.performClick()
        waitUntil { page() is TransportTypesFragment }
        assertEquals(listOf(false, true, false), listOf(tabs.favoriteTab, tabs.transportTypeTab, tabs.nearByTab).map { it.isChecked })
        val modes = page()!!.requireView().findViewById<RecyclerView>(R.id.transport_types_list)
        waitUntil { modes.adapter!!.itemCount == 2 }

        tabs.nearByTab.performClick()
        waitUntil { page() is NearByTypesFragment }
        assertEquals(2, home.binding!!.pager.currentItem)

        // Back on the sheet goes to the first tab first.
        assertTrue(home.isEnabled())
        waitUntil { page() is FavoritesFragment }
        assertTrue(tabs.favoriteTab.isChecked)
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun standInServer() {
            StandInServer.startForApp()
        }
    }
}
