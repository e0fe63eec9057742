package quebec.artm.chrono.carshare

import android.app.Application
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import app.booking4.BookFlexLambda
import app.pritalia.PlateNumberSubmitAction
import app.ui.components.ErrorState
import app.ui.components.ValidState
import app.ui.events.Dismissed
import app.ui.events.SendPlateNumber
import quebec.artm.chrono.R
import ui.plate.PlateNumberViewModel
import app.booking4.CancelAndBookLambda
import app.booking4.CancelBookingLambda
import app.booking4.FetchTordeZaAction
import app.booking4.FetchTordeZaPositionsAction
import app.booking4.LockBookingLambda
import app.booking4.StatusMonitor
import app.booking4.editBookingSubmit
import app.booking4.PreferenceRepository
import app.error.ChronoDeleteError
import app.logging.LogEntry
import app.repository.LogRepository
import app.logging.RemoteLogger
import app.meltario.EvsaTix
import app.meltario.PowerType
import app.meltario.ResourceState
import app.meltario.TordeZa
import app.meltario.TordeZaPosition
import app.meltario.UpdateResult
import app.repository.FlexLockRepository
import app.result.Failure
import app.result.Result2
import app.result.Success
import app.settings.AppPreferences
import chrono.artm.quebec.chronoutils.common.error.ApiException
import chrono.artm.quebec.chronoutils.common.location.Location
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Each job of the free-floating car share, from its data layer down to the stand-in server and back. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FlexJobsTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val graph = CarShareTestGraph(app)
    /**
     * The logger's repository does nothing, so logging makes no upload calls.
     */
    private val monitor = StatusMonitor(graph.chronoApi, RemoteLogger(object : LogRepository {
        override suspend fun uploadLog(entry: LogEntry) {}
        override suspend fun uploadPendingLogs() {}
    }))
    /**
     * Built on the same monitor and on the app's preferences, where the LAST_LOCK_EVENT key
     * checked in the unlock test lives.
     */
    private val rentals = FlexLockRepository(monitor, PreferenceRepository(AppPreferences(app)))

    /** Next to the Kona (9102, plate E2V). */
    private val byTheKona = Location(45.5121, -73.5631)

    /**
     * Links the account the way the login page's redirect would. The authenticator starts a view
     * intent, and the redirect handler is given graph.signInAt applied to that intent's URI.
     */
    private fun signIn() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        assertTrue(runBlocking { graph.authenticator.startAuthentication(activity) } is Success)
        val tab = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, tab.action)
        assertTrue(runBlocking { graph.redirectHandler.handleRedirect(graph.signInAt(tab.data!!)) } is Success)
    }

    /** The server outlives each test: the member's booking that a test leaves is ended. */
    @After
    fun endTheBookingLeft() = runBlocking {
        val left = (monitor.fetchOnIo() as? Success)?.value ?: return@runBlocking
        // An IN_USE rental cannot be cancelled, so it is ended with LockBookingLambda; any other
        // state is cancelled.
        if (left.status == ResourceState.IN_USE) LockBookingLambda(monitor)() else CancelBookingLambda(monitor)()
        // Without this, the block's value would be the lambda's result and the method would not
        // return void, which JUnit requires of After methods.
        Unit
    }

    private fun booking(): EvsaTix? = (runBlocking { monitor.fetchOnIo() } as Success).value

    /**
     * Fails the test with a cast error when the result is a Success, or when it carries an
     * exception other than ApiException.
     */
    private fun <T> Result2<T>.code() = ((this as Failure).exception as ApiException).errorCode

    @Test
    fun carsAndACarsDetail() {
        @Suppress("UNCHECKED_CAST")
        val positions = (runBlocking { FetchTordeZaPositionsAction(monitor)() } as Success<UpdateResult>).value
        assertEquals(30L, positions.refreshRate)
        // The data layer gives the cars in id order.
        assertEquals(listOf(9101L, 9102L, 9103L), (positions.value as List<TordeZaPosition>).map { it.carId })

        val kona = (runBlocking { FetchTordeZaAction(monitor, 9102)() } as Success<TordeZa>).value
        assertEquals("Hyundai", kona.brand)
        assertEquals(PowerType.ELECTRIC, kona.motorType)
        assertEquals(82f, kona.charge)
        // The car stands a little off byTheKona, so the lock tests send a position near the car
        // rather than exactly on it.
        assertEquals(Location(45.5120, -73.5630), kona.location)
    }

    @Test
    fun reserveThenCancel() {
        signIn()
        assertTrue(runBlocking { BookFlexLambda(monitor, 9102)() } is Success)
        val held = booking()!!
        assertEquals(9102L, held.carId)
        assertEquals(ResourceState.BLOCKED, held.status)
        // Held for half an hour: the countdown runs to its end.
        assertTrue(held.endDate - System.currentTimeMillis() in 29 * 60_000L..30 * 60_000L)
        @Suppress("UNCHECKED_CAST")
        val free = (runBlocking { FetchTordeZaPositionsAction(monitor)() } as Success<UpdateResult>).value.value as List<TordeZaPosition>
        // The reserved car drops out of the free positions.
        assertEquals(listOf(9101L, 9103L), free.map { it.carId })

        assertTrue(runBlocking { CancelBookingLambda(monitor)() } is Success)
        assertNull(booking())
    }

    @Test
    fun aSecondReservationIsRefusedUntilTheFirstIsCancelledForIt() {
        signIn()
        runBlocking { BookFlexLambda(monitor, 9101)() }
        // While one reservation is held, a plain booking is refused with this code;
        // CancelAndBookLambda then replaces the first reservation with the new one.
        assertEquals(ChronoDeleteError.MELTARIO_CANCEL_AND_BOOK_FLEX, runBlocking { BookFlexLambda(monitor, 9102)() }.code())
        assertTrue(runBlocking { CancelAndBookLambda(monitor, 9102)() } is Success)
        assertEquals(9102L, booking()!!.carId)
    }

    @Test
    fun unlockByThePlateThenFinishTheRental() {
        signIn()
        runBlocking { BookFlexLambda(monitor, 9102)() }
        assertEquals(ChronoDeleteError.FLEX_UNLOCK_USER_WRONG_PLATE, runBlocking { rentals.lock(byTheKona, "K7P") }.code())
        assertEquals(ResourceState.BLOCKED, booking()!!.status)
        // A refused request leaves no lock event behind; an accepted one clears it once the car reports.
        val prefs = AppPreferences(app).preferences!!
        // Checked before the accepted request, to show that the refused one wrote nothing.
        assertTrue(!prefs.contains("LAST_LOCK_EVENT"))

        // The car's plate is E2V, and the lowercase form is accepted.
        assertTrue(runBlocking { rentals.lock(byTheKona, "e2v") } is Success)
        assertEquals(ResourceState.IN_USE, booking()!!.status)
        // A result of 0 rather than the default -1 shows that the key was written and then
        // cleared.
        assertEquals(0L, prefs.getLong("LAST_LOCK_EVENT", -1))
        // A rental in use can't be cancelled, only finished.
        assertTrue(runBlocking { CancelBookingLambda(monitor)() } is Failure)

        // The rental ends here, after which the member holds no booking.
        assertTrue(runBlocking { rentals.unlock() } is Success)
        assertNull(booking())
    }

    @Test
    fun turnAvailabilityNotificationsOnAndOff() {
        signIn()
        runBlocking { BookFlexLambda(monitor, 9101)() }
        assertTrue(runBlocking { editBookingSubmit(monitor, true) } is Success)
        assertTrue(booking()!!.hasNotification)
        assertTrue(runBlocking { editBookingSubmit(monitor, false) } is Success)
        assertEquals(false, booking()!!.hasNotification)
    }

    @Test
    fun thePlateIsSentOnlyWhenItIsThreeLettersOrDigits() {
        val vm = PlateNumberViewModel(app)
        // An empty field gives an error state carrying the empty-field message, and no action is
        // emitted.
        PlateNumberSubmitAction(vm, false)()
        assertEquals(ErrorState("", app.getString(R.string.meltario_plate_number_empty_error)), vm.textFieldState.value)
        assertNull(vm.actions.value)

        vm.textFieldState.value = ValidState("E2V7")
        PlateNumberSubmitAction(vm, false)()
        // Four characters give the format error, and the error state keeps the typed text.
        assertEquals(ErrorState("E2V7", app.getString(R.string.meltario_plate_number_format_error)), vm.textFieldState.value)
        assertNull(vm.actions.value)

        vm.textFieldState.value = ValidState("E2V")
        PlateNumberSubmitAction(vm, false)()
        assertEquals(SendPlateNumber("E2V"), vm.actions.value)

        // With true, the action is Dismissed whatever the field holds.
        PlateNumberSubmitAction(vm, true)()
        assertEquals(Dismissed.INSTANCE, vm.actions.value)
    }
}
