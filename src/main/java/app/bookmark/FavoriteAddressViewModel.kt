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
    private val bookmarkDataProvider: BookmarksViewModel,
    private val analytics: AnalyticsTracker
) : BaseViewModel(application), BookmarkTimeListener, ItemData {

    val category = 2
    val homeAddress = MutableLiveData<Boolean>()
    val loading = MutableLiveData(false)
    val favoriteAddress = MutableLiveData<Boolean>()
    val favoriteAddresses = MutableLiveData<List<BookmarkItem>>(emptyList())
    private val headerPanelHeight = MutableLiveData(R.dimen.main_header_panel_height)

    /**
     * Copies each list the provider publishes into favoriteAddresses, replacing it rather than
     * merging.
     */
    private val bookmarkObserver = Observer<List<BookmarkItem>> { bookmarks ->
        favoriteAddresses.value = bookmarks
    }

    init {
        // observeForever has no lifecycle owner, so this observer stays registered until onCleared
        // removes it.
        bookmarkDataProvider.bookmarks.observeForever(bookmarkObserver)
    }

    override fun onSpanClick(itemId: Long) {
        analytics.action(AnalyticsEvent.FAVORITE_ADDRESS_HOME_CLICK_ADDRESS)
        launch {
            // The id arrives as a Long but selectBookmark takes an Int, so toInt keeps only the
            // low 32 bits.
            bookmarkDataProvider.selectBookmark(itemId.toInt())
        }
    }

    public override fun onCleared() {
        super.onCleared()
        // This pairs with observeForever in init. Without it the provider keeps this view model
        // reachable after it is cleared.
        bookmarkDataProvider.bookmarks.removeObserver(bookmarkObserver)
    }
}
