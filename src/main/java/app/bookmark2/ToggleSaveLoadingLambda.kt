package app.bookmark2

import kotlinx.coroutines.CoroutineScope

class ToggleSaveLoadingLambda(
    private val viewModel: CreateBookmarkViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val bookmark = viewModel.bookmarkData.value
        if (bookmark != null) {
            // Delete stays disabled and the deleting flag stays set until deleteBookmark returns.
            // Without a bookmark, nothing changes.
            viewModel.deleteEnabled.set(false)
            viewModel.isDeleting.value = true
            viewModel.deleteBookmark(bookmark)
            viewModel.deleteEnabled.set(true)
            viewModel.isDeleting.value = false
        }
    }
}
