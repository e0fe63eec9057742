package app.location

import chrono.artm.quebec.chronoutils.common.location.Location
import com.google.android.gms.maps.model.LatLng

/** The map's form of a point. */
fun Location.toLatLng(): LatLng = LatLng(latitude, longitude)

/** The app's form of a map point. */
fun LatLng.toLocation(): Location = Location(latitude, longitude)

/** The distance in metres between two points, along the earth's surface. */
fun distanceBetween(from: Location, to: Location): Float {
    val results = FloatArray(1)
    android.location.Location.distanceBetween(from.latitude, from.longitude, to.latitude, to.longitude, results)
    return results[0]
}
