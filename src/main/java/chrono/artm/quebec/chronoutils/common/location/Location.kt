/*
 * Parcelable latitude and longitude pair.
 */
package chrono.artm.quebec.chronoutils.common.location

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Location(
    val latitude: Double,
    val longitude: Double
) : Parcelable {
    /**
     * Copies only latitude and longitude from the Android platform location.
     */
    constructor(location: android.location.Location) : this(location.latitude, location.longitude)
}
