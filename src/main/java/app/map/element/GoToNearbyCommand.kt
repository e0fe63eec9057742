/*
 * Command carrying a target location and whether it is a stop location, which defaults to true.
 */
package app.map.element

import chrono.artm.quebec.chronoutils.common.location.Location

data class GoToNearbyCommand(
    val location: Location,
    val isStopLocation: Boolean = true
) : BaseOffset() {
    override fun toString(): String = "GoToNearby(location=$location, isStopLocation=$isStopLocation)"
}
