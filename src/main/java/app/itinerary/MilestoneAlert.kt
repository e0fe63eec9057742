/*
 * Holds one service alert's fields that are attached to an itinerary leg.
 */
package app.itinerary

data class MilestoneAlert(
    val title: String?,
    val stopId: String?,
    val routeId: String?,
    val agency: String?,
    val code: String?,
    val message: String?
)
