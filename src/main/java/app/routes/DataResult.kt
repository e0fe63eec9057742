package app.routes

import app.model.EntryLabel
import app.model.RouteWrapper

/**
 * tripSchedules is star-projected, so its elements can only be read as Any?.
 */
data class DataResult(
    val route: RouteWrapper?,
    val trip: EntryLabel?,
    val tripSchedules: ArrayList<*>
)
