/*
 * Runs on Robolectric's application with a real AnalyticsDataProvider. It checks that the
 * screen-level tracker passes each page view through app.analytics.AnalyticsTracker to every entry
 * in Loggers, and it checks the parameter names the events carry.
 */
package app.types

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.analytics.AnalyticsDataProvider
import app.analytics2.EventLogger
import app.analytics2.Loggers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A page view logged by a screen reaches every analytics back end with the app's own fields. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AnalyticsTrackerTest {
    /**
     * Every event any logger receives, kept in arrival order.
     */
    private val received = mutableListOf<Pair<String, Map<String, Any?>>>()
    /**
     * The same recording logger is registered under both keys, so each page view is recorded twice
     * into one list.
     */
    private val backEnd = object : EventLogger {
        override fun logEvent(eventName: String, parameters: Map<String, Any?>) {
            received += eventName to parameters
        }
    }

    /**
     * Built anew on each call, so the two page views go through two separate trackers.
     */
    private fun screenTracker() = analytics.AnalyticsTracker(
        app.analytics.AnalyticsTracker(
            Loggers(mapOf("firebase" to backEnd, "keen" to backEnd)),
            AnalyticsDataProvider(ApplicationProvider.getApplicationContext())
        )
    )

    @Test
    fun aPageViewReachesEveryBackEnd() {
        screenTracker().trackPageView("Home")
        screenTracker().trackPageView("Map")

        // Two page views times two logger entries gives four events; the first is the Home view's.
        assertEquals(4, received.size)
        val (name, parameters) = received.first()
        assertEquals("select_content", name)
        assertEquals("Home", parameters["item_name"])
        assertEquals("pageView-Home", parameters["item_id"])
        assertEquals("select_content", parameters["event_type"])
        assertTrue((parameters["session_id"] as String).isNotEmpty())
        // The installation keeps one user id from one tracker to the next.
        assertEquals(parameters["user_id"], received.last().second["user_id"])
    }
}
