/*
 * Lists two scheduling modes for a trip: leave at, arrive at.
 */
package quebec.artm.chrono.data.planner

enum class PlannerScheduleType {
    LEAVE_AT,
    ARRIVE_AT
}
