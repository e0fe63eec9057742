/*
 * Holds the state for booking a vehicle at a station: LiveData fields the UI observes, the search
 * window in milliseconds, the filters, and the stations list that planTrip reads.
 * fetchAvailableVehicles stores the window, turns loading on and hands off to
 * StationRepositoryLoadLambda. loadStation reuses that stored window to query the station
 * repository and passes the result to handleBookingResult, which shows a confirmation bottom sheet
 * or an error. So loadStation only queries once both startMillis and endMillis are set.
 */
package app.meltario.station

import android.app.Application
import analytics2.AnalyticsTracker
import app.booking3.CancelBookingRequest
import app.meltario.MeltarioVehicleStation
import app.eldeto.MeltarioStationVehicleItemDataModel
import app.dashboard.MeltarioStationProvider
import app.dashboard.IsMeltarioLinkedUseCase
import app.dashboard.LocationUseCase
import app.flags.LocationDefaults
import androidx.lifecycle.MutableLiveData
import base.BaseViewModel
import chrono.artm.quebec.chronoapiclient.data.domain.Planning
import chrono.artm.quebec.chronoutils.common.error.ApiException
import chrono.artm.quebec.chronoutils.common.location.GeoLocation
import chrono.artm.quebec.chronoutils.common.location.Location
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.Job
import javax.inject.Inject
import quebec.artm.chrono.R
import quebec.artm.chrono.ui.error.ErrorData
import app.result.Failure
import app.result.Result2
import app.result.Success
import ui.bottomsheet.BottomSheetDataModel
import ui.bottomsheet.ErrorType

@HiltViewModel
class StationBookingViewModel @Inject constructor(
    application: Application,
    val stationDataProvider: MeltarioStationProvider,
    val meltarioDataProvider: IsMeltarioLinkedUseCase,
    private val locationProvider: LocationUseCase,
    val analytics: AnalyticsTracker
) :  BaseViewModel(application) {

    val planningResult = MutableLiveData<NoArgsDirections>()
    /**
     * Starts true, so the screen begins in its loading state until setLoading(false) runs.
     */
    val loading = MutableLiveData<Boolean>(true)
    val loadingVisible = MutableLiveData<Boolean>(false)
    val errorData = MutableLiveData<ErrorData>()
    val vehiclesLoadingMessage = MutableLiveData<String>(getString(R.string.meltario_loading_vehicles))
    val startDateText = MutableLiveData<String>("")
    val endDateText = MutableLiveData<String>("")
    val startTimeText = MutableLiveData<String>("")
    val endTimeText = MutableLiveData<String>("")
    /**
     * In date-format pattern syntax the quoted h is literal, so 14:05 would read as 14 h 05.
     */
    val timeFormat =  "HH 'h' mm"
    val dateFormat =  "dd MMMM"



    var selectedStationId: Long? = null
    var bookingRepository: Job? = null
    var currentGeoLocation : GeoLocation? = null
    var startMillis: Long? = null
    var endMillis: Long? = null
    var searchFilters: CancelBookingRequest? = null
    var isRefreshing = false
    val bookingResult = MutableLiveData<Result2<*>>()
    var stations: ArrayList<MeltarioVehicleStation>? = null

    /**
     * If either startMillis or endMillis is still null, the query is skipped and loading only
     * flips on and back off; selectedStationId is recorded either way.
     */
    internal suspend fun loadStation(stationId: Long, ) {
        this.selectedStationId = stationId
        setLoading(true)
        startMillis?.let { startMillis ->
            endMillis?.let { endMillis ->
                val stations = stationDataProvider.meltarioStationRepository.getStations(
                    stationId,
                    startMillis,
                    endMillis,
                    searchFilters
                )
                handleBookingResult(stations)
            }
        }

        // Runs after the suspend query returns, so loading stays true for the whole request.
        setLoading(false)
    }

    internal suspend fun resolveLocation(): Location {
        // Falls back in order: the stored geolocation, then the location provider, then
        // LocationDefaults.DEFAULT_LOCATION, so the result is never null.
        return currentGeoLocation?.location ?: locationProvider.getLocation() ?: LocationDefaults.DEFAULT_LOCATION
    }

    /**
     * A Success opens the confirmation bottom sheet and a Failure is split by its throwable type;
     * any other Result2 value changes nothing here.
     */
    internal fun handleBookingResult(result: Result2<*>) {
        when(result){
            is Success -> {
                showBottomSheet(BottomSheetDataModel(
                    title = getString(R.string.meltario_booking_success_label),
                    primaryAction = getString(R.string.meltario_view_bookings_label),
                    secondaryAction = getString(R.string.meltario_new_booking_label),
                    isCancelable = true,
                    image = R.drawable.ic_meltario_phone_logo,
                    id = ErrorType.MELTARIO_STATION_BOOKING_CONFIRMED
                ))
            }
            is Failure -> {
                // ApiException errors go to showApiError; every other throwable becomes one
                // generic booking error message.
                when(val error = result.throwable){
                    is ApiException -> {
                        showApiError(error)
                    }
                    else -> {
                        messages.setValue(ErrorData.MELTARIO_STATION_GENERIC_BOOKING_ERROR)
                    }
                }
            }
        }
    }

    internal fun setLoading(isLoading: Boolean) {
        loading.setValue(isLoading)
    }

    // The search's results, as the available-vehicles screen asks for them and lists them.

    /** The vehicles found, in the order of their distance from the search's position. */
    @JvmField val items = MutableLiveData<List<MeltarioStationVehicleItemDataModel>>()

    /** Searches the vehicles free from [start] to [end] (milliseconds) near the search's position. */
    suspend fun fetchAvailableVehicles(start: Long, end: Long) {
        // The window is stored first so that loadStation can later reuse it for the same search.
        startMillis = start
        endMillis = end
        // Turns loading on but does not turn it off itself.
        setLoading(true)
        StationRepositoryLoadLambda(this, start, end)(this)
    }
}
