/*
 * Navigation directions for the Flex detail action. They bundle the car id together with an
 * optional origin location.
 */
package app.navigation4

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import chrono.artm.quebec.chronoutils.common.location.GeoLocation
import java.io.Serializable
import quebec.artm.chrono.R

public data class GenericGoToFlexDetail(
  public val carId: Long,
  public val originGeoLocation: GeoLocation?
) : NavDirections {
  public override val actionId: Int
    get() = R.id.generic_go_to_flex_detail

  public override val arguments: Bundle
    get() {
      val result = Bundle()
      result.putLong("carId", this.carId)
      // Parcelable is checked first. A null origin is still stored under its key as a null value.
      // If GeoLocation is neither Parcelable nor Serializable, the key is left out and no error is
      // raised.
      if (Parcelable::class.java.isAssignableFrom(GeoLocation::class.java)) {
        result.putParcelable("originGeoLocation", this.originGeoLocation)
      } else if (Serializable::class.java.isAssignableFrom(GeoLocation::class.java)) {
        result.putSerializable("originGeoLocation", this.originGeoLocation as Serializable?)
      }
      return result
    }
}
