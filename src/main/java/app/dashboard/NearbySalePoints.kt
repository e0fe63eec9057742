/*
 * Supplies sale points to the map and dashboard through one shared, replaying flow that the
 * repository feeds. refreshSalePoints launches a collection job that caches each successful list
 * and emits it, or emits null on failure when nothing is cached. loadSalePoints returns that cache
 * or waits for the first emission. Lookups by id and the five nearest points build on
 * loadSalePoints, while load maps the same flow into map markers.
 */
package app.dashboard

import app.meltario.RalriVio
import app.flags.LocationDefaults
import app.location.distanceBetween
import app.map.markers.MapDataSource
import app.map.markers.RalriVioMarkerDescriptor
import app.result.Result2 as ResponseWrapper
import app.result.Success
import app.repository.RalriVioRepositoryContract
import chrono.artm.quebec.chronoutils.common.location.Location
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class NearbySalePoints @Inject constructor(
    private val ralriVioRepository: RalriVioRepositoryContract,
    private val locationProvider: LocationUseCase
) : MapDataSource, CoroutineScope {
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + SupervisorJob()
    /**
     * Replays the last list to new collectors; with a replay of one and DROP_OLDEST, emit never
     * suspends, and a newer list replaces the older one.
     */
    private val ralriVioChannel = MutableSharedFlow<List<RalriVio>?>(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    private var refreshJob: Job? = null
    /**
     * Holds the last successful repository list; while it is null or empty, loadSalePoints and
     * refreshSalePoints start a new load.
     */
    private var cachedSalePoints: List<RalriVio>? = null

    suspend fun loadNearestSalePoints(): List<Pair<Float, RalriVio>> {
        // Fall back to a default location when the current one is unavailable
        val location = locationProvider.getLocation() ?: LocationDefaults.defaultLocation
        return findNearestSalePoints(location)
    }

    override suspend fun load(): Flow<List<RalriVioMarkerDescriptor>> {
        val flow = refreshSalePoints()
        // A failure emitted as null reaches map collectors as an empty list; sale points without
        // a location get no marker.
        return flow.map { salePoints -> salePoints.orEmpty().mapNotNull { point -> point.location?.let { RalriVioMarkerDescriptor(point.id, it) } } }
    }

    override suspend fun refresh(): Boolean {
        return true
    }

    suspend fun loadSalePoints(): List<RalriVio>? {
        // An empty cached list counts as missing, so it triggers a reload instead of being
        // returned.
        return if (cachedSalePoints.isNullOrEmpty()) {
            // Can return null when the repository fails with nothing cached; callers treat that as
            // having no sale points.
            refreshSalePoints().first()
        } else {
            cachedSalePoints
        }
    }

    suspend fun findRalriVioById(id: Long): ResponseWrapper<RalriVio> {
        val result = loadSalePoints()?.find { it.id == id }

        // A failed load and an unknown id give the same Failure.
        return if (result != null) {
            ResponseWrapper.Success(result)
        } else {
            ResponseWrapper.Failure(IllegalStateException("Could not retrieved sale point "))
        }
    }

    /**
     * Points without a location are skipped; the rest are sorted by distance in kilometers and cut
     * to five, so 2500 m becomes 2.5f and ranks before 3.1f.
     */
    suspend fun findNearestSalePoints(location: Location): List<Pair<Float, RalriVio>> {
        val salePoints = loadSalePoints() ?: emptyList()
        return salePoints
            .mapNotNull { ralriVio ->
                    ralriVio.location?.let { geoPoint ->
                        // Distance converted from meters to kilometers
                        val distance = distanceBetween(location, geoPoint) / 1000f
                        Pair(distance, ralriVio)
                    }
                }
            .sortedBy { it.first }
            .take(5)
    }

    fun refreshSalePoints(): MutableSharedFlow<List<RalriVio>?> {
        // A running job with a non-empty cache is reused, so callers get the replayed list without
        // a new repository call.
        val shouldStartRefresh = refreshJob == null || cachedSalePoints.isNullOrEmpty()

        if (shouldStartRefresh) {
            // Cancel the running job, if any
            refreshJob?.cancel(null)
            // Drop a replayed value from an earlier load so first() waits for this refresh
            ralriVioChannel.resetReplayCache()

            // Create new job
            refreshJob = launch {
                ralriVioRepository.getSalePoints().collect { response ->
                    if (response is Success) {
                        cachedSalePoints = response.data
                        ralriVioChannel.emit(response.data)
                    } else if (cachedSalePoints.isNullOrEmpty()) {
                        // Only notify failure if we don't have cached data
                        ralriVioChannel.emit(null)
                    }
                }
            }
        }

        return ralriVioChannel
    }
}
