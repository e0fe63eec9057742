package evdafen

import app.search.suggestions.AddressSearchResult

/** The point picked on the map as a search result: its address serves as its name. */
fun PlaceOnMap.toSuggestionPlace(): AddressSearchResult =
    AddressSearchResult(completeAddress, completeAddress, placeId, latitude, longitude, false)
