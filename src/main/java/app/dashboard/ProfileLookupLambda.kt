package app.dashboard

import app.dashboard.SearchViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Suspend lambda that delegates to [SearchViewModel.findPlaces] for [query]
 * without suspending.
 */
internal class ProfileLookupLambda(
    private val viewModel: SearchViewModel,
    private val query: String
) {
    /**
     * scope is ignored; whatever findPlaces returns, including null, is passed back as Any?.
     */
    suspend operator fun invoke(scope: CoroutineScope): Any? =
        viewModel.findPlaces(query)
}
