/*
 * Runs SearchIdleFragment under SearchIdleTestApplication, whose androidInjector fills it from
 * lazily built schedule and favourites graphs, one MainNavigator and one SearchViewModel2. The
 * test sets the search controller before the activity exists, then checks which bar shows and that
 * the navigator holds it as the shared view. It then clicks the bar and checks the navigation and
 * the reset planning. SearchDestinations lets controllers with fragment destinations run without
 * fragments.
 */
package quebec.artm.chrono.search

import android.app.Application
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.navigation.NavDestination
import androidx.navigation.Navigator
import androidx.test.core.app.ApplicationProvider
import app.injection.ViewModelFactory
import app.meltario.PlanningAddress
import app.navigation5.MainNavigator
import app.search.suggestions.SearchViewModel2
import chrono.artm.quebec.chronoapiclient.data.domain.Planning
import dagger.android.AndroidInjector
import dagger.android.HasAndroidInjector
import javax.inject.Provider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import quebec.artm.chrono.R
import quebec.artm.chrono.favorites.FavoritesTestGraph
import quebec.artm.chrono.schedules.ScheduleGraph
import quebec.artm.chrono.ui.search.SearchIdleFragment
import quebec.artm.chrono.start.keptNavigation

/** A host whose injector hands the idle search screen what the app's graph gives it. */
class SearchIdleTestApplication : Application(), HasAndroidInjector {
    val navigator = MainNavigator()
    /**
     * Built on first use, so the graphs are created only when a fragment is injected, and then
     * reused for the application's life.
     */
    val schedules by lazy { ScheduleGraph(this) }
    val favorites by lazy { FavoritesTestGraph(this) }
    val searchViewModel by lazy { favorites.searchViewModel(schedules.repository) }

    /**
     * Every target is cast to SearchIdleFragment, so this application can host no other injected
     * screen.
     */
    override fun androidInjector() = AndroidInjector<Any> { target ->
        val fragment = target as SearchIdleFragment
        fragment.mAnalytics = schedules.analytics
        fragment.analytics = schedules.analytics
        fragment.navigator = navigator
        fragment.viewModelFactory = ViewModelFactory(mapOf<Class<out ViewModel>, Provider<ViewModel>>(
            SearchViewModel2::class.java to Provider { searchViewModel }))
    }
}

/** Stands for the fragment navigator of the search's NavHostFragment: keeps the destinations it is sent to. */
@Navigator.Name("fragment")
class SearchDestinations : Navigator<NavDestination>() {
    /**
     * Only createDestination is overridden, so destinations are plain NavDestination objects and
     * nothing is inflated.
     */
    override fun createDestination() = NavDestination(this)
}

@RunWith(RobolectricTestRunner::class)
@Config(application = SearchIdleTestApplication::class)
class SearchIdleScreenTest {
    private val app: SearchIdleTestApplication = ApplicationProvider.getApplicationContext()

    @Test
    fun theSearchBarAtRestOpensTheFullScreenSearchWithAFreshPlanning() {
        // The search controller is set first, so the click below navigates on a graph the test can
        // read back.
        app.navigator.searchNavController = keptNavigation(R.xml.nav_graph_search)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = SearchIdleFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // A planning with an origin is set so that its reset to an empty Planning after the click
        // can be seen.
        app.searchViewModel.planning = Planning(origin = PlanningAddress("Maison", 45.5, -73.56))

        val searchBar = fragment.binding!!.includeTitle.rootLayout
        assertEquals(View.VISIBLE, searchBar.visibility)
        assertEquals(View.GONE, fragment.binding!!.includeSearchBar.rootLayout.visibility)
        assertSame(searchBar, app.navigator.sharedViewSearch)

        searchBar.performClick()
        // The click's work is posted to the main looper; idling runs it before the checks.
        shadowOf(android.os.Looper.getMainLooper()).idle()

        assertEquals(R.id.fragment_search_fullscreen, app.navigator.searchNavController.currentDestination?.id)
        assertEquals(Planning(), app.searchViewModel.planning)
    }
}
