/*
 * Holds one itinerary with its optional origin and destination addresses.
 */
package app.schedule2

import app.meltario.PlanningAddress
import app.itinerary.Itinerary

data class ItineraryResult(
    val itinerary: Itinerary,
    val origin: PlanningAddress?,
    val destination: PlanningAddress?
)
