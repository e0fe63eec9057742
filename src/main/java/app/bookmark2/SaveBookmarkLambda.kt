/*
 * Suspend save action that first disables saving and shows busy, then creates or updates the
 * bookmark held in formState, then restores both flags and logs the save click.
 */
package app.bookmark2

import app.analytics.AnalyticsEvent
import kotlinx.coroutines.CoroutineScope

class SaveBookmarkLambda(
    private val viewModel: CreateBookmarkViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.isSaveEnabled.value = false
        viewModel.isBusy.value = true
        val bookmark = viewModel.formState.value
        if (bookmark != null) {
            // A new bookmark is created, an existing one is updated
            if (viewModel.isNewBookmark.value!!) {
                viewModel.createBookmark(bookmark)
            } else {
                viewModel.updateBookmark(bookmark)
            }
        }
        // The flags and the analytics event follow even when formState was null and nothing was
        // saved.
        viewModel.isSaveEnabled.value = true
        viewModel.isBusy.value = false
        viewModel.analytics.logEvent(AnalyticsEvent.BOOKMARK_SAVE_CLICKED)
    }
}
