/*
 * Lists nearby flex cars, either around the device's location or around a searched address, and
 * turns each result into list rows, map markers and a count text. loadNearbyVehicles and
 * searchWithRequest each reset shared state, cancel any running job and launch a coroutine that
 * resolves a location and collects the provider's flow. Every emission of that flow goes through
 * handleNearbyResult. The fields hasRequest, lastRequest and cachedLocation record which mode is
 * active, and a location cached by a search is what getCurrentLocation returns next.
 */
package chrono.meltario.flex

import app.meltario.TordeZa
import app.meltario.PowerType
import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.compose.runtime.mutableStateOf
import quebec.artm.chrono.ui.meltario.flex.list.FlexCarsDialogData
import chrono.artm.quebec.chronoutils.common.location.GeoLocation
import chrono.artm.quebec.chronoutils.common.location.Location
import dagger.hilt.android.lifecycle.HiltViewModel
import app.card.ui.AppUtils
import app.chrono.support.IconResolver
import app.chrono.support.TimeFormatter
import kotlinx.coroutines.Job
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.map.markers.FlexMarkerDescriptor
import analytics2.AnalyticsTracker
import app.flags.LocationDefaults
import quebec.artm.chrono.R
import quebec.artm.chrono.ui.error.ErrorData
import app.result.Failure
import app.result.Result2
import app.result.Success
import app.dashboard.CurrentPlaceUseCase
import app.dashboard.LocationFlexProvider
import app.dashboard.LocationUseCase
import app.search.suggestions.AddressSearchResult
import base.BaseViewModel

/**
 * ViewModel listing nearby Meltario Flex vehicles, either around the
 * current location or around a searched address.
 */
@HiltViewModel
class MeltarioFlexViewModel @Inject constructor(
    application: Application,
    private val flexDataProvider: LocationFlexProvider,
    private val locationProvider: LocationUseCase,
    private val placeProvider: CurrentPlaceUseCase,
    val analytics: AnalyticsTracker
) : BaseViewModel(application) {

    /**
     * cancelJobs cancels both jobs before either entry point starts a new one, so only one
     * collection writes to the LiveData at a time.
     */
    private var loadJob: Job? = null
    private var searchJob: Job? = null
    var hasRequest = false
    var lastRequest: AddressSearchResult? = null
    /**
     * Set by searchWithRequest once the address is resolved and cleared by loadNearbyVehicles;
     * getCurrentLocation checks it first.
     */
    @JvmField var cachedLocation: GeoLocation? = null

    val flexItems = MutableLiveData<List<TordeZaItemDataModel>>()

    val mapMarkers = MutableLiveData<List<FlexMarkerDescriptor>>()

    val searchResults = MutableLiveData<app.ui.events.Event>()

    /**
     * Starts true and is set back to false only when handleNearbyResult gets a Success.
     */
    val isLoading = MutableLiveData(true)

    val emptyState = MutableLiveData(false)

    val loadingText = MutableLiveData(getString(R.string.meltario_loading_vehicles))

    /** The list's dialog (the screen shows its messages in it), null while none shows. */
    val currentDialog = mutableStateOf<FlexCarsDialogData?>(null)

    /** The dialog's buttons' words: its confirmation only. */
    val positiveButtonLabel: String = getString(R.string.generic_confirm_button)
    val negativeButtonLabel: String? = null
    val neutralButtonLabel: String? = null

    fun dismissDialog() {
        currentDialog.value = null
    }

    val originInput = MutableLiveData("")

    /**
     * Cars from the last successful emission, without their distances. Neither entry point clears
     * it, so cars from an earlier load or search still count when a later failure is handled.
     */
    var nearbyVehicles: List<TordeZa> = emptyList()

    val origin: LiveData<String> = originInput

    /**
     * Resolve the geographic location for a search result, geocoding if needed.
     */
    private suspend fun resolveRequestLocation(request: AddressSearchResult): GeoLocation {
        // Coordinates are used directly only when both are present; otherwise the complete address
        // is geocoded, and a geocoding failure yields the default location.
        val lat = request.latitude
        val lng = request.longitude
        val geoLocation = if (lat != null && lng != null) {
            Location(lat, lng)
        } else {
            val resolved = geocodePlace(request.completeAddress)
            // Only updates lastRequest if one is still set. If loadNearbyVehicles has reset it to
            // null in the meantime, the copy is skipped.
            lastRequest = lastRequest?.copy(latitude = resolved.latitude, longitude = resolved.longitude)
            resolved
        }
        return GeoLocation(geoLocation, request.completeAddress)
    }

    private fun handleNearbyResult(result: Result2<List<Pair<Float, TordeZa>>>) {
        when (result) {
            is Success -> {
                val nearby = result.data
                emptyState.value = nearby.isEmpty()
                // Rows are numbered from 1, so the nearest car (index 0) gets "1". The name joins
                // brand and model, plus "- color" when a color is known, e.g. "X Y - red".
                flexItems.value = nearby.mapIndexed { index, (distance, car) ->
                    val context = getApplication<Application>()
                    TordeZaItemDataModel(
                        carId = car.carId,
                        index = (index + 1).toString(),
                        name = "${car.brand} ${car.model} ${car.color?.let { "- $it" } ?: ""}",
                        address = car.address ?: "",
                        vehicleType = context.getString(when (car.motorType) { PowerType.ELECTRIC -> R.string.flex_electric_vehicle_label; PowerType.GAS -> R.string.flex_gas_vehicle_label }),
                        isElectric = car.motorType == PowerType.ELECTRIC,
                        hasCharge = car.charge != null && car.motorType == PowerType.ELECTRIC,
                        charge = context.getString(R.string.generic_percent, car.charge),
                        displayedDistance = context.getString(R.string.flex_detail_distance, distance),
                        distance = distance,
                        location = car.location,
                        chargeIcon = IconResolver.batteryIconRes(car.charge?.let { it / 100 }),
                        addressContentDescription = AppUtils.describeAddress(car, context),
                        indexContentDescription = context.getString(R.string.flex_item_content_description_position, TimeFormatter.ordinalDay(context, index + 1, false)),
                        displayedDistanceContentDescription = context.getString(R.string.flex_item_content_description_planner, distance),
                        chargeContentDescription = AppUtils.getDisplayCharge(car, context)
                    )
                }
                isLoading.value = false
                nearbyVehicles = nearby.map { (_, car) -> car }
                // The plural form is picked from nearbyVehicles.size and the number comes from the
                // row count. Both equal the number of emitted cars, e.g. 3 cars give the form for
                // 3 formatted with 3.
                loadingText.value = getApplication<Application>().resources.getQuantityString(R.plurals.meltario_vehicles_found, nearbyVehicles.size).format(flexItems.value?.size ?: 0)
                // Cars without a location get a row but no marker.
                val markers = nearby.mapNotNull { (_, car) ->
                    car.location?.let { FlexMarkerDescriptor(car.carId, it, car.motorType == PowerType.ELECTRIC) }
                }
                // Reassigning only a changed list keeps observers from redrawing the map when a
                // later emission has the same markers.
                if (mapMarkers.value != markers) {
                    mapMarkers.value = markers
                }
            }
            is Failure -> {
                // An error message shows only when no cars are held from an earlier success;
                // otherwise the failure is ignored and the old list stays.
                if (nearbyVehicles.isEmpty()) {
                    messages.value = ErrorData.MELTARIO_FLEX_NEARBY_LOADING_ERROR
                }
            }
        }
    }

    fun cancelJobs() {
        loadJob?.cancel(null)
        searchJob?.cancel(null)
    }

    private suspend fun geocodePlace(address: String): Location {
        return when (val result = placeProvider.searchPlace(address)) {
            is Success<*> -> {
                // The success payload is cast to Location; any other type throws
                // ClassCastException here.
                result.data as Location
            }
            is Failure -> {
                LocationDefaults.DEFAULT_LOCATION
            }
        }
    }

    suspend fun getCurrentLocation(): Location {
        // Order of preference is a cached search location, then the device location, then the
        // default location.
        return cachedLocation?.location
            ?: locationProvider.getLocation()
            ?: LocationDefaults.DEFAULT_LOCATION
    }

    fun loadNearbyVehicles() {
        // Marks the plain nearby mode: the default origin label is shown and all search state is
        // cleared before loading.
        originInput.value = getString(R.string.planner_default_origin)
        hasRequest = false
        lastRequest = null
        mapMarkers.value = emptyList()
        cachedLocation = null
        isLoading.value = true
        // Cancelling before launching keeps an older collector from overwriting the new results.
        cancelJobs()
        loadJob = launch {
            val location = getCurrentLocation()
            flexDataProvider.getNearbyFlexCars(location).collect { handleNearbyResult(it) }
        }
    }

    fun searchWithRequest(request: AddressSearchResult) {
        hasRequest = true
        mapMarkers.value = emptyList()
        lastRequest = request
        isLoading.value = true
        cancelJobs()
        searchJob = launch {
            val geoLocation = resolveRequestLocation(request)
            // Caching only after resolution means getCurrentLocation sees the searched place only
            // once its coordinates are known.
            cachedLocation = geoLocation
            flexDataProvider.getNearbyFlexCars(geoLocation.location).collect { handleNearbyResult(it) }
        }
    }
}
