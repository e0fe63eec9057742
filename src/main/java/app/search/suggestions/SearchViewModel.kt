package app.search.suggestions

import android.app.Application
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.launch as startCoroutine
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
        startCoroutine {
            // The provider's query is reset before the first load, so suggestions begin from an
            // empty search.
            suggestionsProvider.searchQuery = ""
            // the suggestion search runs in the provider's own scope
            suggestionsProvider.startCoroutine(block = MergeLoadLambda(suggestionsProvider, ""))
        }

    }

}
