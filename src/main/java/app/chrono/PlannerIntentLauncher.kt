package app.chrono

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import chrono.artm.quebec.chronoapiclient.data.domain.Planning
import javax.inject.Inject

class PlannerIntentLauncher @Inject constructor() {
    fun launchPlanner(activity: FragmentActivity, planning: Planning) {
        // MainActivity, named by its class name: the main screen's class (P1) is not in the build yet.
        Intent().setClassName(activity, "quebec.artm.chrono.ui.main.MainActivity").apply {
            putExtra("KEY_EXTRA_GO_TO", "VALUE_EXTRA_GO_PLANNER")
            // An existing MainActivity is brought forward and receives this intent instead of a
            // new copy stacking.
            flags =
                Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            // MainActivity reads these keys.
            putExtra("main_activity_for_planning", planning)
        }.also {
            activity.startActivity(it)
        }
    }
}
