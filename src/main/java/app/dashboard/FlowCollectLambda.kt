package app.dashboard

import app.galsatro.StateDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/**
 * Collects the bookmark flow of the profile provider and hands each value
 * to a [StateDispatcher] bound to [bookmarkDataProvider].
 */
internal class FlowCollectLambda(
    private val bookmarkDataProvider: BookmarkDataProvider
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val flow: Flow<*> = bookmarkDataProvider.profileProvider
            .bookmarkRepository
            .observeBookmarks()
        // collect suspends until the bookmark flow completes or this coroutine is cancelled; each
        // invocation builds its own dispatcher.
        flow.collect(StateDispatcher(bookmarkDataProvider, 6))
    }
}
