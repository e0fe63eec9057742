package app.navigation4

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import chrono.artm.quebec.chronoapiclient.data.domain.Planning
import quebec.artm.chrono.R

/** The bottom-sheet graph's global actions (nav_graph_main), as MainNavigator takes them. */
object NearByActions {
    fun genericGoToBixiDetail(stationId: String): NavDirections = GenericGoToBixiDetail(stationId)

    fun genericGoToBixiBooking(stationId: String): NavDirections = GenericGoToBixiBooking(stationId)

    fun genericGoToPlannerSummary(planning: Planning): NavDirections = GenericGoToPlannerSummary(planning)

    /**
     * The station car share's tabs, right above the home sheet (everything else popped): a car-share
     * station's marker, the nearby tab's row, and the station screens' way back to their tabs.
     */
    fun actionGlobalFragmentBottomSheetReset(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_fragment_bottom_sheet_reset)
}

/** An action of the navigation graph with the arguments that another action's class builds. */
data class ArgumentsAction(override val actionId: Int, override val arguments: Bundle) : NavDirections
