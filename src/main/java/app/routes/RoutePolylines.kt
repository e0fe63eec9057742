package app.routes

import app.model.AgencyWrapper
import app.model.RouteWrapper

/**
 * Values in polylines may be null.
 */
class RoutePolylines(
    val header: AgencyWrapper?,
    val routes: ArrayList<RouteWrapper>,
    val polylines: HashMap<String, Any?>
)
