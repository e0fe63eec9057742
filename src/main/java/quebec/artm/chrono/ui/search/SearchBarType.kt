/*
 * For each search bar mode, flags for bookmark state, adding bookmarks and editing bookmarks.
 */
package quebec.artm.chrono.ui.search

enum class SearchBarType(val isBookmark: Boolean, val canBookmark: Boolean, val canEditBookmark: Boolean) {
    FULL(false, true, true), BOOKMARK(true, false, false), GENERIC_ADDRESS(false, false, false)
}
