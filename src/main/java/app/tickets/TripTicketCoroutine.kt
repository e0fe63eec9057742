/*
 * Fetches a transit fare by id and records the outcome in the view model. Success stores the fare
 * in ticketData and refreshes the derived trip fields. Failure shows a blocking error dialog.
 * loading is true for the whole call.
 */
package app.tickets

import android.app.Application
import dialog.CustomDialogDataModel
import app.nav.trip.ValidatedFareDataModel
import app.resources.ColorRes
import app.resources.StringResources
import app.resources.StringResources2
import app.result.Failure as ErrorResult
import app.result.Success as SuccessResult
import fare.TransitFareRequest

suspend fun TicketViewModel.tripTicketCoroutine(tripId: Long) {
    loading.setValue(true)
    val result = getTransitFareUseCase.validate(TransitFareRequest(tripId))
    if (result is SuccessResult) {
        val transitFare = result.data
        // The remaining-trip count is stored twice: once as a plain number string, and once as a
        // localized plural phrase chosen by the same quantity.
        val remainingTripsNumber = transitFare.tripRemainingQuantity.toString()
        ticketData.setValue(
            ValidatedFareDataModel(
                transitFare.id,
                transitFare.ticketNumber,
                transitFare.title,
                transitFare.agencyCode,
                transitFare.iconUrl,
                remainingTripsNumber,
                getApplication<Application>().resources.getQuantityString(
                    StringResources.used_ticket_number_trip_remaining,
                    transitFare.tripRemainingQuantity
                ),
                transitFare.hasValidatedTrip,
                transitFare.trips
            )
        )

        // This must run after ticketData is set, because it reads the first trip from it.
        updateTripState()
    } else if (result is ErrorResult) {
        // The dialog is not cancelable, so the user has to press its single OK button to close it.
        // A result that is neither Success nor Failure shows nothing.
        customDialog.setValue(
            CustomDialogDataModel(
                title = getString(StringResources2.validated_retrieve_ticket_data_error_title),
                message = getString(StringResources2.validated_trip_retrieve_ticket_data_error_message),
                positive = getString(StringResources2.generic_success_ok),
                isCancelable = false,
                positiveResId = ColorRes.color_red_error
            )
        )
    }

    // loading is cleared after either branch.
    loading.setValue(false)
}
