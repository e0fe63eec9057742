package app.dashboard

import app.dashboard.SearchViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Suspend lambda that delegates to [SearchViewModel.loadAddressCacheItems] for [query].
 */
internal class ProfileKeyLambda(
    private val viewModel: SearchViewModel,
    private val query: String
) {
    /**
     * scope is ignored; the result of loadAddressCacheItems is returned unchanged, typed as Any?.
     */
    suspend operator fun invoke(scope: CoroutineScope): Any? =
        viewModel.loadAddressCacheItems(query)
}
