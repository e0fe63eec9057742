package app.meltario.station

import app.galsatro.StateDispatcher
import kotlinx.coroutines.CoroutineScope

internal class StationRepositoryLoadLambda(
  val viewModel: StationBookingViewModel,
  val startTimeParam: Long,
  val endTimeParam: Long
) : suspend (CoroutineScope) -> Unit {
  /**
   * collect suspends until the station flow completes; the location is resolved once, when the
   * call starts.
   */
  public override suspend operator fun invoke(scope: CoroutineScope): Unit {
    // Shared collector class; 15 selects the station loading handler.
    viewModel.stationDataProvider.loadNearbyStations(startTimeParam, endTimeParam,
        viewModel.resolveLocation()).collect(StateDispatcher(viewModel, 15))
  }
}
