/*
 * Passes the planner detail screen's disruption taps to the fragment's disruption helper, and
 * ignores itinerary clicks.
 */
package app.nav.placeholder

import planner.ItineraryClickListener
import app.meltario.Disruption as TransitAlert
import quebec.artm.chrono.ui.planner.detail.PlannerResultDetailFragment

class PlannerDetailListener(private val fragment: PlannerResultDetailFragment) : ItineraryClickListener {
    /**
     * Clicks on an itinerary do nothing on this screen.
     */
    override fun onItineraryClick(id: String) {
        //nothing to do here
    }

    /**
     * This needs the fragment to be attached, because `requireContext` throws otherwise.
     */
    override fun showDisruptions(disruptions: ArrayList<TransitAlert>) {
        fragment.disruptionsHelper.showDisruptions(fragment.requireContext(), disruptions)
    }
}
