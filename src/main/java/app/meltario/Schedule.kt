/*
 * Immutable record of one trip's time at a stop. It carries agency, route, stop and trip ids, a
 * direction number, and flags for accessibility, bikes, real-time, ignored stop, cancellation,
 * early and late. It also holds nullable text for traffic status, countdown, current time and
 * planned time. Outside code builds it through the public secondary constructor, which forwards
 * its arguments in the same order and fills the isFrequency slot itself.
 */
package app.meltario

/**
 * The primary constructor is private, so other code must use the secondary constructor below. As
 * with any data class, equals, hashCode and toString compare or print all eighteen of these
 * properties, isFrequency included.
 */
data class Schedule private constructor(
        val agencyId: String,
        val routeId: String,
        val stopId: String,
        val tripId: String,
        val direction: Int,
        val isAccessible: Boolean,
        val bikesAllowed: Boolean,
        val realTime: Boolean,
        val isStopIgnore: Boolean,
        val isCancel: Boolean,
        val isEarly: Boolean,
        val isLate: Boolean,
        val isFrequency: Boolean,
        val trafficStatus: String?,
        val trafficStatusDesc: String?,
        val countDown: String?,
        val time: String?,
        val plannedTime: String?) {

    // isFrequency is always false for schedules built through this constructor.
    constructor(
            agencyId: String,
            routeId: String,
            stopId: String,
            tripId: String,
            direction: Int,
            isAccessible: Boolean,
            bikesAllowed: Boolean,
            realTime: Boolean,
            isStopIgnore: Boolean,
            isCancel: Boolean,
            isEarly: Boolean,
            isLate: Boolean,
            trafficStatus: String?,
            trafficStatusDesc: String?,
            countDown: String?,
            time: String?,
            plannedTime: String?) : this(
            agencyId, routeId, stopId, tripId, direction, isAccessible, bikesAllowed, realTime,
            isStopIgnore, isCancel, isEarly, isLate, false, trafficStatus, trafficStatusDesc,
            countDown, time, plannedTime)
}
