/*
 * Hosts SearchFullscreenFragment in an injecting activity with a MainNavigator. Its search
 * controller already sits on the full-screen destination, and its sheet controller keeps the main
 * graph. The test types a query and taps the first place, then reads the destination from the
 * shared SearchViewModel2 and the sheet's current destination. The second test binds one saved
 * PlaceSuggestion in a SuggestionAdapter and checks the bookmark toggle. pickFirstPlace does the
 * typing, waiting and tapping.
 */
package quebec.artm.chrono.search

import android.app.Application
import android.widget.FrameLayout
import androidx.lifecycle.ViewModel
import androidx.navigation.NavController
import androidx.test.core.app.ApplicationProvider
import app.injection.ViewModelFactory
import app.navigation5.MainNavigator
import app.navigation5.NavDestinationListener
import app.search.suggestions.AddBookmarkViewHolder
import app.search.suggestions.SuggestionAdapter
import app.search.suggestions.SearchViewModel2
import app.suggestion.PlaceSuggestion
import javax.inject.Provider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import quebec.artm.chrono.R
import quebec.artm.chrono.data.suggestion.base.SuggestionItemData
import quebec.artm.chrono.account.waitUntil
import quebec.artm.chrono.favorites.FavoritesTestGraph
import quebec.artm.chrono.schedules.ScheduleGraph
import quebec.artm.chrono.ui.search.SearchBarType
import quebec.artm.chrono.ui.search.SearchFullscreenFragment
import quebec.artm.chrono.start.laidOut
import quebec.artm.chrono.start.injectingHost
import quebec.artm.chrono.start.keptNavigation

/** The full-screen search: typed text brings the backend's places; picking one plans a trip to it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SearchFullscreenTest {
    private val app: Application = ApplicationProvider.getApplicationContext()

    @Test
    fun aTypedAddressGivesTheBackendsPlacesAndPickingOnePlansATripToIt() {
        val favorites = FavoritesTestGraph(app)
        val schedules = ScheduleGraph(app)
        val searchViewModel = favorites.searchViewModel(schedules.repository)
        val navigator = MainNavigator()
        navigator.bottomSheetNavController = keptNavigation(R.xml.nav_graph_main)
        // A bare NavController whose "fragment" navigator is SearchDestinations, so
        // nav_graph_search can be entered without a NavHostFragment.
        navigator.searchNavController = NavController(app).apply {
            navigatorProvider.addNavigator(SearchDestinations())
            // As the main screen has it: each search destination is published to the search's screens.
            addOnDestinationChangedListener(NavDestinationListener(navigator, 1))
            // setGraph comes after the listener, which so hears the start destination as well as
            // the navigation that follows.
            setGraph(R.xml.nav_graph_search)
            navigate(R.id.fragment_search_fullscreen)
        }
        // Injects the search as the app's graph does: analytics, the navigator and the search's view model.
        val activity = injectingHost { target ->
            val fragment = target as SearchFullscreenFragment
            fragment.mAnalytics = schedules.analytics
            fragment.analytics = schedules.analytics
            fragment.navigator = navigator
            // The factory always hands out the one searchViewModel instance, so the test reads the
            // same planning the fragment writes.
            fragment.viewModelFactory = ViewModelFactory(mapOf<Class<out ViewModel>, Provider<ViewModel>>(
                SearchViewModel2::class.java to Provider { searchViewModel }))
        }
        val search = SearchFullscreenFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, search).commitNow()

        val place = search.pickFirstPlace("Parc")

        // The picked place's completeAddress becomes the planning's destination, and the sheet
        // moves to the planner results summary.
        assertEquals(place.completeAddress, searchViewModel.planning.destination?.address)
        assertEquals(R.id.fragment_planner_result_summary, navigator.bottomSheetNavController.currentDestination?.id)
    }

    @Test
    fun aSavedPlaceShowsItsBookmarkToggleOn() {
        // The fragment is never shown; the row's parent takes its context from a fresh injecting
        // host.
        val adapter = SuggestionAdapter(SearchFullscreenFragment(), null, false, SearchBarType.FULL)
        // The last argument, true, marks the place as saved, which is what the toggle is expected
        // to reflect.
        adapter.setSuggestions(listOf(PlaceSuggestion(SuggestionItemData.DataType.ADDRESS, "Parc Central", "200 avenue du Parc", "p1", null, null, true)))
        val holder = adapter.createViewHolder(FrameLayout(injectingHost()), adapter.getItemViewType(0)) as AddBookmarkViewHolder
        adapter.bindViewHolder(holder, 0)
        assertTrue(holder.bookmarkButton.checked)
    }
}

/** [query] typed in the full-screen search, and the first place it offers tapped; gives that place. */
internal fun SearchFullscreenFragment.pickFirstPlace(query: String): PlaceSuggestion {
    binding!!.searchEditText.setText(query)
    // Suggestions arrive asynchronously and may first hold only other kinds, so the wait is on a
    // PlaceSuggestion being present, not on any item.
    waitUntil { suggestionsAdapter.items.any { it.suggestionData is PlaceSuggestion } }
    val row = suggestionsAdapter.items.indexOfFirst { it.suggestionData is PlaceSuggestion }
    val place = suggestionsAdapter.items[row].suggestionData as PlaceSuggestion
    // The list gets a tall layout, is scrolled to the row and laid out again so the row has a
    // holder; findViewHolderForAdapterPosition returns null for rows not laid out.
    recycler.laidOut(height = 4000)
    recycler.scrollToPosition(row)
    recycler.layout(0, 0, 1080, 4000)
    recycler.findViewHolderForAdapterPosition(row)!!.itemView.performClick()
    return place
}
