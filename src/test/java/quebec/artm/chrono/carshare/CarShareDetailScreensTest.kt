/*
 * Tests the car share's detail screens by hosting MeltarioStationMainFragment in a bare
 * FragmentActivity and giving its router two NavControllers built from the app's navigation
 * graphs. Navigating only moves a controller's destination, so show then puts the matching
 * fragment into the activity with that destination's arguments. signIn, book and bookingAt work
 * directly through view models from CarShareTestGraph, while openTabs, bookingsTab, show and
 * changeEndToEleven drive the screens. openTabs assigns activity and tabs, so it must run before
 * any helper that reads them, and StandInServer is started once for the whole class.
 */
package quebec.artm.chrono.carshare

import android.content.Intent
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.test.core.app.ApplicationProvider
import android.app.TimePickerDialog
import android.content.DialogInterface
import app.meltario.booking.BookingItemDataModel
import app.meltario.station.ActionMeltarioMainToStationAvailableVehicles
import app.meltario.station.NavigateToStationEvent
import app.meltario.station.NavigateToBookingEvent
import app.ui.binding.BookingDetailBinding
import quebec.artm.chrono.ui.meltario.station.booking.MeltarioStationBookingDetailFragment
import ui.bottomsheet.ActionClick
import ui.bottomsheet.ActionType2
import app.ui.action.CheckAuthenticationLambda
import app.ui.action.LoadVehicleDetailLambda
import app.ui.binding.MeltarioBookingUpdateBinding
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.launch
import org.robolectric.shadows.ShadowDialog
import quebec.artm.chrono.ui.meltario.station.booking.MeltarioStationBookingUpdateFragment
import quebec.artm.chrono.ui.meltario.station.booking.MeltarioStationBookingsFragment
import app.result.Success
import app.ui.binding.VehicleDetailBinding
import app.ui.binding.VehicleItemBinding
import app.ui.binding.VehiclesBinding
import com.datatheorem.android.trustkit.TrustKit
import com.datatheorem.android.trustkit.pinning.TrustManagerBuilder
import kotlinx.coroutines.runBlocking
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
import quebec.artm.chrono.CustomApplication
import quebec.artm.chrono.R
import quebec.artm.chrono.account.waitUntil
import quebec.artm.chrono.search.SearchDestinations
import quebec.artm.chrono.ui.meltario.station.MeltarioStationAvailableVehiclesFragment
import quebec.artm.chrono.ui.meltario.station.MeltarioStationMainFragment
import quebec.artm.chrono.ui.meltario.station.vehicle.MeltarioStationVehicleDetailFragment
import stubs.server.StandInServer
import ui.bottomsheet.BottomSheetActionDialogFragment
import ui.bottomsheet.ErrorType

/** The car share's detail screens as the station tabs' sheet opens them, injected by CustomApplication's graph, on the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = CustomApplication::class)
class CarShareDetailScreensTest {
    private val app: CustomApplication = ApplicationProvider.getApplicationContext()
    private val graph by lazy { CarShareTestGraph(app) }
    /**
     * Assigned by openTabs and read by show. Reading it before openTabs has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var activity: FragmentActivity

    @After
    fun forgetTrustKit() {
        // Clears TrustKit's static instance and its baseline trust manager by reflection after
        // every test, so the next test can initialise them again. Passing null as the receiver to
        // set writes the static field.
        TrustKit::class.java.getDeclaredField("trustKitInstance").apply { isAccessible = true }.set(null, null)
        TrustManagerBuilder::class.java.getDeclaredField("baselineTrustManager").apply { isAccessible = true }.set(null, null)
    }

    /**
     * The first call must open a VIEW intent in the recording activity; signInAt turns that
     * intent's URI into the redirect whose handling links the account.
     */
    private fun signIn() {
        val browser = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        assertTrue(runBlocking { graph.authenticator.startAuthentication(browser) } is Success)
        val tab = shadowOf(browser).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, tab.action)
        assertTrue(runBlocking { graph.redirectHandler.handleRedirect(graph.signInAt(tab.data!!)) } is Success)
    }

    private lateinit var tabs: MeltarioStationMainFragment

    /** Books [carId] from [start] to [end] as the vehicle's detail does. */
    private fun book(carId: Long, start: Long, end: Long) {
        val detail = graph.vehicleViewModel()
        detail.startDate = start
        detail.endDate = end
        detail.launch { LoadVehicleDetailLambda(detail, carId, start, end)(this) }
        waitUntil { detail.vehicleDetail.value != null }
        var booked = false
        // Only the confirmed-booking sheet sets the flag, so a login prompt or a refusal leaves
        // waitUntil polling.
        detail.bottomSheetData.observeForever { if (it?.bottomSheetDataModel?.id == ErrorType.MELTARIO_STATION_BOOKING_CONFIRMED) booked = true }
        detail.launch { CheckAuthenticationLambda(detail)(this) }
        waitUntil { booked }
    }

    /** The member's booking that starts at [start], as the bookings tab lists it. */
    @Suppress("UNCHECKED_CAST")
    private fun bookingAt(start: Long): BookingItemDataModel? =
        (graph.bookingsViewModel().also { vm -> waitUntil { vm.events.value != null } }.events.value as List<BookingItemDataModel>)
            .singleOrNull { it.start == TimeUnit.MILLISECONDS.toSeconds(start) }

    /** The station tabs in the bottom sheet; returns the sheet's navigation. */
    private fun openTabs(): NavController {
        // Each call builds a fresh activity and sets AppTheme before the fragment is added, so the
        // views the fragment inflates take that theme.
        activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.setTheme(R.style.AppTheme)
        tabs = MeltarioStationMainFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, tabs).commitNow()
        // The sheet's controller gets a SearchDestinations navigator before setGraph, then
        // inflates the main graph and moves to the station tabs. Later navigate calls from the
        // screens therefore start from that destination.
        tabs.router.bottomSheetNavController = NavController(app).apply {
            navigatorProvider.addNavigator(SearchDestinations())
            setGraph(R.xml.nav_graph_main)
            navigate(R.id.fragment_meltario_main)
        }
        // The search's side, idle (MainActivity's other controller).
        tabs.router.searchNavController = NavController(app).apply {
            navigatorProvider.addNavigator(SearchDestinations())
            setGraph(R.xml.nav_graph_search)
        }
        // Returns the router's own controller, so tests read the destinations the screens navigate
        // to.
        return tabs.router.bottomSheetNavController
    }

    /** The tabs' bookings page, shown. */
    private fun bookingsTab(): MeltarioStationBookingsFragment {
        // Selects tab 1 and lays the tabs out once at 1080 by 2400, then waits for the bookings
        // page's view. single() throws if more than one bookings fragment is attached.
        tabs.binding!!.tabLayout.getTabAt(1)!!.select()
        tabs.requireView().measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY))
        tabs.requireView().layout(0, 0, 1080, 2400)
        waitUntil { tabs.childFragmentManager.fragments.any { it is MeltarioStationBookingsFragment && it.view != null } }
        return tabs.childFragmentManager.fragments.filterIsInstance<MeltarioStationBookingsFragment>().single()
    }

    /** The sheet shows [screen] with the arguments of its destination. */
    private fun <T : Fragment> show(sheet: NavController, screen: T): T {
        // The current back stack entry's arguments are copied onto the fragment, as navigation
        // would pass them. The fragment replaces whatever is in android.R.id.content, the tabs
        // included.
        screen.arguments = sheet.currentBackStackEntry!!.arguments
        activity.supportFragmentManager.beginTransaction().replace(android.R.id.content, screen).commitNow()
        return screen
    }

    /** The bookings tab's row menu's first item (change the times) on booking [id]: its end set to 11:00, then submitted. */
    private fun changeEndToEleven(sheet: NavController, id: Long) {
        // Sets NavigateToStationEvent with the booking id on the bookings view model's loading
        // data. The next line checks that this routes the sheet to the update destination.
        bookingsTab().stationBookingsViewModel.loading.value = NavigateToStationEvent(id)
        assertEquals(R.id.fragment_meltario_station_booking_update, sheet.currentDestination!!.id)
        val update = show(sheet, MeltarioStationBookingUpdateFragment())
        val binding = DataBindingUtil.getBinding<MeltarioBookingUpdateBinding>(update.requireView())!!
        // Waits until the update form has bound the booking's end into confirmInput before opening
        // its picker.
        waitUntil { binding.executePendingBindings(); binding.confirmInput.text!!.isNotEmpty() }
        // The end time's picker, set to 11:00.
        binding.confirmInput.performClick()
        (ShadowDialog.getLatestDialog() as TimePickerDialog).apply {
            updateTime(11, 0)
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        binding.submitButton.performClick()
    }

    /**
     * Looks the sheet up by tag in the screen's own fragment manager; null means no sheet is
     * showing.
     */
    private fun sheetOf(screen: Fragment) = screen.parentFragmentManager.findFragmentByTag("CUSTOM_BOTTOM_SHEET") as BottomSheetActionDialogFragment?

    @Test
    fun aFreeVehiclesRowOpensItsDetailWhichBooksIt() {
        val sheet = openTabs()
        // The search form's result for a period of this test's own.
        sheet.navigate(R.id.action_meltario_main_to_station_available_vehicles,
            ActionMeltarioMainToStationAvailableVehicles(dayAt(15, 10), dayAt(15, 12), null).arguments)
        val vehicles = show(sheet, MeltarioStationAvailableVehiclesFragment())
        val list = DataBindingUtil.getBinding<VehiclesBinding>(vehicles.requireView())!!.recyclerView
        waitUntil { (list.adapter?.itemCount ?: 0) > 0 }
        // The width is exactly 1080, and the height spec 0 means UNSPECIFIED with size 0, so the
        // list measures its own wanted height. The layout then gives it 4000 pixels, so row 0 has
        // a view holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0)
        list.layout(0, 0, 1080, 4000)
        DataBindingUtil.getBinding<VehicleItemBinding>(list.findViewHolderForAdapterPosition(0)!!.itemView)!!.cardView.performClick()
        // The row click only moves the sheet's controller; show is what puts the detail fragment
        // in place.
        assertEquals(R.id.fragment_meltario_station_vehicle_detail, sheet.currentDestination!!.id)

        val detail = show(sheet, MeltarioStationVehicleDetailFragment())
        val binding = DataBindingUtil.getBinding<VehicleDetailBinding>(detail.requireView())!!
        waitUntil { binding.executePendingBindings(); binding.dateText.text.isNotEmpty() }
        assertEquals("1500 rue Berri", binding.dateText.text.toString())
        assertEquals("Station Berri", binding.durationText.text.toString())

        // Logged out, booking asks for the car share's login first; logged in, it books.
        binding.confirmButton.performClick()
        // The sheet appears asynchronously after the click, so the test waits until the tagged
        // fragment exists.
        waitUntil { sheetOf(detail) != null }
        assertEquals(ErrorType.MELTARIO_STATION_AUTHENTICATION, sheetOf(detail)!!.bottomSheetDialogViewModel.dataLiveData.value!!.id)
        // dismissNow removes the login sheet at once, so the next wait can only be satisfied by
        // the sheet from the second click.
        sheetOf(detail)!!.dismissNow()
        signIn()
        binding.confirmButton.performClick()
        waitUntil { sheetOf(detail) != null }
        assertEquals(ErrorType.MELTARIO_STATION_BOOKING_CONFIRMED, sheetOf(detail)!!.bottomSheetDialogViewModel.dataLiveData.value!!.id)
    }

    @Test
    fun aBookingsMenuChangesItsEndTime() {
        signIn()
        book(9002, dayAt(16, 8), dayAt(16, 9))
        // The car's next booking, which bounds the change.
        book(9002, dayAt(16, 14), dayAt(16, 15))
        // The id of the 08:00 booking; the 14:00 booking on the same car stays in place.
        val id = bookingAt(dayAt(16, 8))!!.id

        val sheet = openTabs()
        changeEndToEleven(sheet, id)
        // Changed: the sheet goes back to the tabs, and the booking ends at 11:00.
        waitUntil { sheet.currentDestination!!.id == R.id.fragment_meltario_main }
        // Ends are stored in seconds, so 11:00 is converted from milliseconds before the
        // comparison.
        waitUntil { bookingAt(dayAt(16, 8))!!.end == TimeUnit.MILLISECONDS.toSeconds(dayAt(16, 11)) }
    }

    @Test
    fun aBookingWithNoNextBookingChangesItsEndTime() {
        signIn()
        book(9001, dayAt(18, 8), dayAt(18, 9))
        // The same flow as the test above, except that in this test car 9001 has only this one
        // booking on that day.
        changeEndToEleven(openTabs(), bookingAt(dayAt(18, 8))!!.id)
        waitUntil { bookingAt(dayAt(18, 8))!!.end == TimeUnit.MILLISECONDS.toSeconds(dayAt(18, 11)) }
    }

    @Test
    fun aBookingsDetailCancelsIt() {
        signIn()
        book(9003, dayAt(17, 8), dayAt(17, 11))
        val id = bookingAt(dayAt(17, 8))!!.id
        val sheet = openTabs()
        // NavigateToBookingEvent leads to the booking's detail destination rather than to the
        // update screen.
        bookingsTab().stationBookingsViewModel.loading.value = NavigateToBookingEvent(id)
        assertEquals(R.id.fragment_meltario_station_booking_detail, sheet.currentDestination!!.id)

        val detail = show(sheet, MeltarioStationBookingDetailFragment())
        val binding = DataBindingUtil.getBinding<BookingDetailBinding>(detail.requireView())!!
        waitUntil { binding.executePendingBindings(); binding.valueOne.text.isNotEmpty() }
        assertEquals("Toyota Sienna", binding.valueOne.text.toString())
        assertEquals("Station Atwater", binding.valueFour.text.toString())

        // Cancel: the confirmation sheet, then its primary action.
        binding.actionButton.performClick()
        waitUntil { sheetOf(detail) != null }
        assertEquals(ErrorType.MELTARIO_STATION_CANCEL_BOOKING, sheetOf(detail)!!.bottomSheetDialogViewModel.dataLiveData.value!!.id)
        // Sets a primary-action ActionClick directly into the sheet's view model, with no tap on
        // the sheet. The test then waits until the 08:00 booking is gone from the list.
        sheetOf(detail)!!.bottomSheetDialogViewModel.actions.value = ActionClick(ActionType2.ON_PRIMARY_ACTION, null)
        waitUntil { bookingAt(dayAt(17, 8)) == null }
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun standInServer() {
            // Runs once before any test in the class, so all tests share one server. Each test
            // books on its own day, so their bookings do not collide.
            StandInServer.startForApp()
        }
    }
}
