package quebec.artm.chrono.map

import android.app.Application
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import app.map.element.HideIcon
import app.map.element.NavigationStateHolder
import app.navigation5.MainNavigator
import app.navigation5.NavigationInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import quebec.artm.chrono.ui.NavigationId

/** The map's navigation state: which screen changes clear the map. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MapNavigationStateTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    private val navigator = MainNavigator()
    private val state = NavigationStateHolder(activity, activity.supportFragmentManager, navigator)

    private fun moveTo(id: NavigationId): Boolean {
        navigator.navigationEvents.value = NavigationInfo(id, null)
        assertEquals(id, state.currentNavigationId)
        return state.navigationState.value!!.mapReady
    }

    @Test
    fun theMapIsClearedOnlyBetweenScreensThatDrawDifferentThings() {
        // From the main screen to a line: the map keeps what it shows.
        assertFalse(moveTo(NavigationId.ROUTE))
        // A line's stop of a mode other than bus (MainNavigator names none here): cleared.
        assertTrue(moveTo(NavigationId.STOP_SCHEDULE))
        assertTrue(state.currentMapRequest === HideIcon.instance)
        // Screens the behaviour doesn't name leave the map as it is.
        assertFalse(moveTo(NavigationId.BOOKMARK_LIST))
        assertFalse(moveTo(NavigationId.MAIN))
    }
}
