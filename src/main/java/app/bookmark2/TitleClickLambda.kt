package app.bookmark2

import kotlinx.coroutines.CoroutineScope

/** The form's delete button: the saved address on the form is deleted (the form closes once it is). */
class TitleClickLambda(
    private val viewModel: CreateBookmarkViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val bookmark = viewModel.formState.value
        if (bookmark != null) {
            viewModel.deleteBookmark(bookmark)
        }
    }
}
