/*
 * Command data carrying only the location to center the map on.
 */
package app.map.element

import chrono.artm.quebec.chronoutils.common.location.Location

internal data class CenterCommand(
    val location: Location,
) : BaseCommand()
