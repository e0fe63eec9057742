package app.dashboard

import app.repository.MeltarioStationRepository
import app.meltario.MeltarioVehicleStation
import app.location.distanceBetween
import app.config.ConfigKey
import app.repository.ConfigRepository
import app.map.markers.MapDataSource
import app.map.markers.MeltarioStationMarkerDescriptor
import chrono.artm.quebec.chronoutils.common.location.Location
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlin.coroutines.CoroutineContext

class MeltarioStationProvider @Inject constructor(
    val meltarioStationRepository: MeltarioStationRepository,
    private val configRepository: ConfigRepository,
) : MapDataSource, CoroutineScope {
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + SupervisorJob()

    /**
     * Null station lists from the repository become empty lists, so collectors always receive a
     * list: the stations' markers (stations without a location get none).
     */
    override suspend fun load(): Flow<List<MeltarioStationMarkerDescriptor>> {
        return meltarioStationRepository
            .getStationsFlow().map { stations -> stations.orEmpty().mapNotNull { station -> station.location?.let { MeltarioStationMarkerDescriptor(station.stationId, it) } } }
    }

    override suspend fun refresh(): Boolean {
        // The feature is considered active when the flag has no value
        return configRepository.get(ConfigKey.CHRONO_MELTARIO_STATION_ACTIVATED).firstOrNull() ?: true
    }

    suspend fun loadNearbyStations(
        startTime: Long,
        endTime: Long,
        location: Location,
    ): Flow<List<MeltarioVehicleStation>?> {
        // A null result passes through unchanged; non-null lists are ordered nearest first from
        // the given location.
        return meltarioStationRepository.getNearbyStations(startTime, endTime, location)
            .map { stations -> stations?.sortedBy { station -> station.location?.let { distanceBetween(location, it) } ?: Float.MAX_VALUE } }
    }

    /** The repository, under the name the booking screens' jobs read it by. */
    val stationRepository: MeltarioStationRepository
        get() = meltarioStationRepository

    /** Keeps the characteristics chosen on their screen, which the vehicle searches then ask for. */
    fun save(characteristics: List<app.meltario.MeltarioStationVehicleCharacteristics>) {
        (meltarioStationRepository as app.repository.MeltarioStationRepositoryImpl).inMemoryStationDataSource.characteristics = characteristics
    }
}
