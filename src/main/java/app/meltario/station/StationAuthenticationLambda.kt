/*
 * Coroutine body that gates station booking on account linking. An unlinked user gets an
 * authentication bottom sheet and a connect analytics event. A linked user gets a rapid-booking
 * event and a station load for userId.
 */
package app.meltario.station

import app.analytics.AnalyticsEvent
import kotlinx.coroutines.CoroutineScope
import quebec.artm.chrono.R
import ui.bottomsheet.BottomSheetDataModel
import ui.bottomsheet.ErrorType

internal class StationAuthenticationLambda(
  val viewModel: StationBookingViewModel,
  val userId: Long
) : suspend (CoroutineScope) -> Unit {
  public override suspend operator fun invoke(scope: CoroutineScope): Unit {
    val isLinked = viewModel.meltarioDataProvider.isLinked()
    if (!isLinked) {
      // The MELTARIO_STATION_AUTHENTICATION id makes StationVehiclesEventHandler attach
      // vehicleClickListener to this sheet.
      viewModel.showBottomSheet(BottomSheetDataModel(title =
          viewModel.getString(R.string.meltario_authentication_label), primaryAction =
          viewModel.getString(R.string.meltario_authentication_button), secondaryAction =
          viewModel.getString(R.string.generic_cancel), image =
          R.drawable.ic_meltario_phone_logo, id = ErrorType.MELTARIO_STATION_AUTHENTICATION))
      viewModel.analytics.trackMeltarioConnect()
    } else {
      viewModel.analytics.logEvent(AnalyticsEvent.MELTARIO_STATION_RAPID_BOOKING)
      viewModel.loadStation(userId)
    }
  }
}
