/*
 * Builds the navigation request from the main station screen to the available-vehicles screen: an
 * action id plus a Bundle holding the booking window and an optional trip location, under the keys
 * the matching args factory reads back.
 */
package app.meltario.station

import android.os.Bundle
import android.os.Parcelable
import app.nav.NavArgsSource
import chrono.artm.quebec.chronoutils.common.location.GeoLocation
import java.io.Serializable
import quebec.artm.chrono.R

public data class ActionMeltarioMainToStationAvailableVehicles(
  public val startDateTime: Long,
  public val endDateTime: Long,
  public val tripGeoLocation: GeoLocation?
) : NavArgsSource {
  public override fun getId(): Int =
      R.id.action_meltario_main_to_station_available_vehicles

  public override fun getArguments(): Bundle {
    val result = Bundle()
    result.putLong("startDateTime", this.startDateTime)
    result.putLong("endDateTime", this.endDateTime)
    // The Bundle method depends on which interface GeoLocation implements; if it implements
    // neither, no location key is written and the reader gets null.
    if (Parcelable::class.java.isAssignableFrom(GeoLocation::class.java)) {
      result.putParcelable("tripGeoLocation", this.tripGeoLocation as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(GeoLocation::class.java)) {
      result.putSerializable("tripGeoLocation", this.tripGeoLocation as Serializable?)
    }
    return result
  }
}
