package app.dashboard

import app.config.ConfigKey
import app.flags.LocationDefaults
import app.map.markers.FlexMarkerDescriptor
import app.map.markers.MapDataSource
import app.repository.ChronoProfileRepository
import app.repository.ConfigRepository
import app.repository.FlexRepository
import chrono.artm.quebec.chronoutils.common.location.Location
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import app.location.distanceBetween
import app.meltario.TordeZa
import app.result.Result2
import kotlinx.coroutines.flow.map

/**
 * Flex marker data source built on the flex repository, the device location,
 * the remote configuration and the Chrono profile.
 */
class LocationFlexProvider @Inject constructor(
    val flexRepository: FlexRepository,
    private val locationProvider: LocationUseCase,
    private val configRepository: ConfigRepository,
    val chronoProfileRepository: ChronoProfileRepository
) : MapDataSource {

    // ── load(): flex data flow of the local data source ──────────────────────
    override suspend fun load(): Flow<Any?> =
        flexRepository.getLocalDataSource().flexFlow.map { cars ->
            // Cars without a position get no marker.
            cars.mapNotNull { car -> car.location?.let { FlexMarkerDescriptor(car.carId, it, car.isElectric) } }
        }

    // ── refresh(): flex-enabled flag; a missing value counts as enabled ──────
    override suspend fun refresh(): Boolean =
        configRepository.observeFlag(ConfigKey.CHRONO_MELTARIO_FLEX_ACTIVATED_V2).first()

    /** Whether the free-floating car share is offered (the remote configuration's flag). */
    suspend fun isFlexActivated(): Boolean = refresh()

    /** The member's current free-floating booking, null for none. */
    val booking get() = flexRepository.booking

    // ── loadCurrentLocation(): current location, else the default location ───
    suspend fun loadCurrentLocation(): Flow<List<app.meltario.TordeZaPosition>> =
        loadLocation(locationProvider.getLocation() ?: LocationDefaults.defaultLocation)

    // ── loadLocation(): flex data around the given location ──────────────────
    suspend fun loadLocation(location: Location): Flow<List<app.meltario.TordeZaPosition>> =
        flexRepository.getLocalDataSource().observeNearby(location)

    /**
     * The cars within reach of [location] with their details, nearest first, each with its distance in km: at once,
     * then again at each poll of the cars' positions.
     */
    fun getNearbyFlexCars(location: Location): Flow<Result2<List<Pair<Float, TordeZa>>>> = flow {
        suspend fun near() = flexRepository.carsNear(location).map { cars ->
            cars.map { car -> (car.location?.let { distanceBetween(location, it) / 1000 } ?: Float.MAX_VALUE) to car }.sortedBy { it.first }
        }
        emit(near())
        flexRepository.getLocalDataSource().flexFlow.collect { emit(near()) }
    }

    // ── observeConfig(): mapped Chrono profile state ─────────────────────────
    suspend fun observeConfig(): Flow<Any?> =
        // A null profile counts as notifications not allowed.
        chronoProfileRepository.profileState.map { it?.areLorsaTiaAllowed ?: false }
}
