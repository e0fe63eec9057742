package app.meltario.booking

import quebec.artm.chrono.ui.meltario.station.booking.MeltarioStationBookingDetailFragment
import quebec.artm.chrono.ui.error.ErrorData
import quebec.artm.chrono.ui.error.showErrorDialog
import app.result.Failure

class CallMeltarioDetailLambda(private val fragment: MeltarioStationBookingDetailFragment) {

    /**
     * Only a Failure from the call shows the Meltario call error dialog; every other result is
     * silently ignored.
     */
    suspend operator fun invoke() {
        when(fragment.callMeltarioUseCase.callPhoneNumber(fragment.requireActivity())) {
            is Failure -> showErrorDialog(ErrorData.CALL_MELTARIO_ERROR,
                fragment.parentFragmentManager
            )
            else -> {
            }
        }
    }
}
