/*
 * Builds one combined list of search suggestions for a query and publishes it through
 * resultsLiveData. search() cancels any running search and launches a coroutine on the main
 * dispatcher. That coroutine appends, in a fixed order, matching history, bookmarks, routes and
 * stops, then places, and puts a header before each group that is not empty. Route, stop and
 * address lists are kept in an LRU cache whose key is the query plus the current filter flags.
 * History is read once into memory and re-read after each save, and any bookmark change reruns the
 * search with the last query.
 */
package app.dashboard

import android.content.Context
import androidx.collection.LruCache
import androidx.lifecycle.MutableLiveData
import app.data2.TransitRepository
import app.meltario.History
import app.dashboard.BookmarksViewModel as BookmarkDataProvider
import app.dashboard.GetHistoryUseCase as HistoryDataProvider
import app.repository.SuggestionRepository
import app.result.Failure
import app.result.Result2
import app.result.Success
import app.suggestion.AddressSuggestion
import app.suggestion.BookmarkItem
import app.suggestion.HeaderItem
import app.suggestion.PlaceSuggestion
import app.suggestion.RouteItem
import app.suggestion.StopItem
import chrono.artm.quebec.chronoapiclient.data.domain.Bookmark
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import quebec.artm.chrono.R
import quebec.artm.chrono.data.DirectionType
import quebec.artm.chrono.data.TransportType
import quebec.artm.chrono.data.suggestion.base.SuggestionItemData
import suggestion.model.BaseSuggestionItem
import suggestion.model.PlaceSuggestionItem

class SearchViewModel(
    context: Context,
    private val dataService: TransitRepository,
    private val bookmarkDataProvider: BookmarkDataProvider,
    private val suggestionRepository: SuggestionRepository,
    private val historyDataProvider: HistoryDataProvider,
) : CoroutineScope {

    /**
     * Only the newest search job is kept, so a new query can cancel the previous one before it
     * publishes stale results.
     */
    private var searchJob: Job? = null
    val resultsLiveData = MutableLiveData<List<BaseSuggestionItem>>()
    /**
     * Holds up to CACHE_SIZE (20) result lists. Keys come from buildCacheKey, so the stop list and
     * the address list for one query are stored as separate entries.
     */
    private val cache = LruCache<String, List<BaseSuggestionItem>>(CACHE_SIZE)

    /**
     * Header titles are resolved from resources once, at construction; the Context itself is not
     * kept.
     */
    private val headerHistory = context.getString(R.string.header_history)
    private val headerBookmarks = context.getString(R.string.header_bookmarks)
    private val headerRoutes = context.getString(R.string.header_routes)
    private val headerStops = context.getString(R.string.header_stops)
    private val headerPlaces = context.getString(R.string.header_places)

    /**
     * The last query passed to search(); the bookmarks observer reruns the search with it.
     */
    var searchQuery = DEFAULT_SEARCH_QUERY
    private val hasSearchText = searchQuery.isNotEmpty()

    /**
     * Set by reloadHistory so that later unforced reloads skip reading the repository.
     */
    private var historyLoaded = false
    private val historyItems = ArrayList<AddressSuggestion>()

    /**
     * Three of these flags are part of every cache key. showHistory also decides whether address
     * search runs at all.
     */
    private var showHistory = true
    private var searchRoutes = true
    private var searchStops = true
    private var showPlaces = true

    init {
        // observeForever needs no lifecycle owner, so every bookmark emission reruns the full
        // search and refreshes the selected flags.
        bookmarkDataProvider.bookmarksLiveData.observeForever { search(searchQuery) }
        launch {
            reloadHistory(forceReload = false)
        }
    }

    // A fresh job is created each time the context is read.
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + SupervisorJob()

    /**
     * Once the in-memory list holds 100 or more entries, removeHistory runs before the save. The
     * forced reload then rebuilds historyItems from the repository.
     */
    suspend fun saveHistory(history: History) {
        if (historyItems.size >= DEFAULT_PLACE_HISTORY_CLEAN_UP_LIMIT) {
            historyDataProvider.removeHistory()
        }
        historyDataProvider.saveHistory(history)
        reloadHistory(forceReload = true)
    }

    /**
     * A cached list that is not empty is reused after its selected flags are refreshed. A miss, or
     * a cached empty list, calls searchAddresses, and the result is cached even when it is empty.
     * For example, a cached [A, B] returns [header, A, B], while a cached [] triggers a new
     * search.
     */
    suspend fun loadAddressCacheItems(searchToken: String?): List<BaseSuggestionItem> {
        if (searchToken == null) return emptyList()
        return ((cache.get(buildCacheKey(searchToken, ADDRESS_CACHE_KEY)) ?: emptyList())
            .takeIf { it.isNotEmpty() }
            ?.apply {
                forEach {
                    // Selection is recomputed on cached items because bookmarks may have changed
                    // since the list was cached.
                    val address = (it as PlaceSuggestionItem).completeAddress
                    it.selected = bookmarkDataProvider.containsAddress(address)
                }
            }
            ?: searchAddresses(searchToken)
                .also { cache.put(buildCacheKey(searchToken, ADDRESS_CACHE_KEY), it) })
                .let {
                    // A header is added only when there are places, so an empty group adds
                    // nothing.
                    if (it.isNotEmpty()) {
                        listOf(HeaderItem(headerPlaces)) + it
                    } else {
                        it
                    }
                }
    }

    /**
     * Any result from ensureLoaded that is not Success gives no bookmarks and no header. For
     * example, bookmarks named "Home" and "Work" with the token "Wo" give [header, Work].
     */
    suspend fun loadBookmarks(searchToken: String?): List<BaseSuggestionItem> {
        val bookmarks = ArrayList<BaseSuggestionItem>()
        when (val bookmarksResult = bookmarkDataProvider.ensureLoaded()) {
            is Success -> bookmarksResult.data.forEach { bookmark: Bookmark ->
                bookmarks.add(
                    BookmarkItem(
                        fullAddress = bookmark.fullAddress,
                        latitude = bookmark.latitude,
                        longitude = bookmark.longitude,
                        name = bookmark.name,
                        id = bookmark.id,
                        bookmarkType = bookmark.iconType
                    )
                )
            }
            else -> Unit
        }

        return bookmarks
            .apply {
                if (searchToken != null && isNotEmpty()) {
                    // Matching is a case-sensitive substring test on the name or the complete
                    // address. Items that are not BookmarkItem are kept.
                    retainAll { bookmark ->
                        (bookmark as? BookmarkItem)?.let {
                            it.name.contains(searchToken) || it.completeAddress.contains(searchToken)
                        }
                            ?: true
                    }
                }
                if (isNotEmpty()) {
                    // The header goes in at index 0 only after filtering, so a filter that removes
                    // every bookmark leaves the list empty.
                    add(0, HeaderItem(headerBookmarks))
                }
            }
    }

    /**
     * Each entry becomes a HISTORY suggestion that uses fullAddress for both text fields, with
     * selected set from the current bookmarks.
     */
    suspend fun reloadHistory(forceReload: Boolean) {
        if (historyLoaded && !forceReload) return
        val history = historyDataProvider.getHistory()
        // The list is cleared before refilling so that a forced reload does not duplicate entries.
        historyItems.clear()
        historyItems += history.map {
            AddressSuggestion(
                SuggestionItemData.DataType.HISTORY, it.fullAddress, it.fullAddress,
                it.placeId, null, null, false
            ).apply {
                selected = bookmarkDataProvider.containsAddress(it.fullAddress)
            }
        }
        historyLoaded = true
    }

    /**
     * Returns an empty list when showHistory is off or there is no history. With no token, it
     * returns the header plus every history item, with no limit.
     */
    fun buildHistoryList(searchToken: String?) = ArrayList<BaseSuggestionItem>().apply {
        if (showHistory && historyItems.isNotEmpty()) {
            if (searchToken != null) {
                // With a token, it keeps the first 5 case-sensitive substring matches and adds the
                // header only if at least one matches.
                historyItems.filter { item -> item.completeAddress.contains(searchToken) }
                    .take(DEFAULT_PLACE_LIMIT).let { filteredHistory ->
                        if (filteredHistory.isNotEmpty()) {
                            add(HeaderItem(headerHistory))
                            filteredHistory.forEach {
                                // filter returns the same objects, so this also updates the
                                // selected flags on the entries in historyItems.
                                it.selected = bookmarkDataProvider.containsAddress(it.completeAddress)
                            }
                            addAll(filteredHistory)
                        }
                    }
            } else {
                add(HeaderItem(headerHistory))
                addAll(historyItems)
            }
        }
    }

    /**
     * Works like the address lookup, but a Failure returns an empty list and caches nothing, so
     * the next search tries again.
     */
    internal suspend fun loadStopCacheItems(searchToken: String?): List<BaseSuggestionItem> {
        if (searchToken == null) return emptyList()
        return (cache.get(buildCacheKey(searchToken, STOP_CACHE_KEY)) ?: emptyList())
            .takeIf { it.isNotEmpty() }
            ?: when (val stopsResult = searchRoutesAndStops(searchToken)) {
                is Success -> stopsResult.data
                    .also { cache.put(buildCacheKey(searchToken, STOP_CACHE_KEY), it) }
                is Failure -> emptyList()
            }
    }

    /**
     * For example, token "123" with all flags on gives "123stopCacheKeytruetruetrue"; showPlaces
     * is not part of the key.
     */
    private fun buildCacheKey(searchToken: String, cacheKey: String) =
        "$searchToken$cacheKey$showHistory$searchRoutes$searchStops"

    private suspend fun searchAddresses(searchToken: String?): List<BaseSuggestionItem> {
        // A token shorter than 3 characters, such as "ab", returns empty without calling
        // suggestionRepository.
        return if (showHistory && searchToken != null && searchToken.length >= MIN_CHAR_FOR_ADDRESS_SEARCH)
            when (val placesResult = suggestionRepository.suggestions(searchToken)) {
                is Success -> placesResult.data.map {
                    PlaceSuggestion(
                        SuggestionItemData.DataType.ADDRESS, it.name, it.address,
                        it.placeId, null, null, false
                    ).apply {
                        selected = bookmarkDataProvider.containsAddress(it.address)
                    }
                }.take(DEFAULT_PLACE_LIMIT)
                else -> emptyList()
            }
        else emptyList()
    }

    /**
     * Returns Success with an empty list, without calling dataService, when the token is empty or
     * both flags are off. A repository Failure is passed on with its throwable.
     */
    private suspend fun searchRoutesAndStops(searchToken: String?): Result2<List<BaseSuggestionItem>> {
        return ArrayList<BaseSuggestionItem>().let { list ->
            if (searchToken != null && searchToken.isNotEmpty() && (searchRoutes || searchStops))
                when (val routesAndStops =
                    dataService.getRoutesAndStopsBySearch(
                        "[getRoutesAndStopsBySearch][searchToken=$searchToken]" +
                                "[searchRoute=$searchRoutes][searchStop=$searchStops]",
                        null, searchToken, searchRoutes, searchStops
                    )) {
                    is Success -> {
                        val (routeItems, stopItems) = routesAndStops.data

                        val mappedRouteItems = ArrayList<RouteItem>().apply {
                            routeItems.forEach { route ->
                                val routeAgencyId = route.agency?.recordId ?: return@forEach
                                add(
                                    RouteItem(
                                        id = route.id,
                                        name = route.name,
                                        routeId = route.routeId,
                                        type = TransportType.getById(route.routeType),
                                        shortName = route.shortName,
                                        color = route.routeColor,
                                        agency = route.agency?.name,
                                        agencyId = routeAgencyId
                                    )
                                )
                            }
                        }

                        // The emptiness check runs before truncation, and at most 20 routes follow
                        // the header.
                        if (mappedRouteItems.isNotEmpty()) {
                            list.add(HeaderItem(headerRoutes))
                            list.addAll(mappedRouteItems.take(ROUTES_AND_STOPS_LIMIT))
                        }

                        val mappedStopItems = ArrayList<StopItem>().apply {
                            stopItems.forEach { stopInfo ->
                                add(StopItem(
                                    stopId = stopInfo.stop.id,
                                    gtfsStopId = stopInfo.stop.stopId,
                                    stopCode = stopInfo.stop.code,
                                    name = stopInfo.stop.name,
                                    color = stopInfo.route.routeColor,
                                    directionType = DirectionType.toDirectionType(stopInfo.direction.toInt())
                                ).apply {
                                    // Route info and headsign are set after construction rather
                                    // than passed to the constructor.
                                    routeInfo = stopInfo.route.toRouteInfo()
                                    direction = stopInfo.headsign
                                })
                            }
                        }

                        if (mappedStopItems.isNotEmpty()) {
                            list.add(HeaderItem(headerStops))
                            list.addAll(mappedStopItems.take(ROUTES_AND_STOPS_LIMIT))
                        }

                        Success(list)
                    }
                    is Failure -> Failure(routesAndStops.throwable)
                }
            else Success(list)
        }
    }

    /**
     * An empty query becomes a null token. That gives all history unfiltered and all bookmarks,
     * but no stops or addresses.
     */
    fun search(query: String) {
        searchQuery = query
        // Cancelling first keeps a slower earlier search from overwriting newer results.
        searchJob?.cancel()
        searchJob = launch {
            reloadHistory(forceReload = false)
            val searchToken = query.ifEmpty { null }
            val results = ArrayList<BaseSuggestionItem>()
            results.addAll(buildHistoryList(searchToken))
            results.addAll(loadBookmarks(searchToken))
            results.addAll(loadStopCacheItems(searchToken))
            results.addAll(loadAddressCacheItems(searchToken))
            // Setting value directly requires the main thread, which the Dispatchers.Main context
            // provides.
            resultsLiveData.value = results
        }
    }

    companion object {
        /**
         * Limits and cache sizes shared by the lookups above; the cache-key names are also
         * concatenated into cache keys.
         */
        const val CACHE_SIZE = 20
        const val ADDRESS_CACHE_KEY = "addressCacheKey"
        const val STOP_CACHE_KEY = "stopCacheKey"
        private const val DEFAULT_PLACE_LIMIT = 5
        private const val ROUTES_AND_STOPS_LIMIT = 20
        private const val DEFAULT_PLACE_HISTORY_CLEAN_UP_LIMIT = 100
        private const val MIN_CHAR_FOR_ADDRESS_SEARCH = 3
        private const val DEFAULT_SEARCH_QUERY = ""
    }
}
