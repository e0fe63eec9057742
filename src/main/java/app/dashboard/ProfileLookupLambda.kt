package app.dashboard

import app.dashboard.SearchViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Suspend lambda that delegates to [SearchViewModel.buildHistoryList] for [query]
 * without suspending.
 */
internal class ProfileLookupLambda(
    private val viewModel: SearchViewModel,
    private val query: String
) {
    /**
     * scope is ignored; the list buildHistoryList returns is passed back as Any?.
     */
    suspend operator fun invoke(scope: CoroutineScope): Any? =
        viewModel.buildHistoryList(query)
}
