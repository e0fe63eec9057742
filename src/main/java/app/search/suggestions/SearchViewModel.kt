package app.search.suggestions

import android.app.Application
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.launch
import app.dashboard.CurrentPlaceUseCase
import app.dashboard.MergeLoadLambda
import base.BaseViewModel

class SearchViewModel(
        application: Application,
        val suggestionsProvider: app.dashboard.SearchViewModel,
        val placeProvider: CurrentPlaceUseCase)
    : BaseViewModel(application) {

    /**
     * Starts empty; CurrentPlaceNameLoader later replaces it with the current address or an empty
     * string.
     */
    val query = MutableLiveData("")

    init {
        launch {
            // The provider's query is reset before the first load, so suggestions begin from an
            // empty search.
            suggestionsProvider.searchQuery = ""
            // the suggestion search runs in the provider's own scope
            suggestionsProvider.launch(block = MergeLoadLambda(suggestionsProvider, ""))
        }

    }

    /** Suggestions for the typed text: places, my location and map buttons, history, bookmarks. */
    fun onSearchQuery(query: String) {
        suggestionsProvider.searchQuery = query
        suggestionsProvider.launch(block = MergeLoadLambda(suggestionsProvider, query))
    }

    /** Fills the query with the address of where the user is. */
    fun getUserLocation() {
        launch {
            CurrentPlaceNameLoader(this@SearchViewModel).load()
        }
    }

}
