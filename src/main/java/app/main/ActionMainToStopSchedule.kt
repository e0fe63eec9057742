/*
 * Describes the navigation from the main screen to a stop's schedule, carrying route, stop, agency
 * and direction identifiers plus an occurrence number. Each read of arguments builds a fresh
 * Bundle whose keys equal the property names, so the receiving screen must read those same keys
 * with matching types.
 */
package app.main

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import quebec.artm.chrono.R
import quebec.artm.chrono.data.DirectionType

public data class ActionMainToStopSchedule(
  public val routeId: Long,
  public val gtfsRouteId: String,
  public val routeShortName: String,
  public val directionType: DirectionType,
  public val stopId: Long,
  public val gtfsStopId: String,
  public val stopCode: String,
  public val agencyId: Long,
  public val occurrence: Int
) : NavDirections {
  override val actionId: Int = R.id.action_main_to_stop_schedule

  override val arguments: Bundle
    @Suppress("CAST_NEVER_SUCCEEDS")
    get() {
    val result = Bundle()
    result.putLong("routeId", this.routeId)
    result.putString("gtfsRouteId", this.gtfsRouteId)
    result.putString("routeShortName", this.routeShortName)
    // DirectionType goes in as Parcelable when its class implements it, otherwise as Serializable.
    // If it implements neither, reading arguments throws instead of returning a Bundle.
    if (Parcelable::class.java.isAssignableFrom(DirectionType::class.java)) {
      result.putParcelable("directionType", this.directionType as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(DirectionType::class.java)) {
      result.putSerializable("directionType", this.directionType as Serializable)
    } else {
      throw UnsupportedOperationException(DirectionType::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.putLong("stopId", this.stopId)
    result.putString("gtfsStopId", this.gtfsStopId)
    result.putString("stopCode", this.stopCode)
    result.putLong("agencyId", this.agencyId)
    result.putInt("occurrence", this.occurrence)
    return result
  }
}
