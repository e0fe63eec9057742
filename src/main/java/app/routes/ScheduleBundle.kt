/*
 * Groups a route, a trip and a calendar record, each possibly null, with stop schedules.
 */
package app.routes

import app.model.ParsedResponse
import app.model.RouteWrapper
import app.model.StopDetailsWrapper
import app.model.StopScheduleWrapper

class ScheduleBundle(
    val routeInfo: RouteWrapper?,
    val tripInfo: ParsedResponse?,
    val calendarInfo: StopDetailsWrapper?,
    val schedules: List<StopScheduleWrapper>,
)
