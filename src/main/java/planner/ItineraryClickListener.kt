package planner

import app.itinerary.Itinerary
import app.meltario.Disruption as TransitAlert

/**
 * What the planner's result rows report to their screen: a row's click opens its itinerary, and
 * its alert icon shows the alerts of its legs.
 */
interface ItineraryClickListener {
    fun showDisruptions(disruptions: ArrayList<TransitAlert>)

    fun openItinerary(id: String) {}

    fun onItineraryClick(id: String) = openItinerary(id)

    operator fun invoke(holder: SummaryResultHolder, itinerary: Itinerary) = onItineraryClick(itinerary.id)

    fun onAlertIconClicked(holder: SummaryResultHolder, alerts: ArrayList<TransitAlert>) = showDisruptions(alerts)
}
