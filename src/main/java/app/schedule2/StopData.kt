/*
 * Holds one stop as an Item. Its GTFS identity, name, code, position, direction and related routes
 * are fixed at construction, while its trip direction, frequency flag, route and nearness are
 * assigned afterwards. Disruptions reach the stop through the untyped pending list and are read
 * back by type. Equality and hashing cover every constructor value and every mutable field but not
 * pending, so two stops with different pending contents still compare equal.
 */
package app.schedule2

import chrono.artm.quebec.chronoutils.common.location.Location
import quebec.artm.chrono.data.DirectionType

class StopData(
        val id: Long,
        val gtfsStopId: String,
        var agencyId: Long?,
        val occurrence: Int,
        override val name: String,
        val code: String,
        val location: Location,
        val direction: DirectionType?,
        val relatedRouteIds: List<Long>,
        val wheelchairBoarding: Boolean?) : Item() {
    /**
     * No-argument form with zero ids, empty strings and list, a (0.0, 0.0) location and null
     * optional values.
     */
    constructor(): this(0L, "", null, 0, "", "", Location(0.0, 0.0), null, emptyList(), null)

    var tripDirection: String? = null
    var hasFrequency: Boolean = false
    var routeId: Long? = null
    var nearBy: Boolean? = null

    /** The disruptions of the stop on its line (the row's icon and sheet): those of [pending]. */
    val disruptions: List<app.meltario.Disruption> get() = pending.filterIsInstance<app.meltario.Disruption>()

    /**
     * Accepts any object, but only Disruption entries surface through disruptions; callers can
     * change the contents even though the list reference is fixed.
     */
    val pending = ArrayList<Any>()

    /**
     * Changing agencyId, tripDirection, hasFrequency, routeId or nearBy after a stop is placed in
     * a hashed set or map changes its equality and hash, so it may no longer be found there.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StopData) return false

        if (id != other.id) return false
        if (gtfsStopId != other.gtfsStopId) return false
        if (agencyId != other.agencyId) return false
        if (occurrence != other.occurrence) return false
        if (name != other.name) return false
        if (code != other.code) return false
        if (location != other.location) return false
        if (tripDirection != other.tripDirection) return false
        if (direction != other.direction) return false
        if (hasFrequency != other.hasFrequency) return false
        if (routeId != other.routeId) return false
        if (relatedRouteIds != other.relatedRouteIds) return false
        if (wheelchairBoarding != other.wheelchairBoarding) return false
        if (nearBy != other.nearBy) return false

        return true
    }

    /**
     * Mixes the same fields as equals with the 31 multiplier, mapping nulls to 0 and hasFrequency
     * to 1 or 0, so equal stops hash equally.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + gtfsStopId.hashCode()
        result = 31 * result + (agencyId?.hashCode() ?: 0)
        result = 31 * result + occurrence
        result = 31 * result + name.hashCode()
        result = 31 * result + code.hashCode()
        result = 31 * result + location.hashCode()
        result = 31 * result + (tripDirection?.hashCode() ?: 0)
        result = 31 * result + (direction?.hashCode() ?: 0)
        result = 31 * result + (if (hasFrequency) 1 else 0)
        result = 31 * result + (routeId?.hashCode() ?: 0)
        result = 31 * result + relatedRouteIds.hashCode()
        result = 31 * result + (wheelchairBoarding?.hashCode() ?: 0)
        result = 31 * result + (nearBy?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "StopData(id=$id, gtfsStopId=$gtfsStopId, agencyId=$agencyId, occurrence=$occurrence, name=$name, code=$code, location=$location, tripDirection=$tripDirection, direction=$direction, hasFrequency=$hasFrequency, routeId=$routeId, relatedRouteIds=$relatedRouteIds, wheelchairBoarding=$wheelchairBoarding, nearBy=$nearBy)"
    }
}
