package choosefare

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.resources.ResourceIds

/** The fare choice's navigation action (what the safe-args plugin writes): on to paying. */
object ChooseTransitFareFragmentDirections {
    fun chooseTransitFareToMovePaymentAbove(): NavDirections =
        ActionOnlyNavDirections(ResourceIds.action_buyTransitFareFragment_to_payTransitFareFragment)
}
