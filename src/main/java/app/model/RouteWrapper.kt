package app.model

import app.schedule2.RouteInfo
import quebec.artm.chrono.data.TransportType

/**
 * A route (line) of the offline schedule database: [id] is its row id, [routeId] its GTFS id and
 * [routeType] its GTFS mode (3 bus, 1 metro, 2 train ...). The head signs are those of its two
 * directions, filled by the loaders that know them.
 */
data class RouteWrapper(
    val id: Long,
    val routeId: String,
    val shortName: String,
    val name: String,
    val routeType: Long,
    val routeColor: String?,
    val textColor: String?,
    val url: String?,
    val agency: AgencyWrapper?,
) {
    var headsignOutbound: String? = null
    var headsignInbound: String? = null

    /** The row the lists show; the agency's row id and code ride along as extraId and description. */
    fun toRouteInfo(): RouteInfo = RouteInfo(
        id, routeId, agency?.recordId, agency?.agencyId, TransportType.getById(routeType) ?: TransportType.BUS,
        shortName, name, url, routeColor, textColor, agency?.name,
    )
}
