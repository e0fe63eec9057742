package app.dashboard

import app.dashboard.SearchViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Suspend lambda that delegates to [SearchViewModel.loadStopCacheItems] for [query].
 */
internal class ProfileFetchLambda(
    private val viewModel: SearchViewModel,
    private val query: String
) {
    /**
     * scope is ignored; the result of loadStopCacheItems is returned unchanged, typed as Any?.
     */
    suspend operator fun invoke(scope: CoroutineScope): Any? =
        viewModel.loadStopCacheItems(query)
}
