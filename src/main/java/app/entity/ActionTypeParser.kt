/*
 * Converts between ActionType values and their stored string form; parseActionType and
 * fromActionType map in opposite directions.
 */
package app.entity

import chrono.artm.quebec.chronoapiclient.data.domain.ActionType

object ActionTypeParser {
    /**
     * Matching is exact and case-sensitive. Any string other than the SCHEDULE, URL or PLANNER
     * value yields UNKNOWN instead of throwing.
     */
    fun parseActionType(actionType: String): ActionType {
        return when (actionType) {
            ActionType.SCHEDULE.value -> ActionType.SCHEDULE
            ActionType.URL.value -> ActionType.URL
            ActionType.PLANNER.value -> ActionType.PLANNER
            else -> ActionType.UNKNOWN
        }
    }

    /** The stored form of an action type (action_table.type). */
    fun fromActionType(actionType: ActionType): String = actionType.value
}
