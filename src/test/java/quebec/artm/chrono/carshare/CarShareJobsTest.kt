/*
 * Runs each car-share job under a plain Application, calling view models and job classes from
 * CarShareTestGraph directly, with no fragments involved. signIn completes the login link. book
 * loads a vehicle's detail, triggers the booking check and collects every sheet the view model
 * posts. bookingAt polls the bookings view model until the booking with a given start appears.
 * Every test that uses dates gets its own day offset through at, so bookings made in one test
 * cannot overlap another's.
 */
package quebec.artm.chrono.carshare

import android.app.Application
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import app.meltario.MeltarioStationVehicleCharacteristics
import app.meltario.MeltarioStationVehicleSubCharacteristicsSelection
import app.meltario.booking.BookingDetailLoadJob
import app.meltario.booking.BookingItemDataModel
import app.meltario.booking.CancelStationBookingJob
import app.meltario.booking.ModificationBookingMessageModel
import app.meltario.booking.loadStation
import app.meltario.station.BookingLoadedState
import app.meltario.station.GoToPlanner
import app.repository.ConnectionState
import app.result.Failure
import app.result.Success
import app.ui.action.CheckAuthenticationLambda
import app.ui.action.LoadVehicleDetailLambda
import app.ui.action.PlanningSuspendLambda
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import quebec.artm.chrono.R
import quebec.artm.chrono.account.waitUntil
import ui.bottomsheet.BottomSheetDataModel
import ui.bottomsheet.ErrorType
import app.error.BookingEvent

/** Each job of the station car share, from its screen's code down to the stand-in server and back. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CarShareJobsTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    /**
     * Built eagerly with each test instance, so each test gets a graph of its own.
     */
    private val graph = CarShareTestGraph(app)

    /** Signs in as the car share's login page and its deep link back do it. */
    private fun signIn(): FragmentActivity {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        assertTrue(runBlocking { graph.authenticator.startAuthentication(activity) } is Success)
        val tab = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, tab.action)
        assertEquals("/connect/authorize", tab.data!!.path)
        val deepLink = graph.signInAt(tab.data!!)
        assertEquals("chronoartmquebec://chronoapp/auth/meltario", deepLink.toString().substringBefore('#'))
        assertTrue(runBlocking { graph.redirectHandler.handleRedirect(deepLink) } is Success)
        return activity
    }

    private fun at(days: Int, hour: Int) = dayAt(days, hour)

    /** The sheets a view model shows (each is posted, then cleared at once). */
    private fun sheetsOf(viewModel: base.BaseViewModel): List<BottomSheetDataModel> =
        mutableListOf<BottomSheetDataModel>().also { seen -> viewModel.bottomSheetData.observeForever { it?.let { sheet -> seen += sheet.bottomSheetDataModel } } }

    /** The vehicles free from [start] to [end] near the device, as the available-vehicles screen lists them. */
    private fun search(start: Long, end: Long) = graph.vehiclesViewModel().also { vm ->
        vm.launch { vm.fetchAvailableVehicles(start, end) }
        waitUntil { vm.items.value != null }
    }.items.value!!

    /** Opens a vehicle's detail for the period and books it, as its screen does. */
    private fun book(carId: Long, start: Long, end: Long): List<BottomSheetDataModel> {
        val vm = graph.vehicleViewModel()
        val sheets = sheetsOf(vm)
        vm.startDate = start
        vm.endDate = end
        vm.launch { LoadVehicleDetailLambda(vm, carId, start, end)(this) }
        waitUntil { vm.vehicleDetail.value != null }
        vm.launch { CheckAuthenticationLambda(vm)(this) }
        // Waits for the first sheet, which carries the outcome of the booking check: confirmed,
        // login required, or overlap refused.
        waitUntil { sheets.isNotEmpty() }
        return sheets
    }

    /** The customer's booking that starts at [start], once the bookings tab (kept fresh while shown) lists it. */
    @Suppress("UNCHECKED_CAST")
    private fun bookingAt(start: Long): BookingItemDataModel {
        val vm = graph.bookingsViewModel()
        var found: BookingItemDataModel? = null
        // Polls instead of reading once, because the list may first arrive without the new
        // booking; found is reassigned on every poll.
        waitUntil {
            found = (vm.events.value as List<BookingItemDataModel>?)?.singleOrNull { it.start == TimeUnit.MILLISECONDS.toSeconds(start) }
            found != null
        }
        return found!!
    }

    @Test
    fun logInThroughTheLoginPageThenLogOut() {
        signIn()
        // Once linked, a token can be fetched, while the session's connection state stays
        // CONNECTION_NOT_STARTED.
        assertTrue(runBlocking { graph.linked.isLinked() })
        assertTrue(runBlocking { graph.meltario.fetchAccessToken() } is Success)
        assertEquals(ConnectionState.CONNECTION_NOT_STARTED, graph.session.connectionStates.value)

        // Disconnecting unlinks the account, so the following token fetch fails.
        assertTrue(runBlocking { graph.disconnector.disconnect() } is Success)
        assertFalse(runBlocking { graph.linked.isLinked() })
        assertTrue(runBlocking { graph.meltario.fetchAccessToken() } is Failure)
    }

    @Test
    fun searchTheVehiclesFreeForTheDatesWithTheChosenAccessories() {
        val characteristics = graph.characteristicsViewModel()
        characteristics.launch { characteristics.loadCharacteristics() }
        waitUntil { characteristics.items.value != null }
        val accessories = characteristics.items.value!!.single()
        assertEquals(listOf("Bike rack", "Child seat", "Winter tires"), accessories.data.map { it.name })
        // Chosen on the characteristics screen, kept for the search.
        accessories.data.first { it.name == "Bike rack" }.isSelected = true
        graph.provider.save(listOf(MeltarioStationVehicleCharacteristics(accessories.name,
            accessories.data.map { MeltarioStationVehicleSubCharacteristicsSelection(it.value, it.name, it.isSelected) })))

        val found = search(at(1, 10), at(1, 12))
        // With the bike rack chosen, the search returns cars 9001 and 9003 in that order, with
        // index strings "1" and "2".
        assertEquals(listOf(9001L, 9003L), found.map { it.carId })
        assertEquals(listOf("1", "2"), found.map { it.index })
        assertEquals("Toyota Corolla", found[0].name)
        assertEquals("Station Berri", found[0].stationName)
    }

    @Test
    fun seeAVehiclesDetailAndItsAccessories() {
        search(at(2, 10), at(2, 12))
        val vm = graph.vehicleViewModel()
        vm.startDate = at(2, 10)
        vm.endDate = at(2, 12)
        vm.launch { LoadVehicleDetailLambda(vm, 9002, at(2, 10), at(2, 12))(this) }
        waitUntil { vm.vehicleDetail.value != null }
        val detail = vm.vehicleDetail.value!!
        assertEquals("Kia Soul", detail.name)
        assertEquals("1402", detail.carNo)
        assertEquals("1", detail.displayedNumberOfAccessories)
        assertEquals("Electric", detail.motorization)

        val accessories = graph.accessoriesViewModel()
        // Runs inside runBlocking, so carAccessories is read only after loadAccessories has
        // returned.
        runBlocking { accessories.loadAccessories(9002) }
        assertEquals(listOf("Bike rack" to false, "Child seat" to true, "Winter tires" to false),
            accessories.carAccessories.value!!.map { it.name to it.isAvailable })
    }

    @Test
    fun bookAVehicle() {
        signIn()
        // The confirmed sheet must be the only sheet posted, and bookingAt then finds the booking
        // in the list.
        val sheets = book(9001, at(3, 10), at(3, 12))
        assertEquals(ErrorType.MELTARIO_STATION_BOOKING_CONFIRMED, sheets.single().id)
                assertEquals("Station Berri", bookingAt(at(3, 10)).station)
    }

    @Test
    fun bookingWhenLoggedOutAsksToLogIn() {
        signIn()
        // Unlinks right after signing in, so the booking check shows the login sheet instead of
        // booking.
        runBlocking { graph.disconnector.disconnect() }
        val sheets = book(9001, at(9, 10), at(9, 12))
        assertEquals(ErrorType.MELTARIO_STATION_AUTHENTICATION, sheets.single().id)
        // Once signed in, the same car at the same times is still free.
        signIn()
        assertEquals(ErrorType.MELTARIO_STATION_BOOKING_CONFIRMED, book(9001, at(9, 10), at(9, 12)).single().id)
    }

    @Test
    fun anOverlappingBookingIsRefusedWithTheBackendsChoices() {
        signIn()
        book(9001, at(10, 10), at(10, 12))
        // A different car, but 11:00 to 13:00 overlaps the 10:00 to 12:00 booking. The refusal
        // sheet's primary action cancels the overlapping booking, and its secondary action closes.
        val refused = book(9002, at(10, 11), at(10, 13)).single()
        assertEquals(ErrorType.MELTARIO_STATION_OVERLAPS_BOOKING, refused.id)
        assertEquals(BookingEvent.CANCEL_OVERLAPPING_BOOKING, refused.primaryActionId)
        assertEquals(BookingEvent.CLOSE, refused.secondaryActionId)
    }

    @Test
    fun listMyBookings() {
        signIn()
        book(9002, at(4, 8), at(4, 9))
        val booking = bookingAt(at(4, 8))
        assertEquals("Station Berri", booking.stationName)
        assertEquals("1500 rue Berri", booking.address)
        // Row button labels come from string resources: edit as the primary, cancel as the
        // secondary.
        assertEquals(app.getString(R.string.meltario_booking_edit_label), booking.buttonText.primary)
        assertEquals(app.getString(R.string.meltario_booking_cancel_label), booking.buttonText.secondary)
    }

    @Test
    fun seeABooking() {
        signIn()
        book(9003, at(5, 8), at(5, 11))
        val id = bookingAt(at(5, 8)).id
        val vm = graph.bookingViewModel()
        // The launch is kept as a job and cancelled as soon as uiState is set.
        val job = vm.launch { vm.loadStation(id) }
        waitUntil { vm.uiState.value != null }
        job.cancel()
        val detail = vm.uiState.value!!
        assertEquals(id.toString(), detail.reservationId)
        assertEquals("Toyota Sienna", detail.carModel)
        assertEquals("Station Atwater", detail.stationName)
        assertEquals("3000 rue Atwater", detail.address)
    }

    @Test
    fun changeABookingsTimes() {
        signIn()
        book(9001, at(6, 8), at(6, 9))
        val id = bookingAt(at(6, 8)).id
        val vm = graph.bookingChangeViewModel()
        // The load job fills the view model with the booking's times, so endDate is 09:00 as a
        // Date in milliseconds.
        runBlocking { BookingDetailLoadJob(vm, id)() }
        assertEquals(Date(at(6, 9)), vm.endDate)
        // Moves the end from 09:00 to 11:00. After updateBooking, updateResult becomes
        // BookingLoadedState(id), and the list shows the new end in seconds.
        vm.endDate = Date(at(6, 11))
        vm.launch { vm.updateBooking() }
        waitUntil { vm.updateResult.value != null }
        assertEquals(BookingLoadedState(id), vm.updateResult.value)
        assertEquals(TimeUnit.MILLISECONDS.toSeconds(at(6, 11)), bookingAt(at(6, 8)).end)
    }

    @Test
    fun cancelABooking() {
        signIn()
        book(9002, at(7, 8), at(7, 9))
        val id = bookingAt(at(7, 8)).id
        val vm = graph.bookingViewModel()
        // The job takes the booking id with its start and end. Afterwards navigationEvent holds a
        // message model carrying the cancel-success string.
        runBlocking { CancelStationBookingJob(vm, id, at(7, 8), at(7, 9))() }
        val done = vm.navigationEvent.value as ModificationBookingMessageModel
        assertEquals(R.string.meltario_booking_cancel_success, done.message)
        // The list, kept fresh while shown, no longer has it.
        val list = graph.bookingsViewModel()
        @Suppress("UNCHECKED_CAST")
        waitUntil { (list.events.value as List<BookingItemDataModel>?)?.none { it.id == id } == true }
    }

    @Test
    fun callSupport() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The call must succeed by starting an ACTION_DIAL intent, which opens the dialer with the
        // number filled in but does not place the call.
        assertTrue(runBlocking { graph.phoneCaller.callPhoneNumber(activity) } is Success)
        val dial = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:5145550106", dial.data.toString())
    }

    @Test
    fun planATripToAStation() {
        search(at(8, 10), at(8, 12))
        val vm = graph.vehicleViewModel()
        vm.launch { LoadVehicleDetailLambda(vm, 9003, at(8, 10), at(8, 12))(this) }
        waitUntil { vm.vehicleDetail.value != null }
        vm.launch { PlanningSuspendLambda(vm)(this) }
        waitUntil { vm.planningLiveData.value != null }
        // The planning's destination takes the station's address and latitude (compared within
        // 1e-6), and the origin takes the default origin string.
        val planning = (vm.planningLiveData.value as GoToPlanner).planning
        assertEquals("3000 rue Atwater", planning.destination!!.address)
        assertEquals(45.4898, planning.destination!!.latitude!!, 1e-6)
        assertEquals(app.getString(R.string.planner_default_origin), planning.origin!!.address)
    }
}
