/*
 * Pairs a planner schedule type with a calendar date and time.
 */
package app.itinerary

import java.util.Calendar
import quebec.artm.chrono.data.planner.PlannerScheduleType

data class PlannerFilterDateTime(
    val plannerScheduleType: PlannerScheduleType,
    val dateTime: Calendar
)
