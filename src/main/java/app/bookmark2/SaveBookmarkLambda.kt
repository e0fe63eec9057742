package app.bookmark2

import app.analytics.AnalyticsEvent
import kotlinx.coroutines.CoroutineScope

class SaveBookmarkLambda(
    private val viewModel: CreateBookmarkViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.saveEnabled.set(false)
        viewModel.isSaving.value = true
        val bookmark = viewModel.bookmarkData.value
        if (bookmark != null) {
            // A new bookmark is created, an existing one is updated
            if (viewModel.isCreateMode.value!!) {
                viewModel.createBookmark(bookmark)
            } else {
                viewModel.updateBookmark(bookmark)
            }
        }
        // The flags are restored and the click logged even when no bookmark was loaded.
        viewModel.saveEnabled.set(true)
        viewModel.isSaving.value = false
        viewModel.analytics.logEvent(AnalyticsEvent.BOOKMARK_SAVE_CLICKED)
    }
}
