/*
 * Groups candidate itineraries with their optional origin and destination addresses.
 */
package app.schedule2

import app.meltario.PlanningAddress
import app.itinerary.Itinerary

data class ItinerariesResult(
    val itineraries: List<Itinerary>,
    val origin: PlanningAddress?,
    val destination: PlanningAddress?,
)
