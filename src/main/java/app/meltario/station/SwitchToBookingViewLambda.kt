/*
 * Coroutine body that loads the in-memory station data and only then switches the main view model
 * to the booking view. If the load throws, the switch state is left unchanged.
 */
package app.meltario.station

import app.repository.MeltarioStationRepositoryImpl
import kotlinx.coroutines.CoroutineScope
import quebec.artm.chrono.ui.meltario.station.MeltarioStationMainViewModel.SwitchState

internal class SwitchToBookingViewLambda(
  val viewModel: MeltarioStationMainViewModel
) : suspend (CoroutineScope) -> Unit {
  public override suspend operator fun invoke(scope: CoroutineScope): Unit {
    (viewModel.stationDataProvider.meltarioStationRepository as
        MeltarioStationRepositoryImpl).inMemoryStationDataSource.load()
    viewModel.setSwitchState(SwitchState.STATION_BOOKING_VIEW)
  }
}
