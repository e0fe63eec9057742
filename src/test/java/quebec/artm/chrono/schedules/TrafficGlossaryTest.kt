/*
 * Shows the crowding glossary sheet in a Robolectric activity whose injector fills it from a
 * ScheduleGraph, then runs the main looper so the show transaction commits. It then polls until
 * the sheet's icon adapter has rows and checks their descriptions under the "fr" qualifier. The
 * graph's realtime source is stopped after each test.
 */
package quebec.artm.chrono.schedules

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.traffic.TrafficIconDataModel
import app.traffic.TrafficInfoDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import quebec.artm.chrono.start.injectingHost

/** The crowding glossary sheet lists each crowding level the server describes, in the device's language. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "fr")
class TrafficGlossaryTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val graph = ScheduleGraph(app)

    @After
    fun tearDown() = graph.realtime.stop()

    @Test
    fun theSheetListsTheCrowdingLevels() {
        // Every fragment this host injects is cast to TrafficInfoDialog and handed to the graph,
        // so any other fragment attached here would fail the cast.
        val host = injectingHost { graph.inject(it as TrafficInfoDialog) }
        val sheet = TrafficInfoDialog()

        sheet.show(host.supportFragmentManager, "traffic")
        shadowOf(Looper.getMainLooper()).idle()
        // Idling commits the sheet, but its items arrive later, so waitFor polls until at least
        // one row exists.
        graph.waitFor { sheet.trafficIconAdapter.itemCount > 0 }

        @Suppress("UNCHECKED_CAST")
        val levels = sheet.trafficIconAdapter.getItems() as List<TrafficIconDataModel>
        assertEquals(listOf("Peu achalandé", "Achalandé"), levels.map { it.description })
    }
}
