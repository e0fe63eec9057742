/*
 * Builds the suggestion list for a search from the owner's places and favorites sources, then
 * hands it to owner.suggestions.k. With no address, only the map-point entry remains, plus the
 * my-location entry when showPlaces is set. With an address, the list holds places, simple
 * favorites, favorites and the favorite key, in that order. Each source is read in its own async
 * job on the caller's scope and awaited while the list is assembled.
 */
package app.dashboard

import kotlinx.coroutines.CoroutineScope
import app.payment.ui.async
import suggestion.model.BaseSuggestionItem
import app.suggestion.MapLocationSuggestion
import app.suggestion.MyLocationSuggestion

class FavoritesMerger(
    private val owner: SearchViewModel,
    private val address: String?
) {

    suspend fun merge(scope: CoroutineScope) {
        owner.reloadHistory(saveLimit = false)

        val merged = mutableListOf<BaseSuggestionItem>()

        // Map point and my-location entries, only used when there is no address
        val historyWithMapAndHomeAddress = mutableListOf<BaseSuggestionItem>()
        if (owner.showPlaces) {
            historyWithMapAndHomeAddress.add(0, MyLocationSuggestion())
        }
        // Inserted at index 0 after my-location, so the map-point entry comes first, giving [map,
        // my-location].
        historyWithMapAndHomeAddress.add(0, MapLocationSuggestion())

        val job1 = scope.async {
            // A missing value or missing data reads as an empty list.
            val places = owner.getPlaces().value?.data ?: emptyList()
            if (address.isNullOrEmpty())
                emptyList()
            else
                places
        }

        val job2 = scope.async {
            val favorites = owner.getFavorites().value?.data ?: emptyList()
            if (address.isNullOrEmpty()) // If there is no match, do not return favorites
                emptyList()
            else
                favorites
        }

        val job3 = scope.async {
            val favorites = owner.getSimpleFavorites().value?.data ?: emptyList()
            if (address.isNullOrEmpty())
                emptyList()
            else
                favorites
        }

        val job4 = scope.async {
            // A null key adds no entry.
            val favoriteKey = owner.getFavoriteKey().value?.data
            if (address.isNullOrEmpty() || favoriteKey == null)
                emptyList()
            else
                listOf(favoriteKey)
        }

        // The favorite-key and favorites jobs return empty lists in this branch, so only the fixed
        // entries are added.
        if (address.isNullOrEmpty()) {
            merged += mutableListOf<BaseSuggestionItem>()
                .plus(historyWithMapAndHomeAddress)
                .plus(job4.await())
                .plus(job2.await())
        } else {
            merged += mutableListOf<BaseSuggestionItem>()
                .plus(job1.await())
                .plus(job3.await())
                .plus(job2.await())
                .plus(job4.await())
        }

        owner.suggestions.k(merged)
    }
}
