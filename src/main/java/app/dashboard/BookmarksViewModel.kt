/*
 * Keeps an in-memory, sorted list of the account's bookmarks in step with BookmarkRepository.
 * Every change goes to the repository first. Only on a Success does the view model patch its own
 * list and pass it to publishBookmarks, which sorts it with BookmarkComparator, stores it and sets
 * bookmarksLiveData to true as a change signal. A load starts at construction. Each emission of
 * the session flow empties the list and clears bookmarksLoaded, so the by-id and by-address
 * lookups fetch again on their next use. Readers see the list through bookmarks, which is always
 * replaced as a whole and never changed in place.
 */
package app.dashboard

import androidx.lifecycle.MutableLiveData
import chrono.artm.quebec.chronoapiclient.data.domain.Bookmark
import chrono.artm.quebec.chronoapiclient.data.domain.BookmarkType
import app.repository.BookmarkRepository
import app.util.replaceMatching
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import javax.inject.Inject
import kotlin.NoWhenBranchMatchedException
import kotlin.coroutines.CoroutineContext
import analytics2.AnalyticsTracker
import app.result.Failure
import app.result.Result2
import app.result.Success
import app.analytics.AnalyticsEvent
import kotlinx.coroutines.SupervisorJob

class BookmarksViewModel @Inject constructor(
    private val bookmarkRepository: BookmarkRepository,
    private val profileDataProvider: SessionManager,
    private val analytics: AnalyticsTracker
) : CoroutineScope {

    // Built anew on every access
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + SupervisorJob()

    private var _bookmarks = listOf<Bookmark>()

    val bookmarks: List<Bookmark>
        get () = _bookmarks

    /**
     * Carries no data: each publish sets it to true, so observers re-read bookmarks when it fires.
     */
    val bookmarksLiveData = MutableLiveData<Boolean>()

    /**
     * True only after a successful fetch and cleared on each session emission; add, update, move
     * and delete do not set it.
     */
    private var bookmarksLoaded = false

    init {
        launch {
            // Each session emission drops the previous list, so the next lookup goes through
            // ensureLoaded and fetches again.
            profileDataProvider.asFlow().collect {
                bookmarksLoaded = false
                publishBookmarks(listOf())
            }
        }
        launch {
            flexSync()
        }
    }

    /**
     * Returns the published list rather than result.data, so the caller gets it already sorted. On
     * Failure the cached list and bookmarksLoaded stay as they were.
     */
    suspend fun fetchBookmarks(): Result2<List<Bookmark>> {
        val result = bookmarkRepository.getBookmarks()
        if (result is Success) {
            bookmarksLoaded = true
            publishBookmarks(result.data)
            return Success(bookmarks)
        }
        if (result is Failure) {
            return Failure(result.exception)
        }
        // Reached only by a Result2 that is neither Success nor Failure.
        throw NoWhenBranchMatchedException()
    }

    /**
     * The repository result is returned unchanged. On Success the new bookmark is appended and the
     * list re-sorted, so its place follows BookmarkComparator, not insertion order.
     */
    suspend fun addBookmark(name: String, address: String, type: BookmarkType): Result2<Bookmark> {
        val result = bookmarkRepository.addBookmark(name, address, type)
        if (result is Success) {
            analytics.logEvent(
                AnalyticsEvent.PLANNER_CREATE_BOOKMARK
            )
            publishBookmarks(bookmarks.plus(result.data))
        }
        return result
    }

    suspend fun updateBookmark(id: Long, name: String, type: BookmarkType, address: String): Result2<Boolean> {
        val currentBookmark = findBookmark(id)
        // An unknown id fails before any repository call is made.
        val modifiedBookmark = currentBookmark?.copy(name = name, bookmarkType = type, fullAddress = address)
            ?: return Failure(IllegalArgumentException("Error while modifying bookmark. Bookmark doesn't exist"))
        val result = bookmarkRepository.updateBookmark(modifiedBookmark)
        if (result is Success) {
            // A Success with null data leaves the cache as it was but still reports true.
            result.data?.let {
                publishBookmarks(replaceMatching(bookmarks, it) { old ->
                    old.id == it.id
                })
            }
            return Success(true)
        }
        if (result is Failure) {
            return Failure(result.exception)
        }
        throw NoWhenBranchMatchedException()
    }

    suspend fun moveBookmark(id: Long, position: Int): Result2<*> {
        val bookmark = findBookmark(id)
        // position must be a valid index of the current list, from 0 to size - 1.
        if (bookmark != null
            && position >= 0
            && position < bookmarks.size) {
            val result = bookmarkRepository.setBookmarkPosition(bookmark, position)
            if (result is Success) {
                // Example: for [A(0), B(1), C(2)], moving C to 0 removes it to give [A, B],
                // inserts it to give [C, A, B], then rewrites the indexes to C(0), A(1), B(2).
                val unindexedBookmarks = bookmarks.toMutableList()
                unindexedBookmarks.remove(bookmark)
                unindexedBookmarks.add(position, bookmark)
                val indexedBookmarks = unindexedBookmarks.mapIndexed { index, elem ->
                    elem.copy(index = index)
                }
                _bookmarks = indexedBookmarks
                publishBookmarks(_bookmarks)
                analytics.logEvent(AnalyticsEvent.FAVORITE_ADDRESS_FAVORITE_ITEM_MOVED)
            }
            // A repository Failure is returned as it is, and the cache is left untouched.
            return result
        }
        return Failure(IllegalArgumentException("Could not move favorites $bookmark to index: $position"))
    }

    suspend fun deleteBookmark(id: Long): Result2<*> {
        val currentBookmark = findBookmark(id) ?: return Failure(IllegalArgumentException("Error while deleting bookmark. Bookmark doesn't exist"))
        val result = bookmarkRepository.removeBookmark(id)
        if (result is Success) {
            analytics.logEvent(AnalyticsEvent.PLANNER_DELETE_BOOKMARK)
            // minus drops the first element equal to the removed bookmark, then the indexes are
            // renumbered from 0. Deleting B from [A(0), B(1), C(2)] gives [A(0), C(1)].
            publishBookmarks((bookmarks.minus(currentBookmark)).mapIndexed { index, elem ->
                elem.copy(
                    index = index
                )
            })
        }
        return result
    }

    /** Loads the account's saved addresses at start, so that the screens find them. */
    private suspend fun flexSync() {
        fetchBookmarks()
    }

    /**
     * Reads only the cache, so it returns null before the first load.
     */
    fun findBookmark(id: Long): Bookmark? = bookmarks.find { it.id == id }

    /**
     * The load result is ignored, so after a failed fetch the search runs on whatever is cached.
     * The match is returned as a copy, not as the cached instance.
     */
    suspend fun getBookmarkByAddress(completeAddress: String?): Bookmark? {
        if (!bookmarksLoaded) {
            ensureLoaded()
        }
        return bookmarks.find { it.fullAddress == completeAddress }?.copy()
    }

    suspend fun getBookmarkById(id: Long): Bookmark? {
        if (!bookmarksLoaded) {
            ensureLoaded()
        }
        return bookmarks.find { it.id == id }?.copy()
    }

    suspend fun ensureLoaded(): Result2<List<Bookmark>> = if (bookmarksLoaded)
        Success(bookmarks)
    else
        fetchBookmarks()

    /**
     * Like findBookmark, it checks only the cache and never loads.
     */
    fun containsAddress(completeAddress: String) = bookmarks.any { it.fullAddress == completeAddress }

    private fun publishBookmarks(bookmarks: List<Bookmark>) {
        this._bookmarks = bookmarks.sortedWith(BookmarkComparator())
        // LiveData.setValue has to run on the main thread, and the init coroutines run on
        // Dispatchers.Main.
        bookmarksLiveData.setValue(true)
    }
}
