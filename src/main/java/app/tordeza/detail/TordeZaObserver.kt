/*
 * Observes bottom-sheet button results and turns them into view-model, map and analytics actions
 * for the fragment. The constructor's type selects one of three handlings: 0 for the
 * cancel-confirmation sheet, 1 for sheets identified by actionId, and any other value for the
 * finish confirmation. onChanged casts without checking, so a null or non-ActionClick value throws
 * ClassCastException. dispatch is public and can also be called directly with an ActionClick.
 */
package app.tordeza.detail

import androidx.lifecycle.Observer
import quebec.artm.chrono.ui.meltario.flex.detail.ActionType
import quebec.artm.chrono.ui.communauto.flex.detail.TordeZaFragment
import app.analytics.AnalyticsEvent
import ui.bottomsheet.ActionClick
import ui.bottomsheet.ActionType2 as ActionResponse
import app.error.BookingEvent
import app.chrono.support.BookmarkNavigator

class TordeZaObserver(private val fragment: TordeZaFragment, private val type: Int) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        dispatch(value as ActionClick)
    }

    fun dispatch(action: ActionClick) {
        when (type) {
            0 -> {
                when (action.actionResponse) {
                    // Confirming cancels the booking, clears the selected map marker and logs the
                    // cancel request. The secondary button and a dismissal are both logged as
                    // keeping the booking.
                    ActionResponse.ON_PRIMARY_ACTION -> {
                        fragment.tordeZaViewModel.cancelFlex()
                        fragment.flexMapViewModel.clearSelectedMarker()
                        fragment.analytics.analyticService.logEvent(AnalyticsEvent.MELTARIO_FLEX_CANCEL_REQUEST_POPUP)
                    }
                    ActionResponse.ON_SECONDARY_ACTION, ActionResponse.DISMISS ->
                        fragment.analytics.analyticService.logEvent(AnalyticsEvent.MELTARIO_FLEX_KEEP_BLOCKING_POPUP)

                    else -> {
                    }
                }
            }
            1 -> {
                // This branch switches on which sheet produced the click (actionId). The response
                // is checked only for the four lock and booking actions.
                val actionId = action.actionId
                when (actionId) {
                    BookingEvent.CONTACT_US -> BookmarkNavigator.openContactUs(fragment.requireContext())
                    BookingEvent.CANCEL -> fragment.tordeZaViewModel.cancelFlex()
                    BookingEvent.CANCEL_AND_BOOK -> {
                        fragment.tordeZaViewModel.cancelAndBlockVehicle()
                        fragment.flexMapViewModel.clearSelectedMarker()
                        fragment.analytics.analyticService.logEvent(AnalyticsEvent.MELTARIO_CANCEL_AND_BLOCK_REQUEST_CONFIRM)
                    }
                    BookingEvent.ON_LOCATION_SETTINGS -> fragment.refreshBookingDetail()
                    BookingEvent.CALL_MELTARIO -> fragment.callPhoneNumber()
                    // actionType is set before each view-model call, recording which button led to
                    // it. A DISMISS or any other response changes nothing.
                    BookingEvent.UNLOCK_FLEX, BookingEvent.LOCK_FLEX, BookingEvent.FINISH_FLEX, BookingEvent.CANCEL_FLEX -> {
                        if (action.actionResponse == ActionResponse.ON_PRIMARY_ACTION) {
                            fragment.tordeZaViewModel.actionType = ActionType.PRIMARY
                            fragment.tordeZaViewModel.performPrimaryAction()
                        } else if (action.actionResponse == ActionResponse.ON_SECONDARY_ACTION) {
                            fragment.tordeZaViewModel.actionType = ActionType.SECONDARY
                            fragment.tordeZaViewModel.cancelBooking()
                        }
                    }
                    // Returning only navigates back; the booking state is left untouched.
                    BookingEvent.RETURN -> fragment.navigator.navigateBack()
                    else -> {
                    }
                }
            }
            else -> {
                // Only the primary button finishes the trip and clears the marker; a dismissal or
                // the secondary button leaves the booking running.
                when (action.actionResponse) {
                    ActionResponse.ON_PRIMARY_ACTION -> {
                        fragment.tordeZaViewModel.finishFlex()
                        fragment.flexMapViewModel.clearSelectedMarker()
                    }
                    else -> {

                    }
                }
            }
        }
    }
}
