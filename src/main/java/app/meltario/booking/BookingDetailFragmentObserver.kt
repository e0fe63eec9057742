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
import app.payment.ui.PaymentComposables
import app.ui.action.MeltarioMarkerDataModel
import app.ui.messages.MessageHelper
import quebec.artm.chrono.R
import quebec.artm.chrono.ui.meltario.station.`MeltarioStationMainViewModel$SwitchState`
import quebec.artm.chrono.ui.meltario.station.booking.MeltarioStationBookingDetailFragment
import quebec.artm.chrono.ui.error.ErrorData
import ui.bottomsheet.BookingStateEvent
import ui.bottomsheet.DisplayBottomSheet
import theme.MenuThemeContext
import popup.MenuPopupPresenter
import menu.ConfigClient
import listeners.MenuClickListener

/**
 * kind decides the value's type: 0 is a marker model, 1 a navigation event, 2 a booking state
 * event, 3 a modification message, and 4 opens the menu popup, ignoring the value; any other kind
 * expects error data.
 */
class BookingDetailFragmentObserver(private val fragment: MeltarioStationBookingDetailFragment, private val kind: Int): Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        when (kind) {
            0  -> {
                val that = fragment
                // This is a non-null cast, so a null value throws ClassCastException.
                val model = p1 as MeltarioMarkerDataModel
                that.meltarioStationMapViewModel.showMarker(MeltarioStationMarkerDescriptor(model.stationId, model.location))
                // The marker is shown first, then the map centers on it at zoom 16, and only then
                // is it selected.
                that.mapViewModel.onMapRequest(CenterAndZoomRequest(geopoint = model.location, zoom = 16f))
                that.mapViewModel.onMapRequest(SelectedMarkerRequest(marker = model.uniqueId))
            }

            1  -> {
                val that = fragment
                when (p1) {
                    is NavigateToStationEvent -> that.navigator.bottomSheetNav.p(
                        ActionBookingDetailToUpdate(
                            p1.uniqueId
                        )
                    )
                    is NoArgsDirectionTwo -> {
                        // The view state switches to STATION_BOOKING_VIEW before the bottom sheet
                        // is reset.
                        that.stationMainViewModel.setSwitchState(`MeltarioStationMainViewModel$SwitchState`.STATION_BOOKING_VIEW)
                        that.navigator.resetBottomSheet()
                    }
                    is GoToPlanner -> that.navigator.showPlannerResult(p1.planning)
                    is OpenUrlEvent -> BookmarkNavigator.openCarAccessories(that.requireContext(), p1.carId)
                    is GoToStationBookingAndUpdateVehicle -> {
                        // The same order as the bookings list applies: set the id, switch the
                        // state, then reset the sheet here.
                        that.stationMainViewModel.switchState.k(p1.uniqueId)
                        that.stationMainViewModel.setSwitchState(`MeltarioStationMainViewModel$SwitchState`.STATION_BOOKING_VIEW)
                        that.navigator.resetBottomSheet()
                    }
                }
            }

            2  -> {
                val that = fragment
                val event = p1 as BookingStateEvent?
                when (event) {
                    is DisplayBottomSheet -> {
                        val model = event.bottomSheetDataModel
                        // branches are ordinals of the bottom sheet action type
                        when (model.id.ordinal) {
                            22 -> that.showCustomBottomSheetObserved(model, that.mapListener)
                            15, 26 -> that.showCustomBottomSheetObserved(model, that.errorListener)
                            27 -> that.showCustomBottomSheetObserved(model, that.actionListener)
                            28 -> that.showCustomBottomSheetObserved(model, that.markerListener)
                            else -> that.showCustomBottomSheet(model)
                        }
                    }
                }
            }

            3 -> {
                val that = fragment
                val model = p1 as ModificationBookingMessageModel
                MessageHelper.showSnackbarMedium(that.view, model.message, R.drawable.ic_meltario_square_24x24)
                // When goback is set, the screen navigates back after the snackbar is queued.
                if (model.goback) that.navigator.navigateBack()
            }

            4  -> {
                val that = fragment
                val wrapper = MenuThemeContext(that.requireContext(), R.style.DarkTextMenu)
                // The binding must still exist when this runs; otherwise the !! throws
                // NullPointerException.
                val popup = ConfigClient(wrapper, that.binding!!.mainButton)
                popup.inflate(R.menu.menu_meltario_booking_update)
                val menuHelper = popup.popupHelper as MenuPopupPresenter
                menuHelper.gravity = Gravity.START
                popup.menuItemClickListener = MenuClickListener(that, 26)
                // The popup only opens when it is not already showing, so repeated events do not
                // open it twice. Without an anchor it throws IllegalStateException instead of
                // opening.
                if (!menuHelper.isShowing()) {
                    if (menuHelper.anchorView == null) {
                        throw IllegalStateException("MenuPopupHelper cannot be used without an anchor")
                    }
                    menuHelper.showPopup(0, 0, false, false)
                }
            }

            else -> {
                val that = fragment
                // Null error data returns early without showing a dialog.
                val it = p1 as ErrorData?
                PaymentComposables.showErrorDialog(it ?: return, that.parentFragmentManager)
            }
        }

    }
}
