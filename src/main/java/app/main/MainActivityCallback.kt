/*
 * Turns one untyped callback value into MainActivity actions, with the kind fixed at construction
 * deciding how the value is read. Kind 0 takes a nullable Planning. It saves the destination to
 * search history, stores the plan in the search view model and opens the planner toolbar and
 * results. Kinds 1 to 4 pass a BaseIconState to the map. Any other kind reads a Boolean that shows
 * or hides the markers card.
 */
package app.main

import android.view.View
import app.chrono.support.RevealAnimations
import app.meltario.History
import app.map.element.BaseIconState
import chrono.artm.quebec.chronoapiclient.data.domain.Planning
import quebec.artm.chrono.ui.main.MainActivity
import kotlinx.coroutines.launch

class MainActivityCallback(private val activity: MainActivity, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                // A null plan is ignored. A non-null value of another type throws
                // ClassCastException.
                val plan = p1 as Planning?
                if (plan != null) {
                    val tripPlace = plan.destination
                    if (tripPlace != null) {
                        val suggestionsProvider = activity.searchViewModel.suggestionsProvider
                        val history = History(tripPlace.name, tripPlace.name, tripPlace.address)
                        // The history save runs as a coroutine in the activity's scope, so the
                        // planning updates below do not wait for it.
                        activity.launch { suggestionsProvider.saveHistory(history) }
                    }
                    activity.searchViewModel.updatePlanning(plan)
                    activity.navigator.openPlannerToolbar(plan)
                    // The results come from the planning read back from the view model after
                    // updatePlanning, not from plan itself.
                    activity.navigator.showPlannerResult(activity.searchViewModel.planning)
                }
            }
            else -> {
                if (kind == 1 || kind == 2 || kind == 3 || kind == 4) {
                    dispatchMapRequest(p1 as BaseIconState)
                } else {
                    val cardShowRequested = p1 as Boolean
                    if (cardShowRequested) {
                        // The reveal runs only while the card is hidden, so a repeated true does
                        // not restart it.
                        if (!activity.isCardMarkersVisible()) {
                            val card = activity.binding.cardMarkersConfig.root
                            val reveal = RevealAnimations.createRevealAnimator(card, false)
                            reveal.duration = 500
                            // The card is made visible before start so the 500 ms reveal is drawn.
                            card.setVisibility(View.VISIBLE)
                            reveal.start()
                        }
                    } else {
                        activity.hideCardMarkers()
                    }
                }
            }
        }
    }

    private fun dispatchMapRequest(mapRequest: BaseIconState) {
        activity.dispatchMapAction(mapRequest)
    }
}
