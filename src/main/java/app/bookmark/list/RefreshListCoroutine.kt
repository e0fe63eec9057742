/*
 * Reloads the bookmark list through the view model.
 */
package app.bookmark.list

class RefreshListCoroutine(
    private val listViewModel: BookmarkListViewModel
) {
    suspend fun run() {
        listViewModel.loadBookmarks()
    }
}
