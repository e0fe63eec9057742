/*
 * Carries the nine arguments of the navigation action to the stop schedule screen. It packs them
 * into a Bundle under keys named after the properties, and reports
 * R.id.action_nearby_route_to_stop_schedule as the action id. Equality, hashing and the string
 * form all cover the same nine fields, so two instances with identical arguments compare equal.
 */
package app.nearby

import android.os.Bundle
import android.os.Parcelable
import app.nav.NavArgsSource
import java.io.Serializable
import quebec.artm.chrono.R
import quebec.artm.chrono.data.DirectionType

class ActionNearbyRouteToStopSchedule(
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
    /**
     * Builds a fresh Bundle on each call. directionType is stored under "directionType" as
     * Parcelable or Serializable, depending on what DirectionType implements. The numeric ids go
     * in as Long, the GTFS ids and codes as String, and occurrence as Int.
     */
    override fun getArguments(): Bundle {
        val result : Bundle = Bundle()
        result.putLong("routeId", this@ActionNearbyRouteToStopSchedule.routeId)
        result.putString("gtfsRouteId", this@ActionNearbyRouteToStopSchedule.gtfsRouteId)
        result.putString("routeShortName", this@ActionNearbyRouteToStopSchedule.routeShortName)
        // The check is made on the DirectionType class, not on the instance, so every call takes
        // the same branch. If the type implemented both interfaces, Parcelable would win.
        if (Parcelable::class.java.isAssignableFrom(DirectionType::class.java)) {
            result.putParcelable("directionType",
                this@ActionNearbyRouteToStopSchedule.directionType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DirectionType::class.java)) {
            // Any Kotlin or Java enum class is Serializable, so an enum DirectionType lands in
            // this branch.
            result.putSerializable("directionType",
                this@ActionNearbyRouteToStopSchedule.directionType as Serializable)
        } else {
            // Reached only when DirectionType is neither Parcelable nor Serializable, in which
            // case getArguments fails on every call.
            throw UnsupportedOperationException(DirectionType::class.java.getName() +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putLong("stopId", this@ActionNearbyRouteToStopSchedule.stopId)
        result.putString("gtfsStopId", this@ActionNearbyRouteToStopSchedule.gtfsStopId)
        result.putString("stopCode", this@ActionNearbyRouteToStopSchedule.stopCode)
        result.putLong("agencyId", this@ActionNearbyRouteToStopSchedule.agencyId)
        result.putInt("occurrence", this@ActionNearbyRouteToStopSchedule.occurrence)
        return result
    }

    override fun getId(): Int = R.id.action_nearby_route_to_stop_schedule

    /**
     * Compares all nine fields in declaration order and returns false at the first mismatch.
     * directionType is compared with equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionNearbyRouteToStopSchedule) return false
        if (this.routeId != other.routeId) return false
        if (this.gtfsRouteId != other.gtfsRouteId) return false
        if (this.routeShortName != other.routeShortName) return false
        if (this.directionType != other.directionType) return false
        if (this.stopId != other.stopId) return false
        if (this.gtfsStopId != other.gtfsStopId) return false
        if (this.stopCode != other.stopCode) return false
        if (this.agencyId != other.agencyId) return false
        if (this.occurrence != other.occurrence) return false
        return true
    }

    /**
     * Combines the field hashes as result = 31 * result + next, in the same order as equals, so
     * equal objects hash equal. Int overflow simply wraps. Long.hashCode folds the high and low 32
     * bits together.
     */
    override fun hashCode(): Int {
        var result : Int = routeId.hashCode()
        result = 31 * result + gtfsRouteId.hashCode()
        result = 31 * result + routeShortName.hashCode()
        result = 31 * result + directionType.hashCode()
        result = 31 * result + stopId.hashCode()
        result = 31 * result + gtfsStopId.hashCode()
        result = 31 * result + stopCode.hashCode()
        result = 31 * result + agencyId.hashCode()
        // An Int's hash is the value itself, so occurrence is added directly.
        result = 31 * result + occurrence
        return result
    }

    override fun toString(): String =
        "ActionNearbyRouteToStopSchedule(routeId=${this.routeId}, gtfsRouteId=${this.gtfsRouteId}, routeShortName=${this.routeShortName}, directionType=${this.directionType}, stopId=${this.stopId}, gtfsStopId=${this.gtfsStopId}, stopCode=${this.stopCode}, agencyId=${this.agencyId}, occurrence=${this.occurrence})"
}
