package dralarix

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.dashboard.LocationUseCase
import app.data.ServiceSource
import app.flags.LocationDefaults
import app.location.distanceBetween
import app.result.Success
import app.search.suggestions.AddressSearchResult
import app.search.suggestions.SearchResult
import base.BaseViewModel
import chrono.artm.quebec.chronoutils.common.location.Location
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import stationlist.StationListItem

/**
 * The bike-share station list (DralaRixStationsFragment): the network's stations nearest the place
 * searched, or the phone when none was, with their live counts; a station chosen opens its detail.
 */
class DralaRixViewModel(
    application: Application,
    private val stationRepository: ServiceSource,
    private val locationProvider: LocationUseCase,
) : BaseViewModel(application) {

    /** The stations to show, nearest first. */
    val stationsToShow = MutableLiveData<List<StationListItem>>()

    /** Posted each time [stationsToShow] is replaced, for the list's rows. */
    val stationsChanged = MutableLiveData<Unit>()

    /** The id of the station to open. */
    val navigationEvent = MutableLiveData<String>()

    /** The place searched; null for the phone's position. */
    private var place: Location? = null
    private var loadJob: Job? = null

    val stations: List<StationListItem> get() = stationsToShow.value.orEmpty()

    init {
        reload()
    }

    /** A place picked in the search: the list moves to the stations nearest it. Other results change nothing. */
    fun onSearch(result: SearchResult?) {
        val address = result as? AddressSearchResult ?: return
        val latitude = address.latitude ?: return
        val longitude = address.longitude ?: return
        place = Location(latitude, longitude)
        reload()
    }

    fun onStationClick(station: StationListItem) {
        navigationEvent.value = station.stationId
    }

    /** Where the list is measured from: the place searched, else the phone, else the region's default point. */
    suspend fun loadPositions(): List<Location> =
        listOf(place ?: locationProvider.getLocation() ?: LocationDefaults.defaultLocation)

    private fun reload() {
        loadJob?.cancel()
        loadJob = launch { load() }
    }

    private suspend fun load() {
        val from = loadPositions().first()
        val infos = (stationRepository.getStationFromLocal(NETWORK) as? Success)?.value.orEmpty()
        val nearest = infos.filter { it.stationId != null && it.latitude != null && it.longitude != null }
            .sortedBy { distanceBetween(from, Location(it.latitude!!, it.longitude!!)) }
            .take(MAX_STATIONS)
        val live = (stationRepository.getStationsByIds(NETWORK, nearest.map { it.stationId!! }) as? Success)?.value.orEmpty()
        stationsToShow.value = nearest.map { info ->
            val status = live.firstOrNull { it.stationInfo?.stationId == info.stationId }?.status
            StationListItem(info.stationId!!, info.longName.orEmpty(), Location(info.latitude!!, info.longitude!!),
                status?.numberVehicle ?: 0, status?.numberReturnLocationAvailable ?: 0)
        }
        stationsChanged.value = Unit
    }

    companion object {
        const val NETWORK = "BIXI"
        const val MAX_STATIONS = 10
    }
}
