/*
 * Follows one booking from its creation to its detail screen inside MainActivity. The test signs
 * in to the car share through the graph's authenticator and redirect handler, books car 9001 with
 * the vehicle view model, then opens the station tabs in the bottom-sheet nav host. It selects the
 * bookings tab, finds the row whose start matches the booking, taps it, and checks the texts bound
 * on the detail fragment. Almost every step is wrapped in waitUntil, because the view models load
 * asynchronously and fragments attach only after their transactions run.
 */
package quebec.artm.chrono.carshare

import android.content.Intent
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import app.meltario.booking.BookingItemDataModel
import app.result.Success
import app.ui.action.CheckAuthenticationLambda
import app.ui.action.LoadVehicleDetailLambda
import app.ui.binding.BookingDetailBinding
import app.ui.binding.CommuteBookingsBinding
import app.ui.binding.ItemCardCommautoStationBookingBinding
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import quebec.artm.chrono.CustomApplication
import quebec.artm.chrono.R
import quebec.artm.chrono.account.waitUntil
import quebec.artm.chrono.start.AppScreen
import quebec.artm.chrono.start.launchMain
import quebec.artm.chrono.start.animationsOffLocationLet
import quebec.artm.chrono.ui.main.MainActivity
import quebec.artm.chrono.ui.meltario.station.MeltarioStationMainFragment
import quebec.artm.chrono.ui.meltario.station.booking.MeltarioStationBookingDetailFragment
import quebec.artm.chrono.ui.meltario.station.booking.MeltarioStationBookingsFragment
import ui.bottomsheet.ErrorType

/** The station tabs' bookings in MainActivity's bottom sheet (CustomApplication's graph, the stand-in server). */
class CarShareBookingRowTest : AppScreen() {
    private val app: CustomApplication = ApplicationProvider.getApplicationContext()
    /**
     * Lazy, so the graph is built on first use, from the application the test runs under.
     */
    private val graph by lazy { CarShareTestGraph(app) }

    @Test
    fun aRowOfTheBookingsTabOpensThatBookingsDetail() {
        // The main screen started.
        animationsOffLocationLet()
        val main = launchMain().get()
        // The bottom sheet's NavHostFragment; its child fragment manager holds whichever fragment
        // the sheet currently shows.
        val sheet = main.supportFragmentManager.findFragmentById(R.id.nav_host_bottom_sheet_fragment) as NavHostFragment
        // Then signed in to the car share, with car 9001 booked on a day of this test's own.
        val browser = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Starting authentication should only open the login page in the browser activity; the
        // next lines read that intent back from the shadow.
        assertTrue(runBlocking { graph.authenticator.startAuthentication(browser) } is Success)
        val login = shadowOf(browser).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, login.action)
        // signInAt turns the login page's URI into the redirect the app would receive, and
        // handling that redirect completes the link.
        assertTrue(runBlocking { graph.redirectHandler.handleRedirect(graph.signInAt(login.data!!)) } is Success)
        val start = dayAt(18, 8)
        val vehicle = graph.vehicleViewModel().apply { startDate = start; endDate = dayAt(18, 10) }
        vehicle.launch { LoadVehicleDetailLambda(vehicle, 9001, start, dayAt(18, 10))(this) }
        waitUntil { vehicle.vehicleDetail.value != null }
        var booked = false
        // observeForever needs no lifecycle owner. The flag is set only by the confirmed-booking
        // sheet, so any other sheet, such as a login prompt, leaves the wait below pending.
        vehicle.bottomSheetData.observeForever { if (it?.bottomSheetDataModel?.id == ErrorType.MELTARIO_STATION_BOOKING_CONFIRMED) booked = true }
        vehicle.launch { CheckAuthenticationLambda(vehicle)(this) }
        waitUntil { booked }

        // Its sheet shows the station tabs (as the drawer's car-share row does, MenuClickListener kind 11), then their bookings tab.
        main.navigator.bottomSheetNavController.navigate(R.id.fragment_meltario_main)
        // The primary navigation fragment is the one the sheet's host currently shows, and its
        // view stays null until the transaction has run.
        waitUntil { (sheet.childFragmentManager.primaryNavigationFragment as? MeltarioStationMainFragment)?.view != null }
        val tabs = sheet.childFragmentManager.primaryNavigationFragment as MeltarioStationMainFragment
        tabs.binding!!.tabLayout.getTabAt(1)!!.select()
        // Measures and lays the view out at exactly 1080 by 2400 pixels, so its children get real
        // bounds and a list can bind rows that fit that height.
        fun layOut(view: View) {
            view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY))
            view.layout(0, 0, 1080, 2400)
        }
        // The layout is repeated on every poll, so each check for the bookings page's view runs
        // after a fresh measure and layout of the tabs.
        waitUntil { layOut(tabs.requireView()); tabs.childFragmentManager.fragments.any { it is MeltarioStationBookingsFragment && it.view != null } }
        val bookings = tabs.childFragmentManager.fragments.filterIsInstance<MeltarioStationBookingsFragment>().single()
        // Booking items hold their start in seconds, while start is in milliseconds, so it is
        // converted first: for example, 1,700,000,000,000 ms becomes 1,700,000,000 s. The result
        // stays -1 until the adapter holds the booking.
        fun position() = bookings.bookingAdapter.getItems().indexOfFirst { (it as BookingItemDataModel).start == TimeUnit.MILLISECONDS.toSeconds(start) }
        waitUntil { position() >= 0 }
        val list = DataBindingUtil.getBinding<CommuteBookingsBinding>(bookings.requireView())!!.resultsList
        layOut(list)
        // findViewHolderForAdapterPosition returns null for a row that has not been laid out,
        // which is why the list is laid out just before this lookup.
        val row = DataBindingUtil.getBinding<ItemCardCommautoStationBookingBinding>(list.findViewHolderForAdapterPosition(position())!!.itemView)!!

        // A tap on the row opens that booking's detail.
        row.cardView.performClick()
        // The click navigates synchronously, so the destination is checked before any waiting.
        assertEquals(R.id.fragment_meltario_station_booking_detail, main.navigator.bottomSheetNavController.currentDestination!!.id)
        waitUntil { (sheet.childFragmentManager.primaryNavigationFragment as? MeltarioStationBookingDetailFragment)?.view != null }
        val detail = DataBindingUtil.getBinding<BookingDetailBinding>(sheet.childFragmentManager.primaryNavigationFragment!!.requireView())!!
        // executePendingBindings flushes data binding on each poll, so the text shows the booking
        // once its detail has loaded.
        waitUntil { detail.executePendingBindings(); detail.valueOne.text.isNotEmpty() }
        assertEquals("Toyota Corolla", detail.valueOne.text.toString())
        assertEquals("Station Berri", detail.valueFour.text.toString())
    }
}
