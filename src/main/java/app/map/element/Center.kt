/*
 * Wraps a single center location as a BaseInsets subtype.
 */
package app.map.element

import chrono.artm.quebec.chronoutils.common.location.Location

data class Center(
    val location: Location,
) : BaseInsets()
