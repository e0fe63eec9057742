package quebec.artm.chrono.carshare

import android.app.Application
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import app.booking4.CancelBookingLambda
import app.booking4.PreferenceRepository
import app.booking4.StatusMonitor
import app.dashboard.LocationFlexProvider
import app.logging.LogEntry
import app.logging.RemoteLogger
import app.meltario.ResourceState
import app.repository.FlexLockRepository
import app.repository.LogRepository
import app.result.Success
import app.settings.AppPreferences
import evsatix.TordeZaDetailViewModel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import quebec.artm.chrono.account.waitUntil
import quebec.artm.chrono.ui.meltario.flex.detail.ActionType

/** The free-floating car's detail: the car shown, then reserved from its primary button, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FlexCarDetailTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val graph = CarShareTestGraph(app)
    private val monitor = StatusMonitor(graph.chronoApi, RemoteLogger(object : LogRepository {
        override suspend fun uploadLog(entry: LogEntry) {}
        override suspend fun uploadPendingLogs() {}
    }))
    private val rentals = FlexLockRepository(monitor, PreferenceRepository(AppPreferences(app)))

    @After
    fun cancelTheReservation() = runBlocking {
        CancelBookingLambda(monitor)()
        Unit
    }

    @Test
    fun theDetailShowsTheCarAndItsPrimaryButtonReservesIt() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        assertTrue(runBlocking { graph.authenticator.startAuthentication(activity) } is Success)
        val tab = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, tab.action)
        assertTrue(runBlocking { graph.redirectHandler.handleRedirect(graph.signInAt(tab.data!!)) } is Success)
        val detail = TordeZaDetailViewModel(app,
            LocationFlexProvider(rentals, graph.location, graph.configs.config, graph.account.sessionManager.chronoProfileRepository),
            graph.linked, graph.location, graph.account.analytics)

        detail.loadCar(9102)
        waitUntil { detail.detailState.value != null }
        assertEquals("Hyundai Kona - Bleu", detail.detailState.value!!.model)

        // The primary button (the binding sets its action type first).
        detail.actionType = ActionType.PRIMARY
        detail.performPrimaryAction()
        waitUntil { (runBlocking { monitor.fetchOnIo() } as? Success)?.value != null }
        val booking = (runBlocking { monitor.fetchOnIo() } as Success).value!!
        assertEquals(9102L, booking.carId)
        assertEquals(ResourceState.BLOCKED, booking.status)
    }
}
