package app.meltario.booking

import quebec.artm.chrono.ui.error.showErrorDialog
import kotlinx.coroutines.CoroutineScope
import quebec.artm.chrono.ui.meltario.station.booking.MeltarioStationBookingDetailFragment
import quebec.artm.chrono.ui.error.ErrorData
import app.result.Failure

/**
 * Runs the Meltario sign-in from the booking detail screen. Only a Failure result is handled, by
 * showing the connection error dialog; any other result is left alone.
 */
class MeltarioLoginCoroutine(private val fragment: MeltarioStationBookingDetailFragment): suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        val access = fragment.meltarioLoginUseCase.startAuthentication(fragment.requireActivity())
        when (access) {
            is Failure -> showErrorDialog(
                ErrorData.MELTARIO_CONNECTION_ERROR,
                fragment.parentFragmentManager
            )
            else -> {}
        }
    }
}
