/*
 * Reacts to LiveData updates on the result summary screen, with the kind code deciding how the
 * untyped value is read. Kind 0 shows an error dialog for non-null errors, and kind 1 refreshes
 * the fragment's itinerary list. Kind 2 reacts to navigation changes, and any other kind toggles
 * the progress container.
 */
package planner

import android.view.View
import androidx.lifecycle.Observer
import app.itinerary.Itinerary
import app.navigation5.NavigationInfo
import quebec.artm.chrono.ui.NavigationId
import quebec.artm.chrono.ui.error.ErrorData
import quebec.artm.chrono.ui.error.showErrorDialog
import quebec.artm.chrono.ui.planner.summary.PlannerResultSummaryFragment

class PlannerResultSummaryObserver(
    private val fragment: PlannerResultSummaryFragment,
    private val kind: Int
) : Observer<Any?> {

    override fun onChanged(any: Any?) {
        when (kind) {
            0 -> {
                val errorData = any as ErrorData?
                if (errorData != null) {
                    showErrorDialog(errorData, fragment.requireActivity().supportFragmentManager)
                }
            }
            1 -> {
                val items = any as List<Itinerary>?
                fragment.run {
                    refreshItineraries()
                }
            }
            2 -> {
                val navigationInfo = any as NavigationInfo
                // Staying on the planner result or detail screens keeps the loaded data.
                // Navigating anywhere else marks it as not loaded and drops the cached
                // itineraries.
                when (navigationInfo.navigationId) {
                    NavigationId.PLANNER_DETAIL_RESULT, NavigationId.PLANNER_RESULT -> {
                    }
                    else -> {
                        fragment.plannerSummaryViewModel.plannerData.run {
                            loaded = false
                            cachedItineraries = null
                        }
                    }
                }
            }
            else -> {
                // A null flag counts as not loading and hides the progress container.
                val isLoading = any as Boolean?
                fragment.binding!!.progressContainer.visibility =
                        if (isLoading == true) View.VISIBLE else View.GONE
            }
        }
    }
}
