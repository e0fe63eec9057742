/*
 * Loads the bookmark list and turns it into bookmark rows and a single footer. loadBookmarks sets
 * loading, fetches the list, hands a Success to showBookmarks and clears loading on either
 * outcome. showBookmarks fills favoriteAddress with the rows and favoriteAddresses with the
 * footer.
 */
package app.bookmark

import app.result.Success
import chrono.artm.quebec.chronoapiclient.data.domain.Bookmark
import mapper.toBookmarkItem
import quebec.artm.chrono.R
import quebec.artm.chrono.ui.favorites.bookmark.BookmarkFooterType

suspend fun FavoriteAddressViewModel.loadBookmarks() {
    loading.setValue(true)
    bookmarkDataProvider.fetchBookmarks().let { result ->
        when (result) {
            is Success -> {
                // Any result other than Success leaves favoriteAddress and favoriteAddresses
                // unchanged.
                showBookmarks(result.data)
                loading.setValue(false)
            }
            else -> {
                loading.setValue(false)
            }
        }
    }
}

/** The first [FavoriteAddressViewModel.category] addresses as rows, and one footer under them. */
fun FavoriteAddressViewModel.showBookmarks(bookmarks: List<Bookmark>) {
    val bookmarkItems = mutableListOf<BookmarkItemDataModel>()
    // take(category) uses category as a row limit. Five bookmarks with category 3 give 3 rows, and
    // fewer bookmarks than category give all of them.
    bookmarks.take(category).forEach { bookmark ->
        bookmarkItems.add(
            bookmark.toBookmarkItem(
                getApplication(),
                false
            )
        )
    }
    favoriteAddress.setValue(bookmarkItems)

    // The footer is chosen from the full list, not from the rows taken. So category 0 with saved
    // bookmarks still shows the go-to-list footer.
    val footerText = if (bookmarks.isEmpty()) {
        getString(R.string.favorite_bookmark_create_bookmark)
    } else {
        getString(R.string.favorite_bookmark_go_to_bookmarks)
    }
    val footerType = if (bookmarks.isEmpty()) {
        BookmarkFooterType.GO_TO_CREATION
    } else {
        BookmarkFooterType.GO_TO_LIST
    }
    val footers = listOf(
        FavoriteBookmarkFooterData(
            footerText,
            footerType
        )
    )
    favoriteAddresses.setValue(footers)
}
