/*
 * Pairs an integer type with suggestion data that may be null.
 */
package app.schedule2

import suggestion.model.BaseSuggestionItem

         data class SuggestionItem(val type: Int, val suggestionData: BaseSuggestionItem?) {
 
}
