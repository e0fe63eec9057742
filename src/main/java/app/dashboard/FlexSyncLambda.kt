/*
 * Wraps a bookmark fetch as a suspend callable that takes a coroutine scope.
 */
package app.dashboard

import kotlinx.coroutines.CoroutineScope

/**
 * Suspend lambda that calls [BookmarkDataProvider.fetchBookmarks].
 */
internal class FlexSyncLambda(
    private val bookmarkDataProvider: BookmarkDataProvider
) {
    /**
     * The scope parameter is not used.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        bookmarkDataProvider.fetchBookmarks()
    }
}
