package app.dashboard

import android.os.Handler
import app.data.ServiceSource
import app.result.Failure
import app.result.Success
import app.repository.ConfigRepository
import app.station2.Station as StationState
import chrono.artm.quebec.dralarix.data.model.domain.StationInfo
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import javax.inject.Inject

class StationListController @Inject constructor(
    val stationRepository: ServiceSource,
    private val configRepository: ConfigRepository
) : CoroutineScope {

    /**
     * The next refresh, which ServiceLifecycleObserver kind 0 posts a minute after each: the
     * stations are fetched again while the live list is still observed.
     */
    val callback = Runnable {
        if (refreshRunnable.hasActiveObservers()) refreshRunnable.onActive()
    }

    var stations: List<StationState> = emptyList()

    val networkName = "BIXI"

    /**
     * Stays null until the first value from observeBixiServiceEnabled arrives, then holds that
     * true or false.
     */
    var loaded: Boolean? = null
        private set

    val handler = Handler()

    /**
     * The live station list (ServiceLifecycleObserver kind 0): while observed (the map's bike
     * stations, MarkerViewModel), the stations with their status are fetched now and each minute
     * after, and true is posted each time they are in; only once loading reported true.
     */
    val refreshRunnable = ServiceLifecycleObserver(this, 0)

    init {
        launch {
            // first() suspends on the main dispatcher until the config flow emits.
            loaded = configRepository.observeBixiServiceEnabled().first()
            // A list observed before the flag was known is fetched now.
            callback.run()
        }
    }

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + SupervisorJob()

    /**
     * Loads the whole local list for networkName and scans it; a Failure gives null, the same as
     * no match.
     */
    suspend fun findStation(stationIdValue: String): StationInfo? =
        when (val result = stationRepository.getStationFromLocal(networkName)) {
            is Success -> result.data.find { it.stationId == stationIdValue }
            is Failure -> null
        }

    fun findStationItem(stationId: String): StationState? =
        stations.find { it.stationInfo?.stationId == stationId }

    /**
     * A Failure yields an empty list, which callers cannot tell apart from no matching ids.
     */
    suspend fun fetchStationList(networkId: String, stationIds: List<String>): List<StationState> =
        when (val result = stationRepository.getStationsByIds(networkId, stationIds)) {
            is Success -> result.data
            is Failure -> emptyList()
        }
}
