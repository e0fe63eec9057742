package app.repository

import app.booking4.StatusMonitor
import app.location.distanceBetween
import app.meltario.TordeZaPosition
import chrono.artm.quebec.chronoutils.common.location.Location
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The free-floating cars' positions as the backend lists them, polled at the rate it gives while
 * watched (the monitor's shared status flow).
 */
class FlexPositions(private val monitor: StatusMonitor) {

    /** Every car free to reserve, with its position. */
    @Suppress("UNCHECKED_CAST")
    val flexFlow: Flow<List<TordeZaPosition>> = monitor.statusFlow.map { it as List<TordeZaPosition> }

    /** The cars, nearest [location] first (those without a position last). */
    fun observeNearby(location: Location): Flow<List<TordeZaPosition>> = flexFlow.map { cars ->
        cars.sortedBy { car -> car.location?.let { distanceBetween(location, it) } ?: Float.MAX_VALUE }
    }
}
