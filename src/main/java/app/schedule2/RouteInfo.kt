/*
 * Describes a transit route: its ids, transport type, names, and optional colors and url. Only
 * altName can change after creation.
 */
package app.schedule2

import items.TitledItem
import quebec.artm.chrono.data.TransportType

class RouteInfo (
    val id: Long,
    val gtfsRouteId: String,
    val extraId: Long?,
    val description: String?,
    val routeType: TransportType,
    override val shortName: String,
    override val longName: String,
    val url: String?,
    val color: String?,
    val textColor: String?,
    var altName: String?
) : Item(), TitledItem
