/*
 * Looks up the place nearest a map location and publishes the outcome to the screen through
 * LiveData fields. On success it stores a PlaceOnMap built from the lookup's address and id plus
 * the queried coordinates, then posts the address. On failure it posts an error message instead.
 */
package evdafen

import android.app.Application
import androidx.lifecycle.MutableLiveData
import base.BaseViewModel
import chrono.artm.quebec.chronoutils.common.location.Location
import app.map.element.BaseIconState
import app.result.Failure
import app.result.Success
import app.meltario.Place
import quebec.artm.chrono.ui.error.ErrorData
import app.dashboard.CurrentPlaceUseCase

class EvdaFenViewModel(application: Application, private val placeProvider:CurrentPlaceUseCase) :
    BaseViewModel(application) {
    val addressLiveData = MutableLiveData<String>()
    val isLoading = MutableLiveData(false)
    val errorLiveData = MutableLiveData<PlaceOnMap>()

    var selectedPlace: PlaceOnMap?=null

    val suggestions =  MutableLiveData<BaseIconState>()

    /**
     * It sets LiveData values directly, so it must resume on the main thread.
     */
    suspend fun resolveAddress(location: Location) {
        val result = placeProvider.findPlaceNear(location)
        when (result) {
            is Success -> {
                val place = result.value
                // The coordinates come from the queried location rather than from the found place,
                // so the stored point matches the placed marker.
                val placeOnMap = PlaceOnMap(
                    completeAddress = place.address,
                    latitude = location.latitude,
                    longitude = location.longitude,
                    placeId = place.placeId,
                    isTransitAddress = place.isTransitAddress
                )
                selectedPlace = placeOnMap
                addressLiveData.value = place.address
                isLoading.value = true
            }
            is Failure -> {
                // selectedPlace keeps its previous value here.
                messages.value = ErrorData.ADDRESS_ON_MAP_COULD_NOT_RETRIEVED_ADDRESS
            }
        }
    }
}
