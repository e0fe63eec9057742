/*
 * Runs the station car-share tabs inside a bare FragmentActivity under CustomApplication, with
 * services built from a separate CarShareTestGraph. The StandInServer is started once before the
 * class runs. signIn plays the login round trip: it starts authentication, captures the view
 * intent, follows the login page to its redirect with signInAt, and hands that redirect to the
 * handler. openTabs attaches MeltarioStationMainFragment and gives its router a NavController on
 * the main graph, so the tabs' navigation can be read back. layOut forces the layout passes that
 * make the pager create its pages. The TrustKit statics are cleared after each test.
 */
package quebec.artm.chrono.carshare

import android.content.Intent
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.test.core.app.ApplicationProvider
import app.meltario.booking.BookingItemDataModel
import app.ui.action.CheckAuthenticationLambda
import app.ui.action.LoadVehicleDetailLambda
import app.ui.binding.BookingItemBinding
import app.ui.binding.ItemCardCommautoStationBookingBinding
import androidx.databinding.DataBindingUtil
import com.datatheorem.android.trustkit.TrustKit
import com.datatheorem.android.trustkit.pinning.TrustManagerBuilder
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.launch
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
import quebec.artm.chrono.ui.meltario.station.MeltarioStationMainFragment
import quebec.artm.chrono.ui.meltario.station.MeltarioStationBookingFragment
import quebec.artm.chrono.ui.meltario.station.MeltarioStationAvailableVehiclesFragment
import app.ui.binding.BookingFormBinding
import app.ui.binding.VehiclesBinding
import app.ui.binding.VehicleItemBinding
import app.ui.binding.MeltarioVehicleItemBinding
import quebec.artm.chrono.ui.meltario.station.booking.MeltarioStationBookingsFragment
import app.result.Success
import stubs.server.StandInServer
import ui.bottomsheet.ActionClick
import ui.bottomsheet.ActionType2
import ui.bottomsheet.BottomSheetActionDialogFragment
import ui.bottomsheet.ErrorType

/** The car-share station tabs as the bottom sheet opens them, injected by CustomApplication's graph, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = CustomApplication::class)
class CarShareTabsTest {
    /**
     * The application Robolectric created from the Config annotation.
     */
    private val app: CustomApplication = ApplicationProvider.getApplicationContext()
    /**
     * Built on first use, against the same application context the app's own injection uses.
     */
    private val graph by lazy { CarShareTestGraph(app) }

    @After
    fun forgetTrustKit() {
        // set(null, null) clears a static field. This leaves TrustKit's singleton and
        // TrustManagerBuilder's baseline trust manager unset for the next test's application.
        TrustKit::class.java.getDeclaredField("trustKitInstance").apply { isAccessible = true }.set(null, null)
        TrustManagerBuilder::class.java.getDeclaredField("baselineTrustManager").apply { isAccessible = true }.set(null, null)
    }

    /** Signs in to the car share as its login page and the deep link back do it. */
    private fun signIn() {
        // A plain activity to launch the login view from; nothing else runs in it.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // runBlocking waits for the suspending call, so the started intent is recorded before it
        // is read below.
        assertTrue(runBlocking { graph.authenticator.startAuthentication(activity) } is Success)
        // Robolectric records the intents an activity starts; this is the one startAuthentication
        // fired.
        val tab = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, tab.action)
        // signInAt plays the login page and returns the deep link it redirects to. handleRedirect
        // then completes the sign-in from that link, as the app would on the link's return.
        assertTrue(runBlocking { graph.redirectHandler.handleRedirect(graph.signInAt(tab.data!!)) } is Success)
    }

    /**
     * Set by openTabs. The search test later swaps the destination fragment into this activity's
     * content.
     */
    private lateinit var activity: FragmentActivity

    /** The tabs in the bottom sheet, the navigator's sheet at their destination. */
    private fun openTabs(): MeltarioStationMainFragment {
        // A fresh host activity for each call, so a test never reuses an earlier test's fragments.
        activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Set before the fragment is added, so its views inflate with the app's theme.
        activity.setTheme(R.style.AppTheme)
        val tabs = MeltarioStationMainFragment()
        // commitNow attaches the fragment synchronously, so its binding and child fragment manager
        // exist when the next lines run.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, tabs).commitNow()
        // The test's own controller: it registers the SearchDestinations navigator, loads the main
        // graph and starts at fragment_meltario_main. After that, the tabs' navigation lands on
        // this controller, and the test reads currentDestination and the back stack entry's
        // arguments from it.
        tabs.router.bottomSheetNavController = NavController(app).apply {
            navigatorProvider.addNavigator(SearchDestinations())
            setGraph(R.xml.nav_graph_main)
            navigate(R.id.fragment_meltario_main)
        }
        return tabs
    }

    /** A layout pass, as the window would run one: the pager creates its pages then. */
    private fun layOut(view: View) {
        // An exact 1080 by 2400 pass, the size used for every layout in this class.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 1080, 2400)
    }

    @Test
    fun theBookingsTabListsMyBookingsAndCancelsOne() {
        // The booking is made signed in; otherwise the authentication check would show the log-in
        // sheet instead of booking.
        signIn()
        // A booking made on a vehicle's detail.
        val start = dayAt(12, 8)
        // The vehicle view model is given the period both as fields and as arguments to
        // LoadVehicleDetailLambda, for car 9002 on day 12 from 8:00 to 9:00.
        val detail = graph.vehicleViewModel()
        detail.startDate = start
        detail.endDate = dayAt(12, 9)
        detail.launch { LoadVehicleDetailLambda(detail, 9002, start, dayAt(12, 9))(this) }
        waitUntil { detail.vehicleDetail.value != null }
        var booked = false
        // The confirmation is seen through the sheet data the view model posts. observeForever
        // needs no lifecycle owner, so the flag is set as soon as the confirmed sheet appears.
        detail.bottomSheetData.observeForever { if (it?.bottomSheetDataModel?.id == ErrorType.MELTARIO_STATION_BOOKING_CONFIRMED) booked = true }
        // Runs the authentication check that leads to booking once the detail is loaded.
        detail.launch { CheckAuthenticationLambda(detail)(this) }
        waitUntil { booked }

        val tabs = openTabs()
        // Index 1 is the bookings tab.
        tabs.binding!!.tabLayout.getTabAt(1)!!.select()
        // The layout pass runs on every poll, because the pager creates the selected page only
        // during layout.
        waitUntil { layOut(tabs.requireView()); tabs.childFragmentManager.fragments.any { it is MeltarioStationBookingsFragment && it.view != null } }
        val bookings = tabs.childFragmentManager.fragments.filterIsInstance<MeltarioStationBookingsFragment>().single()
        fun rows() = bookings.bookingAdapter.getItems().map { it as BookingItemDataModel }
        // The rows carry their start in seconds and dayAt returns milliseconds. A start of
        // 1,700,000,000,000 ms is matched as 1,700,000,000 s.
        waitUntil { rows().any { it.start == TimeUnit.MILLISECONDS.toSeconds(start) } }
        val list = DataBindingUtil.getBinding<app.ui.binding.CommuteBookingsBinding>(bookings.requireView())!!.resultsList
        // A height spec of 0 is UNSPECIFIED with no size, so the list measures its full content.
        // The 4000-pixel layout then attaches a view holder for every row.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0)
        list.layout(0, 0, 1080, 4000)
        val position = rows().indexOfFirst { it.start == TimeUnit.MILLISECONDS.toSeconds(start) }
        // findViewHolderForAdapterPosition returns a holder only for rows attached in that layout,
        // so the booking's row must fit within the 4000 pixels.
        val row = DataBindingUtil.getBinding<ItemCardCommautoStationBookingBinding>(list.findViewHolderForAdapterPosition(position)!!.itemView)!!
        // Flushes the pending binding so the texts read below are already set.
        row.executePendingBindings()
        val booking = row.card as BookingItemBinding
        assertEquals("Station Berri", booking.mHintView.text.toString())
        assertEquals(app.getString(R.string.meltario_booking_cancel_label), booking.mActionButton.text.toString())

        // Cancel: the confirmation sheet, then its primary action.
        booking.mActionButton.performClick()
        // The cancel confirmation is shown as a child of the tabs fragment under the tag
        // CUSTOM_BOTTOM_SHEET.
        waitUntil { tabs.childFragmentManager.findFragmentByTag("CUSTOM_BOTTOM_SHEET") != null }
        val sheet = tabs.childFragmentManager.findFragmentByTag("CUSTOM_BOTTOM_SHEET") as BottomSheetActionDialogFragment
        assertEquals(ErrorType.MELTARIO_STATION_CANCEL_BOOKING, sheet.bottomSheetDialogViewModel.dataLiveData.value!!.id)
        // Posting the primary action to the sheet's view model plays a tap on its primary button.
        sheet.bottomSheetDialogViewModel.actions.value = ActionClick(ActionType2.ON_PRIMARY_ACTION, null)
        // Cancelling succeeded once the refreshed list no longer has a row starting at that time.
        waitUntil { rows().none { it.start == TimeUnit.MILLISECONDS.toSeconds(start) } }
    }

    @Test
    fun theSearchTabListsTheVehiclesFreeAtTheStationsAndBookingOneAsksToLogInFirst() {
        val tabs = openTabs()
        // The layout pass makes the pager create its first page, the booking form.
        layOut(tabs.requireView())
        waitUntil { tabs.childFragmentManager.fragments.any { it is MeltarioStationBookingFragment && it.view != null } }
        val form = tabs.childFragmentManager.fragments.filterIsInstance<MeltarioStationBookingFragment>().single()
        // The form's search: its default period (from the next quarter hour, for half an hour), near the phone.
        DataBindingUtil.getBinding<BookingFormBinding>(form.requireView())!!.submitButton.performClick()
        val sheet = tabs.router.bottomSheetNavController
        // The submit navigated on the test's controller, so its current destination shows where
        // the sheet went.
        assertEquals(R.id.fragment_meltario_station_available_vehicles, sheet.currentDestination!!.id)

        // The bottom sheet shows the destination with its arguments.
        val vehicles = MeltarioStationAvailableVehiclesFragment().apply { arguments = sheet.currentBackStackEntry!!.arguments }
        // replace removes the tabs fragment, leaving the vehicles fragment as the only one in the
        // activity's content.
        activity.supportFragmentManager.beginTransaction().replace(android.R.id.content, vehicles).commitNow()
        val list = DataBindingUtil.getBinding<VehiclesBinding>(vehicles.requireView())!!.recyclerView
        // The adapter is set, or filled, asynchronously; 0 stands in until it exists.
        waitUntil { (list.adapter?.itemCount ?: 0) > 0 }
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0)
        list.layout(0, 0, 1080, 4000)
        // Each row's header binding is cast to the station layout's binding; a row built from
        // another layout fails the cast.
        val rows = (0 until list.adapter!!.itemCount).map {
            DataBindingUtil.getBinding<VehicleItemBinding>(list.findViewHolderForAdapterPosition(it)!!.itemView)!!.headerBinding as MeltarioVehicleItemBinding
        }
        // Flushes each row's pending binding before its texts are read.
        rows.forEach { it.executePendingBindings() }
        // The vehicles free for the period, nearest first: each with its station's address and its model.
        assertEquals(3, rows.size)
        assertEquals("1500 rue Berri", rows[0].bindingTitleText.text.toString())
        assertEquals("Toyota Corolla", rows[0].bindingSubtitleText.text.toString())

        // Booking the first one, logged out: the sheet asks to log in to the car share.
        rows[0].bindingListener.performClick()
        // Looked up again at every call, so each check sees whichever sheet the fragment manager
        // holds at that moment.
        fun sheet() = vehicles.parentFragmentManager.findFragmentByTag("CUSTOM_BOTTOM_SHEET") as BottomSheetActionDialogFragment?
        waitUntil { sheet() != null }
        assertEquals(ErrorType.MELTARIO_STATION_AUTHENTICATION, sheet()!!.bottomSheetDialogViewModel.dataLiveData.value!!.id)
        // dismissNow removes the sheet synchronously. Without it, the wait below would find this
        // log-in sheet again and the next assertion would read its id.
        sheet()!!.dismissNow()

        // Logged in, the same vehicle is booked.
        signIn()
        rows[0].bindingListener.performClick()
        waitUntil { sheet() != null }
        assertEquals(ErrorType.MELTARIO_STATION_BOOKING_CONFIRMED, sheet()!!.bottomSheetDialogViewModel.dataLiveData.value!!.id)
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun standInServer() {
            // Runs once before any test in the class, so both tests share one running server.
            StandInServer.startForApp()
        }
    }
}
