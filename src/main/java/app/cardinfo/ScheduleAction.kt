/*
 * Route and agency identifiers carried by a schedule navigate action.
 */
package app.cardinfo

data class ScheduleAction(
    val routeId: Long,
    val shortName: String,
    val gtfsRouteId: String,
    val agencyId: Long
) : NavigateAction()
