package app.feed

import app.result.Failure
import app.result.Success
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import quebec.artm.chrono.ui.error.ErrorData

/**
 * Loads the news feed into [viewModel] (the backend's, or the one kept on the device when the
 * backend can't be reached), then marks it seen. [completion] is unused.
 */
class FeedLoadingLambda(
    private val viewModel: NewsFeedViewModel,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.loading.set(true)
        when (val result = viewModel.feedRepository.fetchFeeds()) {
            is Success -> {
                viewModel.loadFeeds(result.value)
                viewModel.feedRepository.resetFeed()
            }
            is Failure -> viewModel.messages.setValue(ErrorData.FEED_LOADING_ERROR)
        }
        viewModel.loading.set(false)
    }
}
