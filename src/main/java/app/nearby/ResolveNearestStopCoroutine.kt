/*
 * Asks placeProvider for a place near latitude/longitude. On success it posts the place to
 * refreshLiveData, stores its address in locationState, and sets loadingFlag to true.
 */
package app.nearby

import app.result.Failure
import app.result.Success
import chrono.artm.quebec.chronoutils.common.location.Location

internal suspend fun NearbyViewModel.resolveNearestStop() {
    val cofroutine = placeProvider.findPlaceNear(Location(latitude, longitude))
    if (cofroutine is Success) {
        refreshLiveData.postValue(cofroutine.value)
        locationState.set(cofroutine.value.address)
        loadingFlag.set(true)
    } else {
        if (cofroutine is Failure) {
            // a failed lookup leaves the current state unchanged
        }
    }
}
