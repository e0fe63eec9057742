/*
 * Wraps a network station source with an in-memory cache. Station list calls go to the network,
 * and on Success they call copyCharacteristics on the cache. Observing a station stores each
 * successful value in the cache's bookings map, keyed by its reservationId. Characteristics come
 * from the cache when it is non-empty; otherwise they are fetched and cached. The nearby search
 * sends the cached characteristics with the request and stores each non-null vehicle list it
 * emits.
 */
package app.repository

import app.booking3.CancelBookingRequest
import app.meltario.MeltarioStationVehicleCharacteristics as MeltarioCharacteristics
import app.booking4.VehicleCache as InMemoryStationDataSource
import app.booking4.StationRepository as NetworkStationDataSource
import javax.inject.Inject
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import app.meltario.MeltarioStation
import chrono.artm.quebec.chronoutils.common.location.Location
import app.result.Result2
import app.result.Success

class MeltarioStationRepositoryImpl @Inject constructor(
  override val networkStationDataSource: NetworkStationDataSource,
  val inMemoryStationDataSource: InMemoryStationDataSource
) : MeltarioStationRepository {
  override suspend fun getStations(
    searchRadius: Long,
    minResults: Long,
    maxAttempts: Long,
    request: CancelBookingRequest?
  ) =
    networkStationDataSource
      .getStations(
        searchRadius,
        minResults,
        maxAttempts,
        request
      )
      .also { stationResult ->
        if (stationResult is Success) {
          inMemoryStationDataSource.copyCharacteristics()
        }
      }

  /**
   * Differs from getStations only in passing true where getStations passes the request.
   */
  override suspend fun refreshStations(
    searchRadius: Long,
    minResults: Long,
    maxAttempts: Long
  ) =
    networkStationDataSource
      .getStations(searchRadius, minResults, maxAttempts, true)
      .also { stationResult ->
        if (stationResult is Success) {
          inMemoryStationDataSource.copyCharacteristics()
        }
      }

  override suspend fun observeStation(stationId: Long) =
    networkStationDataSource
      .observeStation(stationId)
      .onEach { stationResult ->
        if (stationResult is Success) {
          // put replaces any earlier entry with the same reservationId, so the map keeps the
          // latest value for each reservation.
          inMemoryStationDataSource.bookings.put(
            stationResult.value.reservationId,
            stationResult.value
          )
        }
      }

  override suspend fun getCharacteristics(): Result2<List<MeltarioCharacteristics>> {
    // An empty list counts as not cached. If the network returns an empty list, the cache stays
    // empty and the next call goes to the network again.
    inMemoryStationDataSource.characteristics
      .takeUnless { it.isEmpty() }
      ?.let { return Success(it) }

    return networkStationDataSource
      .getCharacteristics()
      .also { characteristicsResult ->
        if (characteristicsResult is Success) {
          // The cache gets its own mutable list built from the result.
          inMemoryStationDataSource.characteristics =
            characteristicsResult.value.toMutableList()
        }
      }
  }

  @Suppress("UNCHECKED_CAST")
  override suspend fun getStationsFlow() = networkStationDataSource.getStationsFlow() as kotlinx.coroutines.flow.Flow<List<MeltarioStation>?>

  /** The search by the characteristics chosen (kept with the cached characteristics). */
  @Suppress("UNCHECKED_CAST")
  override suspend fun getNearbyStations(startTime: Long, endTime: Long, location: Location) =
    networkStationDataSource
      .getNearbyStations(startTime, endTime, location, inMemoryStationDataSource.characteristics)
      .map { (it as? Success<List<app.meltario.MeltarioVehicleStation>>)?.value }
      .onEach { vehicles -> if (vehicles != null) inMemoryStationDataSource.vehicles = vehicles }
}
