/*
 * Coroutine body that refreshes the selected station for the chosen booking window and passes the
 * result to the view model, with loading shown around the call.
 */
package app.meltario.station

import app.repository.MeltarioStationRepositoryImpl
import kotlinx.coroutines.CoroutineScope

internal class StationRepositoryBookingLambda(
  val viewModel: StationBookingViewModel
) : suspend (CoroutineScope) -> Unit {
  public override suspend operator fun invoke(scope: CoroutineScope): Unit {
    val it = viewModel.selectedStationId
    // With no selected station nothing runs, not even the loading toggle.
    if (it != null) {
      val stationId = it
      viewModel.setLoading(true)
      val startDate = viewModel.startMillis
      val endDate = viewModel.endMillis
      // If either time is null, loading is turned on and then off without a refresh.
      if (startDate != null && endDate != null) {
        val result =
            (viewModel.stationDataProvider.meltarioStationRepository as
            MeltarioStationRepositoryImpl).refreshStations(stationId, startDate, endDate)
        viewModel.handleBookingResult(result)
      }
      viewModel.setLoading(false)
    }
  }
}
