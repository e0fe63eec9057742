/*
 * Describes the navigation action to the itinerary detail screen, passing the chosen itinerary id
 * in a Bundle under "itineraryId".
 */
package planner

import android.os.Bundle
import app.nav.NavArgsSource
import quebec.artm.chrono.R

data class ActionPlannerResultSummaryToPlannerResultDetail(
    val itineraryId: String
) : NavArgsSource {
    override fun getId(): Int = R.id.action_planner_result_summary_to_planner_result_detail

    override fun getArguments(): Bundle = Bundle().apply { putString("itineraryId", itineraryId) }
}
