/*
 * Resolves the chosen address search result to a location through the view model. It stores that
 * location, paired with the address text, as the view model's current location.
 */
package app.meltario.station

import app.search.suggestions.AddressSearchResult
import chrono.artm.quebec.chronoutils.common.location.GeoLocation

class UpdateGeoLocationCoroutine(
    private val viewModel: MeltarioStationBookingViewModel,
    private val request: AddressSearchResult
) {
    suspend operator fun invoke() {
        val completeAddress = request.completeAddress
        val location = viewModel.fetchLocation(completeAddress)
        // This replaces any earlier value. When the lookup fails, the default location is stored
        // with the chosen address.
        viewModel.currentLocation = GeoLocation(location, completeAddress)
    }
}
