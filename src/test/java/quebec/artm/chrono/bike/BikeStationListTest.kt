/*
 * Runs the station list fragment inside a holder fragment on a Robolectric activity, with
 * CustomApplication's graph and a fixed phone location. It checks the list's order and counts,
 * then follows a tap into the detail screen. The location comes from a system property, and
 * fine-location permission is granted before the fragment is added, so the list can sort by
 * distance on its first load. The list's bottom-sheet navigator is given a navigation controller
 * over the main graph. The tap is checked on that controller, and its back-stack arguments are
 * then handed to a detail fragment to confirm it shows the right station.
 */
package quebec.artm.chrono.bike

import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import quebec.artm.chrono.CustomApplication
import quebec.artm.chrono.R
import quebec.artm.chrono.account.waitUntil
import quebec.artm.chrono.ui.dralarix.list.DralaRixStationsFragment
import quebec.artm.chrono.ui.dralarix.detail.DralaRixDetailFragment
import app.ui.binding.DralaRixItemBinding
import androidx.databinding.DataBindingUtil
import quebec.artm.chrono.start.AppScreen
import quebec.artm.chrono.start.keptNavigation

/** The bike-share station list and the station detail it opens, injected by CustomApplication's graph, against the stand-in server. */
class BikeStationListTest : AppScreen() {
    /**
     * The typed assignment fails at runtime if the test application is not a CustomApplication,
     * whose graph supplies the fragments' dependencies.
     */
    private val app: CustomApplication = ApplicationProvider.getApplicationContext()

    /** The screen that holds the list (it shares the list's view model with its siblings). */
    class Holder : Fragment() {
        // Generated when each Holder is constructed, so each Holder gives its child fragment a
        // distinct container id.
        val containerId = View.generateViewId()
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            FrameLayout(inflater.context).apply { id = containerId }
    }

    @Test
    fun listsTheStationsNearestThePhoneAndOpensOne() {
        // The phone stands at Berri / Sainte-Catherine.
        System.setProperty("chrono.location", "45.5111,-73.5614")
        // Granted before the list fragment is added, so the list can read the location when it
        // first loads.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.setTheme(R.style.AppTheme)
        val holder = Holder()
        // commitNow creates the holder's view at once, so its container exists before the child
        // list is added into it.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, holder).commitNow()
        val list = DralaRixStationsFragment()
        holder.childFragmentManager.beginTransaction().add(holder.containerId, list).commitNow()
        // Set after the list is attached. A tap navigates through this controller, and the test
        // reads the result back from it.
        list.navigator.bottomSheetNavController = keptNavigation(R.xml.nav_graph_main)

        val rows = list.requireView().findViewById<RecyclerView>(R.id.rv_drala_rix_stations)
        // The adapter fills asynchronously, and four stations are expected.
        waitUntil { (rows.adapter?.itemCount ?: 0) == 4 }
        // Measuring and laying out at 1080 by 4000 pixels gives room for all four rows, so
        // findViewHolderForAdapterPosition finds a bound holder for each one.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0)
        rows.layout(0, 0, 1080, 4000)
        fun row(i: Int) = rows.findViewHolderForAdapterPosition(i)!!.itemView
        fun text(i: Int, id: Int) = row(i).findViewById<TextView>(id).text.toString()
        // Nearest first.
        assertEquals(listOf("Berri / Sainte-Catherine", "Place des Arts", "Vieux-Port", "Square Victoria"),
            (0 until 4).map { text(it, R.id.vehicle_sharing_station_name) })
        // Row 1 is Place des Arts (6002), with 15 docks. Both texts come from the same server
        // count: with 6 bikes, the row shows "6 vélos" and "9 ancrages libres".
        assertEquals("${bikesAt("6002")} vélos", text(1, R.id.vehicle_sharing_station_bikes))
        assertEquals("${15 - bikesAt("6002")} ancrages libres", text(1, R.id.vehicle_sharing_station_docks))

        // A station tapped opens its detail.
        row(1).performClick()
        val sheet = list.navigator.bottomSheetNavController
        // The tap moves the sheet's controller to the detail destination, with stationId 6002 in
        // its arguments.
        assertEquals(R.id.fragment_vehicle_sharing_detail, sheet.currentDestination!!.id)
        assertEquals("6002", sheet.currentBackStackEntry!!.arguments!!.getString("stationId"))

        // The bottom sheet shows the detail with its arguments: the station's name and counts.
        val detail = DralaRixDetailFragment().apply { arguments = sheet.currentBackStackEntry!!.arguments }
        // Replacing the holder puts the detail on the activity, built from the same arguments the
        // navigation carried.
        activity.supportFragmentManager.beginTransaction().replace(android.R.id.content, detail).commitNow()
        val shown = DataBindingUtil.getBinding<DralaRixItemBinding>(detail.requireView())!!
        // The detail loads asynchronously, so each check first flushes pending bindings, then
        // tests whether the title shows the station yet.
        waitUntil { shown.executePendingBindings(); shown.titleView.text.toString() == "Place des Arts" }
        assertEquals(bikesAt("6002").toString(), shown.badgeTitleView.text.toString())
    }
}
