package app.bookmark

import analytics2.AnalyticsTracker
import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.analytics.AnalyticsEvent
import app.dashboard.BookmarksViewModel
import base.BaseViewModel
import kotlinx.coroutines.launch
import quebec.artm.chrono.R

class FavoriteAddressViewModel(
    application: Application,
    internal val bookmarkDataProvider: BookmarksViewModel,
    val analytics: AnalyticsTracker
) : BaseViewModel(application), BookmarkTimeListener, ItemData {

    val category = 2
    val homeAddress = MutableLiveData<Any>()
    val loading = MutableLiveData(false)
    val favoriteAddress = MutableLiveData<List<BookmarkItemDataModel>>()
    val favoriteAddresses = MutableLiveData<Any>(emptyList<FavoriteBookmarkFooterData>())
    private val headerPanelHeight = MutableLiveData(R.dimen.main_header_panel_height)

    /**
     * Copies each list the provider publishes into favoriteAddresses, replacing it rather than
     * merging.
     */
    private val bookmarkObserver = Observer<Boolean> {
        showBookmarks(bookmarkDataProvider.bookmarks)
    }

    init {
        // observeForever has no lifecycle owner, so this observer stays registered until onCleared
        // removes it.
        bookmarkDataProvider.bookmarksLiveData.observeForever(bookmarkObserver)
    }

    override fun onTimeSpan(itemId: Long) {
        analytics.logEvent(AnalyticsEvent.FAVORITE_ADDRESS_HOME_CLICK_ADDRESS)
        launch {
            // An unknown id posts nothing; a found address goes to homeAddress as a trip to plan.
            loadBookmark(itemId)
        }
    }

    /** The home tab's rows have no edit mode: neither delete nor edit reaches this view model. */
    override fun onTimeOffset(value: Long) = Unit

    override fun onTimeStamp(value: Long) = Unit

    public override fun onCleared() {
        super.onCleared()
        // This pairs with observeForever in init. Without it the provider keeps this view model
        // reachable after it is cleared.
        bookmarkDataProvider.bookmarksLiveData.removeObserver(bookmarkObserver)
    }
}
