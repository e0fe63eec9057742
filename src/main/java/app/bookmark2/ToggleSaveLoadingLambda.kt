/*
 * Suspend action that deletes the bookmark held in formState, with saving disabled and busy set
 * only while deleteBookmark runs; an empty form leaves both flags unchanged.
 */
package app.bookmark2

import kotlinx.coroutines.CoroutineScope

class ToggleSaveLoadingLambda(
    private val viewModel: CreateBookmarkViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val bookmark = viewModel.formState.value
        if (bookmark != null) {
            viewModel.isSaveEnabled.value = false
            viewModel.isBusy.value = true
            viewModel.deleteBookmark(bookmark)
            viewModel.isSaveEnabled.value = true
            viewModel.isBusy.value = false
        }
    }
}
