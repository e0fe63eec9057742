/*
 * Carries an optional agency header, a route list and polylines keyed by Long, each possibly null.
 */
package app.routes

import app.model.AgencyWrapper
import app.model.RouteWrapper
import chrono.artm.quebec.chronoutils.common.location.Location

class RoutePolylines(
    val header: AgencyWrapper?,
    val routes: ArrayList<RouteWrapper>,
    val polylines: HashMap<Long, List<List<Location>>?>
)
