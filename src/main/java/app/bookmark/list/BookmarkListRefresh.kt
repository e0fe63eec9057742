package app.bookmark.list

import androidx.lifecycle.Observer

/**
 * Shows the saved addresses again each time the provider's list changes ([kind] 5 of the observer
 * the shrinker merged, app/dialog/DispatchingObserver.kt; [target] is the list's view model): the
 * rows are built from the provider's list as it stands (a load here would publish again and loop).
 */
class BookmarkListRefresh(private val target: BookmarkListViewModel, private val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        target.showBookmarks(target.bookmarkRepository.bookmarks)
        target.loadingLiveData.value = false
    }
}
