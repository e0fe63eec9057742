/*
 * Turns values emitted to the booking list fragment into navigation, switch-state changes, bottom
 * sheets, error dialogs and snackbars, using one class for every source. The kind given at
 * construction picks the branch in invoke. Branches 1 and 2 accept null, but the final branch
 * casts to a non-null message model. Any kind other than 0 to 2 is treated as the message source.
 */
package app.meltario.booking

import app.meltario.station.ActionMeltarioMainToBookingDetail
import app.meltario.station.ActionMeltarioMainToBookingUpdate
import app.meltario.station.GoToStationBookingAndUpdateVehicle
import app.meltario.station.NavigateToBookingEvent
import app.meltario.station.NavigateToStationEvent
import app.meltario.station.NoArgsDirectionTwo
import quebec.artm.chrono.ui.error.showErrorDialog
import ui.bottomsheet.ErrorType
import app.ui.messages.MessageHelper
import quebec.artm.chrono.R
import quebec.artm.chrono.ui.meltario.station.SwitchState
import quebec.artm.chrono.ui.meltario.station.booking.MeltarioStationBookingsFragment
import quebec.artm.chrono.ui.error.ErrorData
import ui.bottomsheet.BookingStateEvent
import ui.bottomsheet.DisplayBottomSheet

class BookingsFragmentObserver(private val fragment: MeltarioStationBookingsFragment, private val kind: Int): Function1<Any?, Unit> {
    override fun invoke(it: Any?) {
        when (kind) {
            0 -> {
                val that = fragment
                // Null returns at once, and event types not listed below are ignored.
                if (it == null) return
                when (it) {
                    is NavigateToBookingEvent -> {
                        // The booking's uniqueId travels in the direction's arguments bundle, and
                        // the navigation is by explicit action id. A booking event opens the
                        // detail screen, while a station event opens the update screen.
                        that.navigator.bottomSheetNavController.navigate(R.id.action_meltario_main_to_booking_detail,
                            ActionMeltarioMainToBookingDetail(
                                it.uniqueId
                            ).arguments
                        )
                    }
                    is NavigateToStationEvent -> {
                        that.navigator.bottomSheetNavController.navigate(R.id.action_meltario_main_to_booking_update,
                            ActionMeltarioMainToBookingUpdate(
                                it.uniqueId
                            ).arguments
                        )
                    }
                    is GoToStationBookingAndUpdateVehicle -> {
                        // The event's cancelRequest is written to switchState before the view is
                        // set to the station booking view. Unlike the detail observer, this branch
                        // does not reset the bottom sheet.
                        that.stationMainViewModel.switchState.setValue(it.cancelRequest)
                        that.stationMainViewModel.setSwitchState(SwitchState.STATION_BOOKING_VIEW)
                    }
                    is NoArgsDirectionTwo -> that.stationMainViewModel.setSwitchState(SwitchState.STATION_BOOKING_VIEW)
                }
            }

            1 -> {
                val that = fragment
                val event = it as BookingStateEvent?
                when (event) {
                    is DisplayBottomSheet -> {
                        val model = event.bottomSheetDataModel
                        // branches are the bottom sheet's types
                        when (model.id) {
                            ErrorType.MELTARIO_NOT_LOGGED -> that.showCustomBottomSheetObserved(
                                model,
                                that.detailsListener
                            )
                            ErrorType.MELTARIO_STATION_CANCEL_BOOKING -> that.showCustomBottomSheetObserved(
                                model,
                                that.cancelBookingListener
                            )
                            ErrorType.MELTARIO_STATION_AUTHENTICATION -> that.showCustomBottomSheetObserved(
                                model,
                                that.modifyBookingListener
                            )
                            ErrorType.MELTARIO_STATION_FINISH_BOOKING -> that.showCustomBottomSheetObserved(
                                model,
                                that.refreshListener
                            )
                            else -> that.showCustomBottomSheet(model)
                        }
                    }
                    else -> {}
                }
            }

            2 -> {
                val that = fragment
                // Null data is skipped, so no dialog is shown.
                val data = it as ErrorData?
                if (data != null) showErrorDialog(data, that.parentFragmentManager)
            }

            else -> {
                val osef = fragment
                // The value must be non-null. The model's goback flag is never read here, so the
                // snackbar appears without navigating back.
                val message = it as ModificationBookingMessageModel
                MessageHelper.showSnackbarMedium(osef.view, message.message, R.drawable.ic_meltario_square_24x24)
            }
        }
    }
}
