/*
 * Fetches one fare by id through the view model's fare use case and publishes the outcome into
 * that view model's LiveData. On success the result is mapped into a ValidatedFareDataModel in
 * ticketData. On failure a non-cancelable error dialog goes to customDialog. loading is set true
 * before the call and false after either branch, so the spinner covers the whole request.
 */
package app.nav.trip

import android.app.Application
import app.resources.ColorRes
import app.resources.StringResources
import app.resources.StringResources2
import app.result.Failure as ErrorResult
import app.result.Success as SuccessResult
import dialog.CustomDialogDataModel
import fare.TransitFareRequest

class LoadValidatedTicket (private val viewModel: ValidateTripViewModel, private val ticketId: Long) {

    suspend operator fun invoke() {
        viewModel.loading.value = true

        val transitFareResult = viewModel.getTransiFareUseCase.execute(TransitFareRequest(ticketId))

        when (transitFareResult) {
            is SuccessResult -> {
                val data = transitFareResult.data
                // tripLeft keeps the raw count as text, while tripLeftString is the plural
                // resource chosen by that same count with no format arguments passed, so for
                // example counts of 1 and 3 may pick different plural forms.
                viewModel.ticketData.value = ValidatedFareDataModel(
                    id = data.id,
                    ticketNumber = data.ticketNumber,
                    description = data.title,
                    agencyCode = data.agencyCode,
                    iconUrl = data.iconUrl,
                    tripLeft = data.tripRemainingQuantity.toString(),
                    tripLeftString = viewModel.getApplication<Application>().resources.getQuantityString(StringResources.used_ticket_number_trip_remaining, data.tripRemainingQuantity),
                    isValid = data.hasValidatedTrip,
                    trips = data.trips
                )
            }
            is ErrorResult -> {
                viewModel.customDialog.value = CustomDialogDataModel(
                    title = viewModel.getString(StringResources2.validated_retrieve_ticket_data_error_title),
                    message = viewModel.getString(StringResources2.validated_trip_retrieve_ticket_data_error_message),
                    positiveButtonLabel = viewModel.getString(StringResources2.generic_success_ok),
                    isCancelable = false,
                    titleColorRes = ColorRes.color_red_error
                )
            }
        }

        viewModel.loading.value = false
    }
}
