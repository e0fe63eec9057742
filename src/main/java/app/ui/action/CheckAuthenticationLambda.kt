/*
 * Chooses between booking and asking the user to link an account. When accountLinkChecker reports
 * no link, it builds an authentication bottom sheet from string and drawable resources and hands
 * it to the view model. Otherwise it calls bookVehicle directly.
 */
package app.ui.action

import kotlinx.coroutines.CoroutineScope
import quebec.artm.chrono.R
import ui.bottomsheet.BottomSheetDataModel
import ui.bottomsheet.ErrorType

class CheckAuthenticationLambda(
    private val viewModel: MeltarioStationViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(p1: CoroutineScope) {
        val isLoggedIn = viewModel.accountLinkChecker.isLinked()

        if (!isLoggedIn) {
            val title = viewModel.getString(R.string.meltario_authentication_label)
            val positiveAction =
                viewModel.getString(R.string.meltario_authentication_button)
            val negativeAction = viewModel.getString(R.string.generic_cancel)
            val icon = R.drawable.ic_meltario_phone_logo
            // The id MELTARIO_STATION_AUTHENTICATION is the one VehicleDetailEventHandler matches
            // to show a sheet observed with markerListener.
            viewModel.showBottomSheet(
                BottomSheetDataModel(
                    title = title,
                    secondaryAction = negativeAction,
                    primaryAction = positiveAction,
                    image = icon,
                    id = ErrorType.MELTARIO_STATION_AUTHENTICATION
                )
            )
            // Only the not-linked path sets bookingEnabled back to true here; the linked path
            // leaves that to bookVehicle.
            viewModel.bookingEnabled.value = true
        } else {
            viewModel.bookVehicle()
        }
    }
}
