/*
 * Drives the home sheet opened by AppScreen. The test taps the transport types tab, waits for its
 * mode list and taps the first mode. On the SearchRouteFragment the sheet then shows, it taps the
 * second agency and checks that agency's lines and the title. Every step polls with waitUntil
 * because the lists fill asynchronously. The tab's navigator must get the sheet's controller
 * before a mode is tapped.
 */
package quebec.artm.chrono.schedules

import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import app.transporttypes.TransportTypesFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import quebec.artm.chrono.R
import quebec.artm.chrono.account.waitUntil
import quebec.artm.chrono.start.AppScreen
import quebec.artm.chrono.ui.main.MainFragment
import quebec.artm.chrono.ui.searchRoute.SearchRouteFragment

/** The transport types tab opens the lines of a mode (SearchRouteFragment), in the sheet's navigation graph, from CustomApplication's graph. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TransportLinesScreenTest : AppScreen() {

    @Test
    fun aModeOfTheTransportTypesTabListsItsAgenciesThenAnAgencysLines() {
        val sheet = openSheet()
        val home = sheet.childFragmentManager.primaryNavigationFragment as MainFragment
        home.binding!!.tabs.transportTypeTab.performClick()
        // Looked up on each call rather than kept, since the fragment tagged "f1" may not exist
        // until the looper has run; the safe cast gives null meanwhile.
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

        // Index 1 is "Transport de l'île" in the order just checked; tapping it replaces the
        // agency rows with that agency's lines.
        list.getChildAt(1).performClick()
        waitUntil { list.shortNames() == listOf("42", "55") }
        assertEquals("Transport de l'île", lines.mSearchRouteViewModel.titleText.get())
    }
}
