package account.delete

import app.analytics.AnalyticsEvent
import app.ui.events.Paused
import base.BaseFragment
import quebec.artm.chrono.ui.account.delete.DeleteAccountFragment
import quebec.artm.chrono.ui.account.delete.DeleteReasonAccountFragment
import quebec.artm.chrono.ui.meltario.flex.list.FlexCarsNearbyFragment
import quebec.artm.chrono.ui.salepoints.list.SalePointsFragment
import ralrivio.RalriVioNavigation

/**
 * A no-argument lambda whose behaviour kind selects. Kinds 0 and 1 return the viewModelFactory of
 * the delete-account or delete-reason fragment. Kind 2 sets flex-car search results to Paused, and
 * any other kind posts DEFAULT navigation and logs an analytics event on the sale-points screen.
 */
class FragmentLambda(val fragment:BaseFragment, val kind:Int) : () -> Any  {

    /**
     * A kind that does not match the fragment's actual type throws ClassCastException at the cast.
     */
    override fun invoke(): Any = when(kind){
        0->{
            (fragment as DeleteAccountFragment).viewModelFactory
        }
        1->{
            (fragment as DeleteReasonAccountFragment).viewModelFactory
        }
        2->{
            (fragment as FlexCarsNearbyFragment).apply {
                flexCarsNearbyViewModel.apply {
                    searchResults.value =Paused
                }
            }
            // The side-effect branches return Unit, so callers get a value only for kinds 0 and 1.
            Unit
        }
        else->{
            (fragment as SalePointsFragment).apply {
                salePointsViewModel.apply {
                    navigationEvents.value = RalriVioNavigation.DEFAULT
                    analytics.logEvent(AnalyticsEvent.NEARBY_SALES_OUTLET_RESEARCH_TOOL)
                }
            }
            Unit
        }
    }
}
