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

    /** Back to the home sheet, with everything above it popped. */
    fun actionGlobalFragmentBottomSheetReset(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_fragment_bottom_sheet_reset)
}

/** An action of the navigation graph with the arguments that another action's class builds. */
data class ArgumentsAction(override val actionId: Int, override val arguments: Bundle) : NavDirections
