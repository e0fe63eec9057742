/*
 * Holds shared polyline patterns and a default zoom, and computes a camera region that encloses a
 * set of locations.
 */
package app.map.viewmodel

import app.location.toLatLng
import app.location.toLocation
import app.map.element.Bounds
import app.map.element.BoundLimit
import chrono.artm.quebec.chronoutils.common.location.Location
import com.google.android.gms.maps.model.Gap
import com.google.android.gms.maps.model.Dot
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.PatternItem

abstract class MapUtils {
    companion object {
        val dashPattern = listOf<PatternItem>(Dot(), Gap(1f), Dot(), Gap(1f), Dot(), Gap(1f), Dot(), Gap(1f))

        val dotPattern = listOf<PatternItem>(Dot(), Gap(1f), Dot(), Gap(1f), Dot(), Gap(1f), Dot(), Gap(1f))
        val defaultZoom = 15f

        /**
         * Returns null for an empty list; otherwise it returns the smallest box holding every
         * point, with its corners, its center and zoom 16.
         */
        fun cameraForLocations(locations: List<Location>): Bounds? {
            if (locations.isEmpty()) {
                return null
            }
            val boundsBuilder = LatLngBounds.Builder()
            locations.forEach {location: Location ->
                boundsBuilder.include(location.toLatLng())
            }
            // With a single location, the southwest corner, the northeast corner and the center
            // are all that same point.
            val bounds = boundsBuilder.build()
            return Bounds(BoundLimit(bounds.southwest.toLocation(), bounds.northeast.toLocation()), bounds.center.toLocation(), 16f)
        }

    }
}
