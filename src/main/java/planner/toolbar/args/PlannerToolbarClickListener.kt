/*
 * Handles the planner toolbar's clicks, with action choosing what to do with the shared fragment.
 * 0 dismisses the planner. 1 swaps origin and destination in the search view model, rebinds the
 * endpoints and shows results for the swapped planning. 2 and any other value record which
 * endpoint the search will edit, then open fullscreen search.
 */
package planner.toolbar.args

import android.view.View
import quebec.artm.chrono.ui.planner.toolbar.EndPoint
import quebec.artm.chrono.ui.planner.toolbar.PlannerToolbarFragment

class PlannerToolbarClickListener(
    val fragment: PlannerToolbarFragment,
    val action: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> {
                fragment.dismissPlanner()
            }
            1 -> {
                with(fragment) {
                    val searchViewModel = searchViewModel
                    val originalOrigin = searchViewModel.planning.origin
                    val originalDestination = searchViewModel.planning.destination
                    // Swaps origin and destination.
                    searchViewModel.planning = searchViewModel.planning.copy(originalDestination, originalOrigin)
                    // Runs after the new planning is assigned, so both the rebinding and the
                    // navigation see the swapped endpoints.
                    bindEndPoints()
                    navigator.showPlannerResult(fragment.searchViewModel.planning)
                }
            }
            2 -> {
                with(fragment) {
                    val searchViewModel = searchViewModel
                    // endPoint is set before navigating, so it already reads ORIGIN when the
                    // fullscreen search opens.
                    searchViewModel.endPoint = EndPoint.ORIGIN
                    navigator.openSearchFullscreen()
                }
            }
            else -> {
                with(fragment) {
                    val searchViewModel = searchViewModel
                    searchViewModel.endPoint = EndPoint.DESTINATION
                    navigator.openSearchFullscreen()
                }
            }
        }
    }
}
