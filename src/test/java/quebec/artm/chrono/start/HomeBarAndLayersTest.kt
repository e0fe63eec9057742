package quebec.artm.chrono.start

import android.app.Application
import android.view.View
import androidx.test.core.app.ApplicationProvider
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.android.controller.ActivityController
import quebec.artm.chrono.R
import quebec.artm.chrono.account.waitUntil
import quebec.artm.chrono.ui.main.MainActivity

/**
 * The home screen's search bar and map layers' card, tapped as a user does. Legacy graphics: under the native
 * graphics the card's circular reveal (a render-thread animator) never ends.
 */
class HomeBarAndLayersTest : AppScreen() {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private lateinit var main: ActivityController<MainActivity>

    @Before
    fun launch() {
        animationsOffLocationLet()
        main = launchMain()
    }

    @After
    fun close() {
        main.pause().stop().destroy()
    }

    @Test
    fun theSearchBarSaysWhatItSearchesAndOpensTheSearch() {
        val activity = main.get()
        activity.window.decorView.tapText("Rechercher une adresse ou un arrêt")
        waitUntil { activity.navigator.searchNavController.currentDestination?.id == R.id.fragment_search_fullscreen }
    }

    @Test
    fun theLayersCardOpensOverTheMapAndItsSwitchesAct() {
        val activity = main.get()
        activity.findViewById<View>(R.id.fab_map_layers).performClick()
        waitUntil { activity.isCardMarkersVisible() }

        // On the map, not in the closed drawer (off the screen's left edge).
        val card = activity.binding.cardMarkersConfig.root
        val map = activity.findViewById<View>(R.id.map_frame_new)
        val cardAt = IntArray(2).also(card::getLocationOnScreen)
        val mapAt = IntArray(2).also(map::getLocationOnScreen)
        assertTrue("card at ${cardAt.toList()}, map at ${mapAt.toList()}", card.isShown && cardAt[0] >= 0 && cardAt[1] in mapAt[1] until mapAt[1] + map.height)

        val busShown = activity.mapMarkerLayerViewModel.filterState.busEnabled
        card.tapText("Bus")
        waitUntil { activity.mapMarkerLayerViewModel.filterState.busEnabled == !busShown }
    }
}
