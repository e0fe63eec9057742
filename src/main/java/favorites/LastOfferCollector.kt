/*
 * Applies each emitted fare offer to every favorite whose non-null id contains "opus", then posts
 * the favorites list.
 */
package favorites

private suspend fun FavoritesViewModel.collectLastOffer() {
    favoriteDataService.source.lastOfferFlow().collect { productFareOffer ->
        for (lx: FrequentHaltLineup in favorites) {
            if (lx.getId() == null || !lx.getId().contains("opus")) continue
            applyProductFareOfferToLineup(productFareOffer, lx)
        }
        favoritesLiveData.postValue(favorites)
    }
}
