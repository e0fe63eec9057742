/*
 * Packs a route, direction and stop selection into a navigation action. arguments writes each
 * field into a Bundle under a fixed string key, and actionId names the action resource to follow.
 * The nine keys match those that StopScheduleFragmentArgs.fromBundle requires, so renaming a key
 * here but not there makes that parse throw for a missing argument.
 */
package stopschedule

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import quebec.artm.chrono.R
import quebec.artm.chrono.data.DirectionType
import java.io.Serializable

data class ActionFragmentStopSchedulePop(
    val routeId: Long,
    val gtfsRouteId: String,
    val routeShortName: String,
    val directionType: DirectionType,
    val stopId: Long,
    val gtfsStopId: String,
    val stopCode: String,
    val agencyId: Long,
    val occurrence: Int
) : NavDirections {
  /**
   * Builds a new Bundle on every read, so changing a returned Bundle does not affect later reads.
   */
  override val arguments: Bundle
    get() {
      val result = Bundle()
      result.putLong("routeId", this.routeId)
      result.putString("gtfsRouteId", this.gtfsRouteId)
      result.putString("routeShortName", this.routeShortName)
      // The runtime type decides the storage: a Parcelable DirectionType is stored as Parcelable,
      // and otherwise as Serializable, which covers any enum. If it is neither, reading arguments
      // throws.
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

  override val actionId: Int
    get() {
      return R.id.action_fragment_stop_schedule_pop
    }
}
