/*
 * Exercises the suggestion provider (app.dashboard.SearchViewModel, imported as
 * SuggestionsProvider) over a FavoritesTestGraph seeded with two bookmarks and one history entry,
 * plus a transit repository for lines and stops. results() clears resultsLiveData, starts a
 * search, waits until the private searchJob is idle, settles the looper, then waits again, because
 * a bookmark load may start a second search. Other tests cover the address bar's SearchViewModel,
 * the current-location lookup and the history limit. The favourites database is closed after each
 * test.
 */
package quebec.artm.chrono.search

import android.Manifest
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.data2.TransitRepository
import app.booking4.LanguageSettings
import app.dashboard.CurrentPlaceUseCase
import app.dashboard.LocationUseCase
import app.datasource.NetworkPlaceDataSource
import app.meltario.History
import app.repository.PlaceRepositoryImpl
import app.search.suggestions.SearchViewModel
import app.suggestion.AddressSuggestion
import app.suggestion.BookmarkItem
import app.suggestion.CustomLocationButtonsSuggestion
import app.suggestion.HeaderItem
import app.suggestion.PlaceSuggestion
import app.suggestion.RouteItem
import app.suggestion.StopItem
import chrono.artm.quebec.chronoapiclient.data.domain.BookmarkType
import com.google.android.gms.location.LocationServices
import kotlinx.coroutines.runBlocking
import location.FusedLocationProvider
import location.LocationRepository2
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import kotlinx.coroutines.Job
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import quebec.artm.chrono.account.waitUntil
import quebec.artm.chrono.favorites.FavoritesTestGraph
import quebec.artm.chrono.schedules.silentLog
import quebec.artm.chrono.schedules.transitRepository
import suggestion.model.BaseSuggestionItem
import app.dashboard.SearchViewModel as SuggestionsProvider

/**
 * Searching by text: the suggestions the search bars show, from the backend's places (the stand-in),
 * the schedule database's lines and stops, the history on the device and the saved addresses.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SearchJobsTest {
    private lateinit var app: Application
    private lateinit var favorites: FavoritesTestGraph
    private lateinit var transit: TransitRepository
    /**
     * A getter, so favorites.history is read only after setUp has assigned favorites.
     */
    private val history get() = favorites.history

    @Before
    fun setUp() {
        app = ApplicationProvider.getApplicationContext()
        transit = transitRepository(app, silentLog())
        favorites = FavoritesTestGraph(app)
        // One WORK and one HOME bookmark and one history entry; the expected lists in every test
        // rest on these three.
        runBlocking {
            favorites.bookmarks.addBookmark("Bureau", "1000 rue Centrale", BookmarkType.WORK)
            favorites.bookmarks.addBookmark("Maison", "200 avenue du Parc", BookmarkType.HOME)
            history.saveHistory(History("arret-VH1", "Gare Centrale, 895 rue de la Gare", "arret-VH1"))
        }
    }

    @After
    fun tearDown() = favorites.database.close()

    private fun provider() = favorites.suggestions(transit)

    private fun places() = CurrentPlaceUseCase(
        LocationUseCase(LocationRepository2(FusedLocationProvider(LocationServices.getFusedLocationProviderClient(app)))),
        PlaceRepositoryImpl(NetworkPlaceDataSource(LanguageSettings(app, favorites.chronoApi)))
    )

    /**
     * start defaults to a plain search of query; a caller can pass another block, as the address
     * bar test does. Clearing the value first makes the null check wait for this search's results
     * rather than an earlier one's.
     */
    private fun SuggestionsProvider.results(query: String, start: SuggestionsProvider.() -> Unit = { search(query) }): List<BaseSuggestionItem> {
        resultsLiveData.value = null
        start()
        // The bookmarks' first load restarts the search (the provider observes them): the last search's results count.
        waitUntil { resultsLiveData.value != null && !searching() }
        // settle lets a restart queued on the looper begin; the second wait lets it finish, so the
        // list returned is the last search's.
        settle()
        waitUntil { !searching() }
        return resultsLiveData.value!!
    }

    /**
     * searchJob is private, so reflection reads it; a null job counts as not searching.
     */
    private fun SuggestionsProvider.searching() =
        (SuggestionsProvider::class.java.getDeclaredField("searchJob").apply { isAccessible = true }.get(this) as Job?)?.isActive == true

    /** Lets the looper run what the screens started until nothing is left. */
    private fun settle() = repeat(20) {
        // Each of the twenty rounds idles the looper, then sleeps 20 ms, so settling lasts at
        // least 400 ms and gives background work time to post back.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }

    private fun List<BaseSuggestionItem>.headers() = filterIsInstance<HeaderItem>().map { it.title }

    @Test
    fun typedTextGivesHistoryBookmarksLinesStopsAndPlacesInSections() {
        val results = provider().results("Centr")

        assertEquals(listOf("Historique", "Adresses", "Lignes", "Arrêts", "Lieux"), results.headers())
        assertEquals(listOf("Gare Centrale, 895 rue de la Gare"), results.filterIsInstance<AddressSuggestion>().map { it.completeAddress })
        assertEquals(listOf("Bureau"), results.filterIsInstance<BookmarkItem>().map { it.name })
        assertEquals(listOf("42"), results.filterIsInstance<RouteItem>().map { it.shortName })
        assertEquals(setOf("Station Centre", "Station Centre Sud", "Gare Centrale"), results.filterIsInstance<StopItem>().map { it.name }.toSet())
        // At most five places, those at a saved address marked as such.
        val found = results.filterIsInstance<PlaceSuggestion>()
        assertEquals(5, found.size)
        assertEquals(found.map { it.completeAddress in setOf("1000 rue Centrale", "200 avenue du Parc") }, found.map { it.selected })
        // Each section comes right after its title.
        assertTrue(results[results.indexOfFirst { it is HeaderItem && it.title == "Lieux" } + 1] is PlaceSuggestion)
    }

    @Test
    fun anEmptySearchShowsOnlyTheHistoryAndTheSavedAddresses() {
        val results = provider().results("")

        assertEquals(listOf("Historique", "Adresses"), results.headers())
        assertEquals(listOf("Gare Centrale, 895 rue de la Gare"), results.filterIsInstance<AddressSuggestion>().map { it.completeAddress })
        assertEquals(listOf("Bureau", "Maison"), results.filterIsInstance<BookmarkItem>().map { it.name })
    }

    @Test
    fun placesAreAskedForFromTheThirdLetter() {
        val provider = provider()

        // "Pa" has two letters and brings no places; "Par" has three and does.
        assertEquals(0, provider.results("Pa").count { it is PlaceSuggestion })
        assertTrue(provider.results("Par").any { it is PlaceSuggestion })
    }

    @Test
    fun theAddressBarOffersPlacesThenMyLocationThenHistoryAndSavedAddresses() {
        val provider = provider()
        val viewModel = SearchViewModel(app, provider, places())
        // The bar's first suggestions, for no text yet, and the search that the provider's bookmark observer starts:
        // both post their list, in either order, and both end before the query is typed.
        waitUntil { provider.resultsLiveData.value != null && !provider.searching() }
        settle()

        // The search starts through onSearchQuery, so results() waits on the same provider the
        // address bar feeds.
        val results = provider.results("Parc") { viewModel.onSearchQuery("Parc") }

        // distinct keeps first-appearance order, so this checks the order of the groups, headers
        // left out.
        val kinds = results.filter { it !is HeaderItem }.map { it::class.java.simpleName }.distinct()
        assertEquals(listOf("PlaceSuggestion", "CustomLocationButtonsSuggestion", "BookmarkItem"), kinds)
        assertEquals(listOf("Maison"), results.filterIsInstance<BookmarkItem>().map { it.name })
        assertEquals(1, results.count { it is CustomLocationButtonsSuggestion })
    }

    @Test
    fun myLocationFillsTheSearchWithTheAddressWhereTheUserIs() {
        // Granted on the shadow application so getUserLocation may ask for the position.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val viewModel = SearchViewModel(app, provider(), places())

        viewModel.getUserLocation()
        // query is an empty string until the address for the device's position arrives.
        waitUntil { viewModel.query.value != "" }

        assertEquals("Place du Marché", viewModel.query.value)
    }

    @Test
    fun theHundredthSearchStartsTheHistoryAfresh() = runBlocking {
        val provider = provider()
        // With the entry from setUp, the history holds 100 items once these 99 are saved.
        repeat(99) { history.saveHistory(History("h$it", "$it rue Test", "")) }
        // forceReload makes the provider read the entries just saved rather than what it loaded
        // before.
        provider.reloadHistory(forceReload = true)

        // Saving through the provider, not the history store, is what empties the list: only this
        // new entry is left.
        provider.saveHistory(History("last", "1 rue Neuve", ""))

        assertEquals(listOf("1 rue Neuve"), history.getHistory().map { it.fullAddress })
    }
}
