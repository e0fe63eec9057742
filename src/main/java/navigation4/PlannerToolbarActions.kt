/*
 * Builds the search graph's planner-toolbar navigation action by wrapping a possibly null planning
 * in GenericPlannerToolbar.
 */
package navigation4

import androidx.navigation.NavDirections
import app.navigation4.GenericPlannerToolbar
import chrono.artm.quebec.chronoapiclient.data.domain.Planning

/** The search graph's planner-toolbar action (nav_graph_search). */
object PlannerToolbarActions {
    fun genericPlannerToolbar(planning: Planning?): NavDirections = GenericPlannerToolbar(planning)
}
