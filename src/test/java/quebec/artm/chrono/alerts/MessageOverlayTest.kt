/*
 * The first test hosts MessageAlertFragment in an activity from injectingHost, whose callback
 * fills the fragment's injected fields. Its factory builds AgencyMessageViewModel from
 * AlertsTestGraph. The fragment's arguments pick line "42" of agency 1. The test idles the main
 * looper until the list has rows, lays the list out, and searches the first row for the message
 * text. The second test builds ObneVioViewModel through a ViewModelStore and clears the store,
 * then checks that the model no longer observes MainNavigator or ScrollEventHolder.
 */
package quebec.artm.chrono.alerts

import agency.messages.AgencyMessageViewModel
import android.app.Application
import android.os.Looper
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.test.core.app.ApplicationProvider
import app.injection.ViewModelFactory
import app.navigation5.MainNavigator
import app.review.prompt.ScrollEventHolder
import javax.inject.Provider
import obnevio.MessageAlertAdapter
import obnevio.MessageAlertFragment
import obnevio.ObneVioViewModel
import obnevio.RouteMessageArgument
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import quebec.artm.chrono.R
import quebec.artm.chrono.start.laidOut
import quebec.artm.chrono.start.injectingHost

/** The service messages of the line on screen, shown over the map from the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MessageOverlayTest {
    @Test
    fun theLinesServiceMessageIsShown() {
        val app: Application = ApplicationProvider.getApplicationContext()
        val graph = AlertsTestGraph(app)
        val host = injectingHost { target ->
            (target as MessageAlertFragment).apply {
                // The factory maps a model class to its Provider; only AgencyMessageViewModel is
                // registered.
                mViewModelFactory = ViewModelFactory(mapOf(AgencyMessageViewModel::class.java to Provider {
                    AgencyMessageViewModel(application, graph.communications(), graph.schedule.repository, graph.schedule.analytics)
                }))
                messageAlertAdapter = MessageAlertAdapter()
                session = MainNavigator()
            }
        }
        val overlay = MessageAlertFragment.newInstance().apply { arguments = bundleOf("MessageArgument" to RouteMessageArgument("42", 1)) }

        // commitNow into the activity's content view creates the fragment's view and binding
        // before the next line reads them.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, overlay).commitNow()
        val list = overlay.binding!!.recyclerView
        val end = System.currentTimeMillis() + 10_000
        // Server callbacks are posted to the main looper, so it is idled until rows arrive or 10 s
        // pass; if none arrive, the count assertion below fails.
        while ((list.adapter?.itemCount ?: 0) == 0 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10)
        }
        // A RecyclerView creates view holders only for laid-out items, so the list is measured and
        // laid out before row 0 is read.
        list.laidOut(height = 1920)

        assertEquals(1, list.adapter!!.itemCount)
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals(true, row.findViewsWithTextIn("Ligne 42 déviée."))
    }

    @Test
    fun theOverlaysModelStopsHearingTheNavigatorOnceCleared() {
        val app: Application = ApplicationProvider.getApplicationContext()
        val navigator = MainNavigator()
        val scrolls = ScrollEventHolder()
        val store = ViewModelStore()
        ViewModelProvider(store, ViewModelFactory(mapOf(ObneVioViewModel::class.java to Provider {
            ObneVioViewModel(app, navigator, scrolls)
        }))).get(ObneVioViewModel::class.java)

        // Clearing the store calls the model's onCleared.
        store.clear()

        assertFalse(navigator.navigationEvents.hasObservers())
        assertFalse(scrolls.scrollEvents.hasObservers())
    }

    /**
     * Returns true if this view is a TextView whose text equals text exactly, or if any descendant
     * of a ViewGroup matches; any other view returns false.
     */
    private fun android.view.View.findViewsWithTextIn(text: String): Boolean =
        if (this is TextView) this.text.toString() == text
        else (this as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).any { g.getChildAt(it).findViewsWithTextIn(text) } } ?: false
}
