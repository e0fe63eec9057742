/*
 * Shows the member's free-floating booking as a header on the home sheet's transport and nearby
 * tabs, and checks that tapping the nearby tab's header opens the reserved car's detail. The car
 * is booked straight through the graph's monitor rather than through the interface. The test then
 * advances the main looper clock while polling, so the screens' periodic booking check fires and
 * the headers appear.
 */
package quebec.artm.chrono.carshare

import android.os.Looper
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.NavHostFragment
import app.booking4.BookFlexLambda
import app.result.Success
import app.transporttypes.TransportTypesFragment
import app.ui.binding.RecyclerScreenBinding
import app.ui.binding.TransportBaseBinding
import java.time.Duration
import kotlinx.coroutines.runBlocking
import nearby.NearByTypesFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import quebec.artm.chrono.R
import quebec.artm.chrono.account.waitUntil
import quebec.artm.chrono.start.animationsOffLocationLet
import quebec.artm.chrono.start.launchMain
import quebec.artm.chrono.ui.communauto.flex.detail.TordeZaFragment
import quebec.artm.chrono.ui.main.MainActivity
import quebec.artm.chrono.ui.main.MainFragment

/** The member's free-floating booking on the home sheet's transport and nearby tabs (MainActivity, CustomApplication's graph): its card opens the car. */
class FlexBookingTabsTest : FlexScreen() {

    @Test
    fun theTransportAndNearbyTabsShowTheMembersBookingWhoseCardOpensTheCar() {
        animationsOffLocationLet()
        val main = launchMain().get()
        val sheet = main.supportFragmentManager.findFragmentById(R.id.nav_host_bottom_sheet_fragment) as NavHostFragment
        waitUntil { (sheet.childFragmentManager.primaryNavigationFragment as? MainFragment)?.view != null }
        val home = sheet.childFragmentManager.primaryNavigationFragment as MainFragment

        // Car 9103 reserved by the member from another device.
        linkCarShareAccount(graph)
        // Books car 9103 through the backend directly, with nothing in the interface involved.
        assertTrue(runBlocking { BookFlexLambda(graph.monitor, 9103L)() } is Success)

        // The transport tab's card shows the reservation at the booking's next poll.
        home.binding!!.tabs.transportTypeTab.performClick()
        // The transport page is created only once its tab is selected, so the test waits for its
        // view.
        waitUntil { (home.childFragmentManager.findFragmentByTag("f1") as? TransportTypesFragment)?.view != null }
        val transport = DataBindingUtil.getBinding<TransportBaseBinding>(home.childFragmentManager.findFragmentByTag("f1")!!.requireView())!!.evsaTixBinding
        // Each poll moves the main looper clock on by one second, so the booking check's timer can
        // fire while the test waits.
        waitUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); transport.headerLayout.visibility == View.VISIBLE }
        assertEquals("Réservation bloquée", transport.headerTitle.text.toString())

        // So does the nearby tab's, whose tap opens the reserved car's detail.
        home.binding!!.tabs.nearByTab.performClick()
        waitUntil { (home.childFragmentManager.findFragmentByTag("f2") as? NearByTypesFragment)?.view != null }
        val nearby = DataBindingUtil.getBinding<RecyclerScreenBinding>(home.childFragmentManager.findFragmentByTag("f2")!!.requireView())!!.header
        waitUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); nearby.headerLayout.visibility == View.VISIBLE }
        assertEquals("Réservation bloquée", nearby.headerTitle.text.toString())
        // Tapping the header opens the car's detail in the bottom sheet.
        nearby.headerLayout.performClick()
        waitUntil { (sheet.childFragmentManager.primaryNavigationFragment as? TordeZaFragment)?.view != null }
        // The detail opened for the booked car, as its carId argument shows.
        assertEquals(9103L, sheet.childFragmentManager.primaryNavigationFragment!!.requireArguments().getLong("carId"))
    }
}
