package app.routes

import app.model.EntryLabel
import app.model.RouteStop
import app.model.RouteWrapper

/**
 * tripSchedules lists the trip's stops in order, with its time at each.
 */
data class DataResult(
    val route: RouteWrapper?,
    val trip: EntryLabel?,
    val tripSchedules: ArrayList<RouteStop>
)
