/*
 * Turns events from the fare-choosing screen into actions on its fragment, and type picks the
 * handler. Type 0 reads booking events: a bottom-sheet request is shown under the
 * CUSTOM_BOTTOM_SHEET tag, and only the account-creation sheet has its events routed to the
 * fragment's account-creation observer. A no-op event goes to the fragment's own handler. Every
 * other type clears the basket through the view model and then runs any pending dismiss action.
 * The result is always Unit.
 */
package app.card.model

import quebec.artm.chrono.ticketing.ui.transitfare.buytransitfare.choosetransitfare.ChooseTransitFareFragment
import ui.bottomsheet.BookingStateEvent
import ui.bottomsheet.BottomSheetActionDialogFragment
import ui.bottomsheet.DisplayBottomSheet
import ui.bottomsheet.ErrorType
import ui.bottomsheet.NoOpSheetEvent

class ChooseTransitFareCallback(private val fragment: ChooseTransitFareFragment,
    private val type: Int) : Function1<Any, Any> {
    override fun invoke(p1: Any): Any {
        when (type) {
            0 -> {
                // Input that is not a BookingStateEvent throws a ClassCastException here.
                val e = p1 as BookingStateEvent
                if (e is DisplayBottomSheet) {
                    val bottomSheetDataModel = e.bottomSheetDataModel
                    val id = bottomSheetDataModel.id
                    when (id) {
                        ErrorType.ACCOUNT_CREATION -> {
                            val observer = fragment.accountCreationObserver
                            val parentFragmentManager = fragment.parentFragmentManager
                            val bottomSheetActionDialogFragment = BottomSheetActionDialogFragment.newInstance(bottomSheetDataModel)
                            bottomSheetActionDialogFragment.show(parentFragmentManager, "CUSTOM_BOTTOM_SHEET")
                            val viewLifecycleOwner = fragment.getViewLifecycleOwner()
                            // The sheet's events are tied to the view's lifecycle owner, and only
                            // this sheet type has its events observed at all.
                            bottomSheetActionDialogFragment.events.observe(viewLifecycleOwner, observer)
                        }
                        ErrorType.LIMIT_REACHED -> {
                            val parentFragmentManager = fragment.parentFragmentManager
                            val bottomSheetActionDialogFragment2 = BottomSheetActionDialogFragment.newInstance(bottomSheetDataModel)
                            bottomSheetActionDialogFragment2.show(parentFragmentManager, "CUSTOM_BOTTOM_SHEET")
                        }
                        else -> {}
                    }
                } else if (e == NoOpSheetEvent) {
                    fragment.handleNoOpSheetEvent()
                }
            }
            else -> {
                val nParams = fragment.viewModel
                // mask 3: context and start keep their defaults
                FareScreenHelpers.launch(nParams, null, null, WaitForReadyLambda(nParams), 3)
                val dismissAction = fragment.dismissAction
                // With no dismiss action set, only the basket clearing happens.
                if (dismissAction != null) {
                    dismissAction.dismiss()
                }
            }
        }
        return Unit
    }
    
}
