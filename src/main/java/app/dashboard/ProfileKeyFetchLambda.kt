package app.dashboard

import app.dashboard.SearchViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Suspend lambda that delegates to [SearchViewModel.loadBookmarks] for [query].
 */
internal class ProfileKeyFetchLambda(
    private val viewModel: SearchViewModel,
    private val query: String
) {
    /**
     * scope is ignored; the result of loadBookmarks is returned unchanged, typed as Any?.
     */
    suspend operator fun invoke(scope: CoroutineScope): Any? =
        viewModel.loadBookmarks(query)
}
