/*
 * Starts MainActivity with extras that send it to the planner with the given planning.
 */
package app.chrono

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import chrono.artm.quebec.chronoapiclient.data.domain.Planning
import javax.inject.Inject
import quebec.artm.chrono.ui.main.MainActivity

class PlannerIntentLauncher @Inject constructor() {
    fun launchPlanner(activity: FragmentActivity, planning: Planning) {
        Intent(activity, MainActivity::class.java).apply {
            putExtra("KEY_EXTRA_GO_TO", "VALUE_EXTRA_GO_PLANNER")
            // Together these flags reuse an existing MainActivity on the back stack and finish the
            // activities above it. The intent arrives through onNewIntent instead of creating a
            // new instance.
            flags =
                Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            putExtra("main_activity_for_planning", planning)
        }.also {
            activity.startActivity(it)
        }
    }
}
