/*
 * Pairs a coordinate with an address string as one parcelable value.
 */
package chrono.artm.quebec.chronoutils.common.location

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class GeoLocation(
    val location: Location,
    val address: String
) : Parcelable
