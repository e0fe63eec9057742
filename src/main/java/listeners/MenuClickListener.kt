package listeners

import com.google.android.material.chip.ChipGroup
import quebec.artm.chrono.R
import quebec.artm.chrono.ui.planner.summary.PlannerResultSummaryFragment

/**
 * A listener shared by several screens; action picks the screen it serves. 27: the planner
 * results' chips, which list the bicycle itineraries or the transit ones.
 */
class MenuClickListener(val target: Any, val action: Int) : ChipGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: ChipGroup, checkedId: Int) {
        when (action) {
            27 -> {
                val fragment = target as PlannerResultSummaryFragment
                fragment.plannerSummaryViewModel.plannerData.isBike = checkedId == R.id.bike_chip
                fragment.refreshItineraries()
            }
        }
    }
}
