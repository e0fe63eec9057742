/*
 * Shows validated trips for transitFareId when reached from history; the id has no default.
 */
package app.navigation

data class ValidatedTripsFromHistoryNavTask(
    val transitFareId: Long,
    override val taskName: String = "VALIDATED_TRIPS_FROM_HISTORY"
): NavTask(taskName)
