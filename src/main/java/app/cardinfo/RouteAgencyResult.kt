/*
 * Carries the route and agency ids that a ScheduleAction needs.
 */
package app.cardinfo

data class RouteAgencyResult (
        val routeId: Long,
        val shortName: String,
        val routeGtfsId: String,
        val agencyId: Long
    )
