/*
 * Describes one navigation action as a destination id plus nine values, and packs them into a
 * Bundle when asked. getId and getArguments come from NavArgsSource. Each key is the property's
 * own name, so a receiver must read back the same strings.
 */
package app.positions

import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable
import app.nav.NavArgsSource
import quebec.artm.chrono.R
import quebec.artm.chrono.data.DirectionType

public data class ActionRouteToStopSchedule(
    public val routeId: Long,
    public val gtfsRouteId: String,
    public val routeShortName: String,
    public val directionType: DirectionType,
    public val stopId: Long,
    public val gtfsStopId: String,
    public val stopCode: String,
    public val agencyId: Long,
    public val occurrence: Int
) : NavArgsSource {
    override fun getId(): Int = R.id.action_route_to_stop_schedule

    @Suppress("CAST_NEVER_SUCCEEDS")
    override fun getArguments(): Bundle = Bundle().apply {
        putLong("routeId", this@ActionRouteToStopSchedule.routeId)
        putString("gtfsRouteId", this@ActionRouteToStopSchedule.gtfsRouteId)
        putString("routeShortName", this@ActionRouteToStopSchedule.routeShortName)
        // The type check decides how directionType is stored. An enum type takes the Serializable
        // branch, because enums implement Serializable. A type that is neither makes getArguments
        // throw, so no Bundle is returned.
        if (Parcelable::class.java.isAssignableFrom(DirectionType::class.java)) {
            putParcelable("directionType", this@ActionRouteToStopSchedule.directionType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DirectionType::class.java)) {
            putSerializable("directionType", this@ActionRouteToStopSchedule.directionType as Serializable)
        } else {
            throw UnsupportedOperationException(DirectionType::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        putLong("stopId", this@ActionRouteToStopSchedule.stopId)
        putString("gtfsStopId", this@ActionRouteToStopSchedule.gtfsStopId)
        putString("stopCode", this@ActionRouteToStopSchedule.stopCode)
        putLong("agencyId", this@ActionRouteToStopSchedule.agencyId)
        // occurrence is stored as an Int, so a receiver must read it back with getInt.
        putInt("occurrence", this@ActionRouteToStopSchedule.occurrence)
    }
}
