/*
 * Turns untyped callbacks from the sale points screen into fragment work: highlighting markers,
 * passing on map events, and making calls or navigating for user actions.
 */
package ralrivio

import app.chrono.support.BookmarkNavigator
import app.map.element.BaseSpacing
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.launch
import quebec.artm.chrono.ui.salepoints.list.SalePointsFragment

/**
 * Dispatches on kind: 0 shows highlighted markers, 1 forwards map events, any other value treats
 * the argument as a RalriVioAction.
 */
class SalePointsEventHandler(private val fragment: SalePointsFragment, private val kind: Int) : Lambda<Unit>(1), kotlin.jvm.functions.Function1<Any?, kotlin.Unit> {
    /**
     * The argument is cast without a check according to kind, so a kind that doesn't match its
     * argument throws a ClassCastException.
     */
    override fun invoke(p1: Any?) {
        // Any kind other than 0 or 1 expects a RalriVioAction, and a LaunchAction starts the
        // filtered product list with 0. Other action types fall through to an empty branch.
        when (kind) {
            0 -> {
                val highlightedMarkerDescriptor = p1 as List<*>
                // The markers are shown inside a coroutine started by fragment.launch, not
                // directly inside invoke.
                fragment.launch { fragment.showHighlightedMarkers(highlightedMarkerDescriptor) }
            }
            1 -> fragment.ralriVioMapViewModel.onMapEvent(p1 as BaseSpacing)
            else -> when (val action = p1 as RalriVioAction) {
                is CallPhoneNumber -> fragment.callPhoneUseCase.callPhone(fragment.requireActivity(), action.phoneNumber)
                is GoToPlanner -> fragment.startPlannerUseCase.launchPlanner(fragment.requireActivity(), action.planning)
                is GoToRalriVioDetail -> BookmarkNavigator.openDetail(fragment.requireActivity(), action.id, action.originGeoLocation)
                is LaunchAction -> fragment.filteredProductListUseCase.launch(0)
                else -> {}
            }
        }
    }
}
