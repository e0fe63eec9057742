package ralrivio

import app.search.suggestions.AddressSearchResult
import app.search.suggestions.SearchResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Loads the outlets nearest the device; RalriVioViewModel starts it when created.
 */
fun SalePointsLoadSuspendLambda(viewModel: RalriVioViewModel): suspend CoroutineScope.() -> Unit = {
    viewModel.loadSalePoints()
}

/**
 * Loads the outlets nearest the place chosen in the search screen.
 */
fun SalePointsSearchSuspendLambda(searchResult: AddressSearchResult, viewModel: RalriVioViewModel): suspend CoroutineScope.() -> Unit = {
    viewModel.searchOrigin(searchResult)
}

/**
 * A result of the search screen: an address reloads the list around it, with the loading shown and
 * the old markers cleared first; any other result is ignored.
 */
fun RalriVioViewModel.search(searchResult: SearchResult?) {
    if (searchResult is AddressSearchResult) {
        loading.setValue(true)
        markers.setValue(emptyList())
        launch(block = SalePointsSearchSuspendLambda(searchResult, this))
    }
}
