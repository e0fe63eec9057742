/*
 * Navigation action from the stop schedule to a planned trip. Its arguments Bundle carries the
 * trip, route, agency, stop and occurrence under fixed keys.
 */
package stopschedule

import android.os.Bundle
import androidx.navigation.NavDirections
import quebec.artm.chrono.R

data class ActionStopScheduleToPlannedTrip(
    val tripId: Long,
    val gtfsTripId: String,
    val gtfsRouteId: String,
    val agencyId: Long,
    val stopId: String,
    val occurrence: Int
) : NavDirections {
  override val arguments: Bundle
    get() {
      val result = Bundle()
      result.putLong("tripId", this.tripId)
      result.putString("gtfsTripId", this.gtfsTripId)
      result.putString("gtfsRouteId", this.gtfsRouteId)
      result.putLong("agencyId", this.agencyId)
      // stopId is a String here, unlike the Long stopId of the schedule action, and the click
      // handler fills it with the GTFS stop id.
      result.putString("stopId", this.stopId)
      result.putInt("occurrence", this.occurrence)
      return result
    }

  override val actionId: Int
    get() {
      return R.id.action_stop_schedule_to_planned_trip
    }
}
