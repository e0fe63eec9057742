/*
 * Routes the validate-trip screen's LiveData emissions to one of three handlers chosen by kind. A
 * bottom sheet event opens a BottomSheetActionDialogFragment, and that sheet's own events are fed
 * back to the fragment's bottomSheetActionObserver. A primary-action click from the sheet runs
 * trip validation in the view model, and the navigation task that validation sets is handed to the
 * fragment. Each branch casts the untyped value, so an instance must only be attached to the
 * stream its kind expects.
 */
package app.nav.trip

import androidx.lifecycle.Observer
import app.navigation.NavTask
import app.navigation.ValidatedTripsFromValidateNavTask
import app.resources.StringResources2
import app.result.Failure as ErrorResult
import app.result.Success as SuccessResult
import app.ticketing.validation.TripParams
import kotlinx.coroutines.launch
import quebec.artm.chrono.ticketing.ui.transitfare.validatetrip.ValidateTripFragment
import ui.bottomsheet.ActionClick
import ui.bottomsheet.ActionType2
import ui.bottomsheet.BookingStateEvent
import ui.bottomsheet.BottomSheetActionDialogFragment
import ui.bottomsheet.DisplayBottomSheet
import ui.bottomsheet.NoOpSheetEvent

// kind selects what is observed: 0 = bottom sheet actions, 2 = navigation tasks, other = bottom sheet events
class TripFragmentObserver(private val fragment: ValidateTripFragment, private val kind: Int): Observer<Any?>{
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                // Only the primary action starts validation; any other response is ignored.
                val action = value as ActionClick
                if (action.actionResponse == ActionType2.ON_PRIMARY_ACTION) {
                    val viewModel = fragment.viewModel
                    viewModel.launch {
                        viewModel.loading.value = true

                        // Relies on ticketData having been filled by a successful
                        // LoadValidatedTicket; if it is still null, !! throws.
                        val validateResult = viewModel.validateTripUseCase.execute(TripParams(viewModel.ticketData.value!!.id))

                        when (validateResult) {
                            is SuccessResult -> {
                                val transitFare = validateResult.data
                                // A success result whose fare reports no validated trip shows the
                                // same error dialog as a failed call.
                                if (transitFare.hasValidatedTrip) {
                                    viewModel.navigationTask.value = ValidatedTripsFromValidateNavTask(transitFare.id)
                                    // first() needs at least one trip; an empty list throws
                                    // NoSuchElementException.
                                    val trip = transitFare.trips.first()
                                    // Trip duration in minutes, less 15 minutes
                                    val delayInMinutes = (trip.endTime - trip.startTime) / 60 - 15
                                    val tag = viewModel.ticketData.value!!.ticketNumber
                                    val title = viewModel.getString(StringResources2.notification_title_transit_fare_expired)
                                    val body = viewModel.getString(StringResources2.notification_message_transit_fare_expired)
                                    // The delay comes from the line above, so an end-minus-start
                                    // difference of 5400 gives 90 - 15 = 75 minutes; the ticket
                                    // number serves as the notification tag.
                                    viewModel.notificationsHelper.scheduleNotification(tag, title, body, delayInMinutes)
                                    viewModel.analytics.logValidateTitle(
                                        viewModel.ticketData.value!!.ticketNumber,
                                        viewModel.ticketData.value!!.agencyCode
                                    )
                                } else {
                                    viewModel.showValidateTripError()
                                }
                            }
                            is ErrorResult -> {
                                viewModel.showValidateTripError()
                            }
                        }

                        // Runs after either result branch, so loading is cleared whether
                        // validation succeeded or not.
                        viewModel.loading.value = false
                    }
                }
            }
            2 -> fragment.navigate(value as NavTask)
            else -> {
                val event = value as BookingStateEvent?
                if (event is DisplayBottomSheet) {
                    val observer = fragment.bottomSheetActionObserver
                    val bottomSheet = BottomSheetActionDialogFragment.newInstance(event.bottomSheetDataModel)
                    bottomSheet.show(fragment.parentFragmentManager, "CUSTOM_BOTTOM_SHEET")
                    // The sheet's events are observed with the view lifecycle, so the subscription
                    // ends when the fragment's view is destroyed.
                    bottomSheet.events.observe(fragment.viewLifecycleOwner, observer)
                } else if (event == NoOpSheetEvent) {
                    fragment.dismissCustomBottomSheets()
                }
            }
        }
    }
}
