/*
 * Gathers search suggestions for text and posts them to the owner's resultsLiveData as one
 * combined list.
 */
package app.dashboard

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import app.suggestion.CustomLocationButtonsSuggestion

internal class MergeLoadLambda(private val owner: SearchViewModel, private val text: String) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        owner.reloadHistory(forceReload = false)
        // reloadHistory finishes before these start. The three async loads then run at the same
        // time in the given scope, and nothing is posted until all of them have finished.
        val addresses = scope.async { owner.loadAddressCacheItems(text) }
        val history = scope.async { owner.buildHistoryList(text) }
        val bookmarks = scope.async { owner.loadBookmarks(text) }
        // Addresses come first, then the custom location buttons, history and bookmarks
        owner.resultsLiveData.postValue(buildList {
            addAll(addresses.await())
            add(CustomLocationButtonsSuggestion())
            addAll(history.await())
            addAll(bookmarks.await())
        })
    }
}
