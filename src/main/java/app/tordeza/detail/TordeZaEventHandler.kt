/*
 * One callback type serves several observers of the same fragment; the integer passed to the
 * constructor decides how the untyped payload is read. Branch 2 turns booking-state events into
 * bottom sheets, 1 shows error dialogs, 0 forwards UI events to handleEvent, and 3 shows and
 * focuses a vehicle marker. Branch 4 reselects the current vehicle's marker, and any other value
 * moves accessibility focus on first load. Branches 0 and 3 cast the payload directly and throw
 * ClassCastException on a mismatched or null value. The other branches use safe casts and do
 * nothing in that case. Every effect goes through the fragment's own members.
 */
package app.tordeza.detail

import android.os.Bundle
import android.view.accessibility.AccessibilityEvent
import androidx.lifecycle.LiveData
import evsatix.FlexMarkerDataModel
import app.map.element.AddMapElementsRequest
import app.map.element.CenterAndZoomRequest
import app.map.element.SelectedMarkerRequest
import app.ui.events.BookingCancelled
import app.ui.events.Empty
import app.ui.events.Event
import app.ui.events.GoToNotification
import app.ui.events.GoToPlanner
import app.ui.events.Idle
import app.ui.events.TripFinished
import app.ui.events.VehicleUnlocked
import app.ui.messages.MessageHelper
import lorsatia.LorsaTiaFragment
import ui.plate.PlateNumberFragment
import quebec.artm.chrono.R
import quebec.artm.chrono.ui.communauto.flex.detail.TordeZaFragment
import quebec.artm.chrono.ui.error.ErrorData
import ui.bottomsheet.BookingStateEvent
import ui.bottomsheet.DisplayBottomSheet
import ui.bottomsheet.ErrorType
import quebec.artm.chrono.ui.error.showErrorDialog
import app.map.markers.FlexMarkerDescriptor

class TordeZaEventHandler(private val fragment: TordeZaFragment, private val type: Int) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (type) {
            2 -> {
                // Only a DisplayBottomSheet carries a model; any other BookingStateEvent, or a
                // payload of another type, yields null and nothing is shown.
                val bottomSheetDataModel = (p1 as? BookingStateEvent)?.let {
                    if (it is DisplayBottomSheet) {
                        it.bottomSheetDataModel
                    } else {
                        null
                    }
                }
                bottomSheetDataModel?.let {
                    // The error id chooses which fragment listener observes the sheet's result.
                    // The listed error ids share onLocationListener, the cancel sheet uses
                    // onBookingListener and the finish sheet uses onFlexActionListener. Any other
                    // id is shown without an observer.
                    when (it.id) {
                        ErrorType.MELTARIO_NOT_LOGGED,
                        ErrorType.MELTARIO_CONFIGURATION_ERROR,
                        ErrorType.VEHICLE_NO_LONGER_AVAILABLE,
                        ErrorType.VEHICLE_IN_USE_CANCEL_BOOKING,
                        ErrorType.VEHICLE_PROVIDER_NOT_FOUND,
                        ErrorType.FLEX_NO_RIGHT,
                        ErrorType.FLEX_BAD_REQUEST,
                        ErrorType.FLEX_UNLOCK_TECHNICAL_PROBLEM,
                        ErrorType.FLEX_RENTAL_NOT_FOUND,
                        ErrorType.FLEX_UNLOCK_USER_WRONG_PLATE,
                        ErrorType.UNLOCK_LOCK_FLEX_BOOKING_UNCOMPLETED,
                        ErrorType.CANCEL_AND_BOOK_FLEX -> fragment.showCustomBottomSheetObserved(
                            it,
                            fragment.onLocationListener
                        )
                        ErrorType.CANCEL_FLEX_BOOKING -> fragment.showCustomBottomSheetObserved(
                            it,
                            fragment.onBookingListener
                        )
                        ErrorType.FINISH_FLEX_BOOKING -> fragment.showCustomBottomSheetObserved(
                            it,
                            fragment.onFlexActionListener
                        )

                        else -> {
                            fragment.showCustomBottomSheet(it)
                        }
                    }
                }
            }
            1 -> {
                val errorDataModel = p1 as? ErrorData
                errorDataModel?.let {
                    showErrorDialog(it, fragment.parentFragmentManager)
                }
            }
            0 -> {
                // Unchecked cast: a null or non-Event payload throws here.
                val event = p1 as Event
                handleEvent(event)
            }
            3 -> {
                val markerDataModel = p1 as FlexMarkerDataModel
                // The marker is keyed by carId, while the selection below uses uniqueId. The three
                // requests are issued in this order: show the marker, center on its location at a
                // zoom of 16.0f, then select it.
                fragment.flexMapViewModel.showMarker(FlexMarkerDescriptor(markerDataModel.carId, markerDataModel.location, markerDataModel.isElectric))
                fragment.mapViewModel.onMapRequest(CenterAndZoomRequest(16.0f, markerDataModel.location))
                fragment.mapViewModel.onMapRequest(SelectedMarkerRequest(markerDataModel.uniqueId))
            }
            4 -> {
                // The cast to LiveData<FlexMarkerDataModel> is unchecked. When no vehicle detail
                // has been posted yet, value is null and nothing happens. Otherwise, only an
                // AddMapElementsRequest payload triggers a new selection of that vehicle's marker.
                @Suppress("UNCHECKED_CAST")
                (fragment.tordeZaViewModel.vehicleDetailState as LiveData<FlexMarkerDataModel>).value.let {
                    if (it != null && p1 is AddMapElementsRequest) {
                        fragment.mapViewModel.onMapRequest(SelectedMarkerRequest(it.uniqueId))
                    }
                }
            }
            else -> {
                // The flag is cleared even when binding or footerTitle is null, so focus is
                // attempted at most once until something sets isFirstLoad again.
                if (fragment.isFirstLoad) {
                    fragment.binding?.footerTitle?.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
                    fragment.isFirstLoad = false
                }
            }
        }
    }

    /**
     * Shows the message or screen that each UI event asks for; event types not listed are ignored.
     */
    private fun handleEvent(event: Event) {
        when (event) {
            is VehicleUnlocked -> {
                MessageHelper
                    .showSnackbarMedium(fragment.view, event.messageRes, R.drawable.ic_flex_square_24x24)
            }
            is Idle -> {
                val bundle = Bundle()
                // The plate-number dialog receives the fragment's requestKey under this argument
                // key.
                bundle.putString("meltario_plate_number_key", fragment.requestKey)
                PlateNumberFragment().apply { arguments = bundle }.show(fragment.parentFragmentManager, null)
            }
            is TripFinished -> {
                MessageHelper
                    .showSnackbarMedium(fragment.view, event.messageRes, R.drawable.ic_flex_square_24x24)
                // Pops the bottom-sheet stack back to fragment_main and keeps fragment_main itself
                // (inclusive = false). This runs after the snackbar has been queued.
                fragment.navigator.bottomSheetNavController.popBackStack(R.id.fragment_main, false)
            }
            is BookingCancelled -> {
                MessageHelper
                    .showSnackbarMedium(fragment.view, event.messageRes, R.drawable.ic_flex_square_24x24)
            }
            is GoToPlanner -> fragment.navigator.showPlannerResult(event.planning)
            // Empty is matched by equality with its INSTANCE rather than by type, and it triggers
            // a refresh of the booking detail.
            Empty.INSTANCE -> fragment.refreshBookingDetail()
            is GoToNotification -> {
                val bundle = Bundle()
                // Passes the event's current activation state to the notification dialog.
                bundle.putBoolean("notification_is_activated_extra", event.isActivated)
                LorsaTiaFragment().apply { arguments = bundle }.show(fragment.parentFragmentManager, null)
            }
            else -> {

            }
        }
    }

}
