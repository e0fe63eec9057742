/*
 * Builds the navigation request from the vehicle list to one vehicle's detail screen by packing
 * the vehicle id, the booking window and an optional origin location into a Bundle.
 * StationVehiclesEventHandler fills it from a GoToVehicleDetail event.
 */
package app.meltario.station

import android.os.Bundle
import android.os.Parcelable
import app.nav.NavArgsSource
import chrono.artm.quebec.chronoutils.common.location.GeoLocation
import java.io.Serializable
import quebec.artm.chrono.R

public data class ActionMeltarioVehiclesToDetail(
  public val vehicleId: Long,
  public val startDateTime: Long,
  public val endDateTime: Long,
  public val originGeoLocation: GeoLocation?
) : NavArgsSource {
  public override fun getId(): Int =
      R.id.action_meltario_vehicles_to_detail

  public override fun getArguments(): Bundle {
    val result = Bundle()
    result.putLong("vehicleId", this.vehicleId)
    result.putLong("startDateTime", this.startDateTime)
    result.putLong("endDateTime", this.endDateTime)
    // When a branch matches, a null location is still written under its key, so the reader gets
    // null either way.
    if (Parcelable::class.java.isAssignableFrom(GeoLocation::class.java)) {
      result.putParcelable("originGeoLocation", this.originGeoLocation as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(GeoLocation::class.java)) {
      result.putSerializable("originGeoLocation", this.originGeoLocation as Serializable?)
    }
    return result
  }
}
