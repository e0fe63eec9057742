package app.nearby

import android.view.View
import app.meltario.PlanningAddress
import chrono.artm.quebec.chronoapiclient.data.domain.Planning
import quebec.artm.chrono.ui.nearbyRoute.NearbyRouteFragment
import quebec.artm.chrono.ui.planner.toolbar.EndPoint

/**
 * The nearby lines' "go" button ([action] 18 of the click listener the shrinker merged,
 * app/ui/messages/ClickRouter.kt, which holds other screens' kinds too): plans a trip to the place
 * found at the point.
 */
class NearbyPlanClick(val target: NearbyRouteFragment, val action: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        val fragment = target
        // Without a refreshed place the click neither changes the planning nor navigates.
        val place = fragment.nearByRouteViewModel.refreshLiveData.value ?: return
        val place2 = PlanningAddress(address = place.address, name = place.address, placeId = place.placeId)
        // The place goes in as the second argument of a planning whose first is null, and endPoint
        // marks it as the destination.
        fragment.sharedViewModel.endPoint = EndPoint.DESTINATION
        fragment.sharedViewModel.updatePlanning(Planning(null, place2))
        // Passes the planning read back from the view model after the update.
        fragment.navigator.showPlannerResult(fragment.sharedViewModel.planning)
    }
}
