/*
 * Handles clicks on the result summary screen, with behaviour chosen by the action code given at
 * construction. Code 0 opens the date dialog with the current schedule type and time. Code 1 opens
 * the transport options dialog. Any other code re-runs the planning request in a coroutine.
 */
package planner

import android.view.View
import app.review.PlannerDateFragment
import app.review.PlannerTransportFragment
import kotlinx.coroutines.launch
import quebec.artm.chrono.ui.error.ErrorData
import quebec.artm.chrono.ui.planner.summary.PlannerResultSummaryFragment

class PlannerResultSummaryClickListener(
    private val fragment: PlannerResultSummaryFragment,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                val transaction = fragment.childFragmentManager
                fragment.plannerSummaryViewModel.run {
                    PlannerDateFragment.newInstance(schedule.plannerScheduleType, schedule.dateTime).show(transaction, "PlannerResultSummaryFragment")
                }
            }
            1 -> {
                val transaction = fragment.childFragmentManager
                fragment.plannerSummaryViewModel.run {
                    PlannerTransportFragment.newInstance(displayOptions).show(transaction, "PlannerResultSummaryFragment")
                }
            }
            else -> fragment.plannerSummaryViewModel.run {
                launch {
                    // When no planning is stored there is nothing to request, so a no-result error
                    // message is posted instead.
                    planning?.let { requestPlanning(it) }
                            ?: run { messages.postValue(ErrorData.PLANNER_NO_RESULT_ERROR) }
                }
            }
        }
    }
}
