/*
 * Asks the view model's place provider for the current place and writes that place's address into
 * the query LiveData.
 */
package app.search.suggestions

import app.meltario.Place
import app.result.Failure
import app.result.Success

class CurrentPlaceNameLoader(private val viewModel: SearchViewModel) {
    suspend fun load() {
        when (val result = viewModel.placeProvider.getCurrentPlace()) {
            is Success<Place> -> {
                viewModel.query.setValue(result.value.address)
            }
            is Failure -> {
                // On failure the query is cleared rather than left holding earlier text.
                viewModel.query.setValue("")
            }
        }
    }
}
