/*
 * Callback that either replaces the activity's search suggestions (callbackType 0) or sets the
 * search input text (any other value).
 */
package app.search.suggestions

import quebec.artm.chrono.ui.search.GenericSearchBarActivity
import suggestion.model.BaseSuggestionItem

class SearchResultsCallback(private val activity: GenericSearchBarActivity, private val callbackType: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when(callbackType) {
            0 -> {
                // value must be a List, or the cast throws; its element type is not checked here.
                activity.searchAdapter.setSuggestions(value as List<BaseSuggestionItem>)
            }
            else -> activity.binding.searchInput.setText(value as String?)
        }
    }
}
