/*
 * Tests DisruptionInfoProvider.resolveLabels against the schedule graph's repository. A disruption
 * is built with only its agency and route varying. With a known agency and route it resolves to
 * the route's TargetInfo, with the agency alone to the agency's name, and with an unknown or
 * missing agency to a TargetInfo with both values null.
 */
package quebec.artm.chrono.schedules

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.chrono.support.DisruptionInfoProvider
import app.chrono.support.TargetInfo
import app.meltario.Disruption
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The disruption sheet of the timetable, the line and the planner names each disruption by its line, or else its agency. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DisruptionLabelsTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val graph = ScheduleGraph(app)
    /**
     * The provider under test, reading agencies and routes from the graph's repository.
     */
    private val labels = DisruptionInfoProvider(graph.repository)

    /**
     * Stops the graph's realtime after each test, so nothing it started outlives the test.
     */
    @After
    fun tearDown() = graph.realtime.stop()

    /**
     * Every field but the agency and the route is fixed, so each case differs only in those two.
     */
    private fun disruption(agency: String?, route: String?) =
        Disruption("Détour", "Rue fermée", null, "TRAVAUX", agency, route, null, null)

    @Test
    fun aDisruptionIsNamedByItsLineOrElseItsAgency() = runBlocking {
        // A known agency and line resolve to both values; the name joins the line's short name and
        // its long name.
        assertEquals(TargetInfo("0072BC", "42 Boulevard Central"), labels.resolveLabels(disruption("STL", "42")))
        // With no route, the name falls back to the agency's name.
        assertEquals("Transport de l'île", labels.resolveLabels(disruption("STL", null)).name)
        assertEquals(TargetInfo(null, null), labels.resolveLabels(disruption("XYZ", "42")))
        // A missing agency likewise gives both values null.
        assertEquals(TargetInfo(null, null), labels.resolveLabels(disruption(null, "42")))
    }
}
