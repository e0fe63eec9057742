/*
 * Turns the provider's saved addresses into list rows and exposes the screen's state as LiveData:
 * rows, emptiness, loading, header texts, errors, edit requests and navigation. The provider's
 * bookmark LiveData is observed from construction until onCleared, and loadBookmarks fetches on
 * demand; loaded results reach the rows through showBookmarks, which reads the editing flag at the
 * moment it maps. The three BookmarkTimeListener callbacks take a row's bookmark id and delete it,
 * open it in the planner or request its edit, each also logging an analytics event.
 */
package app.bookmark.list

import android.app.Application
import androidx.lifecycle.MutableLiveData
import analytics2.AnalyticsTracker
import app.analytics.AnalyticsEvent
import app.bookmark.BookmarkEditEvent
import app.bookmark.BookmarkTimeListener
import app.bookmark.GoToPlanner
import app.planning.toPlanning
import app.dashboard.BookmarksViewModel
import base.BaseViewModel
import chrono.artm.quebec.chronoapiclient.data.domain.Bookmark
import app.result.Failure
import app.result.Success
import javax.inject.Inject
import kotlinx.coroutines.launch
import mapper.toBookmarkItem
import quebec.artm.chrono.R
import quebec.artm.chrono.ui.error.ErrorData

class BookmarkListViewModel @Inject constructor(
        application: Application,
        private val bookmarkDataProvider: BookmarksViewModel,
        val analytics: AnalyticsTracker)
    : BaseViewModel(application),
        BookmarkTimeListener {

    /**
     * Built before editing is assigned, while it still reads false, so the header starts with the
     * edit texts rather than the finish texts.
     */
    val headerLiveData = MutableLiveData(createHeaderData())

    var editing = false

    /** Whether the list is being edited (its rows then move and delete); the list's header toggles it. */
    val editingLiveData = MutableLiveData<Boolean>()
    val editEvents = MutableLiveData<BookmarkEditEvent>()
    val bookmarksLiveData = MutableLiveData<List<Any>>()
    var bookmarkItems: List<Any?> = listOf()
    val loadingLiveData = MutableLiveData<Boolean>(true)
    val emptyLiveData = MutableLiveData<Boolean>(false)
    val navigationLiveData = MutableLiveData<Any?>()

    /** The error of the last load, delete or move, shown once. */
    val errorLiveData = MutableLiveData<ErrorData?>()

    /** The saved addresses, where the list's moves are made. */
    val bookmarkRepository: BookmarksViewModel
        get() = bookmarkDataProvider

    private val bookmarksObserver = BookmarkListRefresh(this, 5)

    init {
        // observeForever is tied to no lifecycle, so the observer stays registered until onCleared
        // removes it; without that removal the provider would keep this view model reachable.
        bookmarkDataProvider.bookmarksLiveData.observeForever(bookmarksObserver)
    }

    override fun onCleared() {
        bookmarkDataProvider.bookmarksLiveData.removeObserver(bookmarksObserver)
        super.onCleared()
    }

    /**
     * The header texts depend only on editing: false gives the edit label and description, true
     * gives the finish ones.
     */
    fun createHeaderData() =
            if (!editing) {
                ListBookmarkHeaderData(
                        editText = getString(R.string.bookmark_list_edit_text),
                    editContentDescriptionText = getString(R.string.bookmark_list_edit_content_description)
                )
            } else {
                ListBookmarkHeaderData(
                        editText = getString(R.string.bookmark_list_edit_finish_text),
                    editContentDescriptionText = getString(R.string.bookmark_list_finish_content_description)
                )
            }

    /** The rows of [bookmarks], the saved addresses as the provider holds them. */
    fun showBookmarks(bookmarks: List<Bookmark>) {
        emptyLiveData.value = bookmarks.isEmpty()
        // Each row takes the editing flag as it is now, so rows mapped before a toggle keep the
        // old flag until showBookmarks runs again.
        val bookmarkItems = bookmarks.map { it.toBookmarkItem(getApplication<Application>(), editing) }
        this.bookmarkItems = bookmarkItems
        // Published as its own list object, separate from the bookmarkItems field.
        bookmarksLiveData.value = bookmarkItems.toList()
    }

     suspend fun loadBookmarks() {
        when (val result = bookmarkDataProvider.fetchBookmarks()) {
            is Success -> showBookmarks(result.data)
            is Failure -> {
                // The error is cleared right away so it is shown only once
                errorLiveData.value = ErrorData.LIST_BOOKMARK
                errorLiveData.value = null
            }
        }
        // Loading ends whether the fetch succeeded or failed; on failure the empty state and the
        // rows keep their last values.
        loadingLiveData.value = false
    }


    override fun onTimeOffset(bookmarkId: Long) {
        launch {
            if (bookmarkDataProvider.deleteBookmark(bookmarkId) is Failure) {
                errorLiveData.value = ErrorData.DELETE_BOOKMARK
                errorLiveData.value = null
            }
            // Logged after the delete returns, whether or not it failed.
            analytics.logEvent(AnalyticsEvent.FAVORITE_ADDRESS_EDIT_FAVORITE_CLICK_DELETE)
        }
    }

    override fun onTimeSpan(bookmarkId: Long) {
        // While editing, a tap on a row neither navigates nor logs.
        if (!editing) {
            launch {
                val result = bookmarkDataProvider.getBookmarkById(bookmarkId)
                // An id with no bookmark is dropped with no error shown.
                if (result != null) {
                    navigationLiveData.value = GoToPlanner(result.toPlanning())
                }
            }
            // Logged right away, outside the coroutine, so before the lookup finishes and even
            // when no bookmark is found.
            analytics.logEvent(AnalyticsEvent.FAVORITE_ADDRESS_MYADDRESSES_CLICK_ADDRESS)
        }
    }

    override fun onTimeStamp(bookmarkId: Long) {
        editEvents.value = BookmarkEditEvent(bookmarkId)
        analytics.logEvent(AnalyticsEvent.FAVORITE_ADDRESS_EDIT_FAVORITE_CLICK_EDIT)
    }
}
