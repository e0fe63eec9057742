/*
 * Maps each detail-screen button to an analytics event plus an action posted through distanceData,
 * and returns the result as a click callback.
 */
package ui.ralrivio

import app.analytics.AnalyticsEvent
import kotlinx.coroutines.launch
import ralrivio.AddToBookmark as AddToBookmarkAction
import ralrivio.CallPhoneNumber as CallPhoneNumberAction

enum class ActionId { CALL_PHONE, GO_TO, ADD_FAVORITE }

fun RalriVioDetailViewModel.emitState(id: ActionId): () -> Unit = {
    when (id) {
        ActionId.CALL_PHONE -> fire(AnalyticsEvent.NEARBY_SALES_OUTLET_DETAIL_CALL)
        // The planner coroutine logs its own event
        ActionId.GO_TO -> Unit
        ActionId.ADD_FAVORITE -> fire(AnalyticsEvent.NEARBY_SALES_OUTLET_DETAIL_FAVORITES_ADD)
    }
    when (id) {
        // For CALL_PHONE and ADD_FAVORITE, a missing outlet, phone number or address means only
        // the analytics event is recorded.
        ActionId.CALL_PHONE -> ralriVio?.let { ralriVio ->
            ralriVio.phoneNumber?.let { phoneNumber ->
                distanceData.postValue(CallPhoneNumberAction(phoneNumber))
            }
        }
        // GO_TO defers to the GoToPlanner coroutine, which logs its own event and posts the
        // planner action.
        ActionId.GO_TO -> launch(block = GoToPlanner)
        ActionId.ADD_FAVORITE -> ralriVio?.let { ralriVio ->
            ralriVio.formatAddress()?.let { address ->
                distanceData.postValue(AddToBookmarkAction(address))
            }
        }
    }
}
