/*
 * Two view-model steps that fill the sale points list, one from the default nearest query and one
 * around a searched address. Each step first clears or sets origin, then queries the data
 * provider, publishes the result and finally turns off the loading flag.
 */
package ralrivio

import app.search.suggestions.AddressSearchResult
import chrono.artm.quebec.chronoutils.common.location.Location

internal suspend fun RalriVioViewModel.loadSalePoints() {
    // Clearing origin means this list is not tied to an earlier searched address.
    origin = null
    val salePoints = ralriVioDataProvider.loadNearestSalePoints()
    publishSalePoints(salePoints)
    loading.setValue(false)
}

internal suspend fun RalriVioViewModel.searchOrigin(originSearchResult: AddressSearchResult) {
    // Without coordinates in the search result, the address is resolved to a location first
    val location = if (originSearchResult.latitude == null || originSearchResult.longitude == null) {
        lookupPlaceLocation(originSearchResult.completeAddress)
    } else {
        Location(originSearchResult.latitude, originSearchResult.longitude)
    }
    // Only the text before the first ", " is shown, so "A, B, C" becomes "A".
    originTextState.setValue(originSearchResult.completeAddress.substringBefore(", "))
    // The stored origin always carries the resolved coordinates, even when the search result had
    // none.
    origin = originSearchResult.copy(
            completeAddress = originSearchResult.completeAddress,
            latitude = location.latitude,
            longitude = location.longitude
    )
    val salePoints = ralriVioDataProvider.findNearestSalePoints(location)
    publishSalePoints(salePoints)
    loading.setValue(false)
}
