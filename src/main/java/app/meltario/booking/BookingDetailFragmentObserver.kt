/*
 * Turns values emitted to the booking detail fragment into map, navigation, bottom-sheet,
 * snackbar, menu and error-dialog actions, using one class for every source. The kind fixed at
 * construction picks the branch in invoke. Each branch casts p1 to the type its kind expects, so
 * an observer paired with the wrong source fails at the cast instead of skipping the value. All
 * work goes through the fragment's view models, navigator and fragment manager, and nothing is
 * stored here beyond the fragment and kind. Any kind other than 0 to 4 is treated as the
 * error-dialog source.
 */
package app.meltario.booking

import android.view.Gravity
import app.chrono.support.BookmarkNavigator
import app.meltario.station.GoToPlanner
import app.meltario.station.GoToStationBookingAndUpdateVehicle
import app.meltario.station.NavigateToStationEvent
import app.meltario.station.NoArgsDirectionTwo
import app.meltario.station.OpenUrlEvent
import app.map.element.CenterAndZoomRequest
import app.map.element.SelectedMarkerRequest
import app.map.markers.MeltarioStationMarkerDescriptor
import quebec.artm.chrono.ui.error.showErrorDialog
import app.navigation5.resetBottomSheet
import ui.bottomsheet.ErrorType
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.PopupMenu
import app.ui.clicks.BookingDetailMenuClick
import app.ui.action.MeltarioMarkerDataModel
import app.ui.messages.MessageHelper
import quebec.artm.chrono.R
import quebec.artm.chrono.ui.meltario.station.SwitchState
import quebec.artm.chrono.ui.meltario.station.booking.MeltarioStationBookingDetailFragment
import quebec.artm.chrono.ui.error.ErrorData
import ui.bottomsheet.BookingStateEvent
import ui.bottomsheet.DisplayBottomSheet

class BookingDetailFragmentObserver(private val fragment: MeltarioStationBookingDetailFragment, private val kind: Int): Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        when (kind) {
            0  -> {
                val that = fragment
                // A null value or a value of another type makes this non-null cast throw.
                val model = p1 as MeltarioMarkerDataModel
                // The marker is added from carId and location before the map is centred on that
                // location and the SelectedMarkerRequest names the model's uniqueId.
                that.meltarioStationMapViewModel.showMarker(MeltarioStationMarkerDescriptor(model.carId, model.location))
                that.mapViewModel.onMapRequest(CenterAndZoomRequest(16f, model.location))
                that.mapViewModel.onMapRequest(SelectedMarkerRequest(model.uniqueId))
            }

            1  -> {
                val that = fragment
                // Values that match none of these event types, including null, fall through and
                // nothing happens.
                when (p1) {
                    is NavigateToStationEvent -> that.navigator.bottomSheetNavController.navigate(
                        ActionBookingDetailToUpdateDirections(
                            p1.uniqueId
                        )
                    )
                    is NoArgsDirectionTwo -> {
                        // The view is switched back to the station booking view before the bottom
                        // sheet is reset.
                        that.stationMainViewModel.setSwitchState(SwitchState.STATION_BOOKING_VIEW)
                        that.navigator.resetBottomSheet()
                    }
                    is GoToPlanner -> that.navigator.showPlannerResult(p1.planning)
                    is OpenUrlEvent -> BookmarkNavigator.openCarAccessories(that.requireContext(), p1.url)
                    is GoToStationBookingAndUpdateVehicle -> {
                        that.stationMainViewModel.switchState.setValue(p1.cancelRequest)
                        that.stationMainViewModel.setSwitchState(SwitchState.STATION_BOOKING_VIEW)
                        that.navigator.resetBottomSheet()
                    }
                }
            }

            2  -> {
                val that = fragment
                // The cast is nullable, so null and any event other than DisplayBottomSheet are
                // ignored.
                val event = p1 as BookingStateEvent?
                when (event) {
                    is DisplayBottomSheet -> {
                        val model = event.bottomSheetDataModel
                        // branches are the bottom sheet's types
                        when (model.id) {
                            // Each listed id gets its own fragment listener. Unlisted ids show the
                            // sheet through showCustomBottomSheet, which is passed no listener.
                            ErrorType.MELTARIO_STATION_AUTHENTICATION -> that.showCustomBottomSheetObserved(model, that.mapListener)
                            // Both not-logged and configuration errors share errorListener.
                            ErrorType.MELTARIO_NOT_LOGGED, ErrorType.MELTARIO_CONFIGURATION_ERROR -> that.showCustomBottomSheetObserved(model, that.errorListener)
                            ErrorType.MELTARIO_STATION_CANCEL_BOOKING -> that.showCustomBottomSheetObserved(model, that.actionListener)
                            ErrorType.MELTARIO_STATION_FINISH_BOOKING -> that.showCustomBottomSheetObserved(model, that.markerListener)
                            else -> that.showCustomBottomSheet(model)
                        }
                    }
                    else -> {}
                }
            }

            3 -> {
                val that = fragment
                val model = p1 as ModificationBookingMessageModel
                MessageHelper.showSnackbarMedium(that.view, model.message, R.drawable.ic_meltario_square_24x24)
                // The snackbar is shown on the fragment's view first, and the screen is popped
                // only when goback is true.
                if (model.goback) that.navigator.navigateBack()
            }

            4  -> {
                val that = fragment
                // The themed wrapper makes the inflated menu use the DarkTextMenu style.
                val wrapper = ContextThemeWrapper(that.requireContext(), R.style.DarkTextMenu)
                // This needs the view binding to be present, because the popup anchors to
                // mainButton with start gravity.
                val popup = PopupMenu(wrapper, that.binding!!.mainButton, Gravity.START)
                popup.inflate(R.menu.menu_meltario_booking_update)
                // Menu clicks are handled by BookingDetailMenuClick, which is given both the
                // fragment and this popup.
                popup.setOnMenuItemClickListener(BookingDetailMenuClick(that, popup))
                popup.show()
            }

            else -> {
                val that = fragment
                // A null ErrorData returns early, so no dialog is shown.
                val it = p1 as ErrorData?
                showErrorDialog(it ?: return, that.parentFragmentManager)
            }
        }

    }
}
