/*
 * Text and type for the footer row. The type picks the row's background.
 */
package app.bookmark

import quebec.artm.chrono.ui.favorites.bookmark.BookmarkFooterType

data class FavoriteBookmarkFooterData(val text: String, val type: BookmarkFooterType)
