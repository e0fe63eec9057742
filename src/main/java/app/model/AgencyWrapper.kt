package app.model

import app.schedule2.RouteInfo

/**
 * An agency of the offline schedule database, as the screens use it: [recordId] is its row id,
 * [agencyId] its code ("STL"), [iconCode] the name of its icon and [groupId] the group it belongs to.
 */
data class AgencyWrapper(
    val recordId: Long,
    val agencyId: String,
    val name: String,
    val iconCode: String?,
    val brandColor: String?,
    val groupId: Long?,
) {
    companion object {
        /** The list row of one of the agency's routes. */
        fun toItem(route: RouteWrapper): RouteInfo = route.toRouteInfo()
    }
}
