package suggestions

import app.search.suggestions.AddressSearchResult
import app.search.suggestions.SearchResult
import suggestion.model.PlaceSuggestionItem

/** The chosen suggestion as the result a search screen hands back. */
fun PlaceSuggestionItem.toSearchResult(): SearchResult =
    AddressSearchResult(name, completeAddress, placeId, latitude, longitude, selected)
