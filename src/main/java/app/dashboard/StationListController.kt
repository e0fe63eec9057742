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
    private val stationRepository: ServiceSource,
    private val configRepository: ConfigRepository
) : CoroutineScope {

    /**
     * Only refreshRunnable invokes this, so it reassigns stations to the list it already holds.
     */
    private val callback: (List<StationState>) -> Unit = { stations ->
        this.stations = stations
    }

    var stations: List<StationState> = emptyList()
        private set

    val networkName = "BIXI"

    /**
     * Stays null until the first value from observeBixiServiceEnabled arrives, then holds that
     * true or false.
     */
    var loaded: Boolean? = null
        private set

    private val handler = Handler()

    /**
     * Re-delivers the current list only once loading reported true; null and false both skip it.
     */
    private val refreshRunnable = Runnable {
        if (loaded == true) {
            callback(stations)
        }
    }

    init {
        launch {
            // first() suspends on the main dispatcher until the config flow emits.
            loaded = configRepository.observeBixiServiceEnabled().first()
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
