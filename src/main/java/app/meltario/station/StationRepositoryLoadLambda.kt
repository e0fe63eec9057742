/*
 * Coroutine body that searches for stations near the resolved location within a time window.
 * collect suspends until the returned flow completes, and each emission goes to a
 * StationVehiclesCollector.
 */
package app.meltario.station

import kotlinx.coroutines.CoroutineScope

internal class StationRepositoryLoadLambda(
  val viewModel: StationBookingViewModel,
  val startTimeParam: Long,
  val endTimeParam: Long
) : suspend (CoroutineScope) -> Unit {
  public override suspend operator fun invoke(scope: CoroutineScope): Unit {
    // The collector shows what the search found.
    viewModel.stationDataProvider.loadNearbyStations(startTimeParam, endTimeParam,
        viewModel.resolveLocation()).collect(StationVehiclesCollector(viewModel))
  }
}
