package quebec.artm.chrono.start

import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import adapter.FavoritesFragment
import app.transporttypes.TransportTypesFragment
import nearby.NearByTypesFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import quebec.artm.chrono.CustomApplication
import quebec.artm.chrono.R
import quebec.artm.chrono.account.waitUntil
import quebec.artm.chrono.schedules.ScheduleFixture
import quebec.artm.chrono.ui.main.MainFragment

/** The home sheet (MainFragment) and its three tabs, injected by CustomApplication's graph, on the stand-in server. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HomeSheetTest : AppScreen() {

    @Test
    fun theHomeSheetShowsItsThreeTabsAndSwitchesBetweenThem() {
        ScheduleFixture.install(ApplicationProvider.getApplicationContext())
        // A screen holding the home sheet, as MainActivity's bottom sheet does; the app's graph injects what it holds.
        val home = inThemedHost(MainFragment())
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
}
