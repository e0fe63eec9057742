/*
 * Shows validated trips for transitFareId opened from the list; Java callers may omit taskName.
 */
package app.navigation

data class ValidatedTripsFromListNavTask @JvmOverloads constructor(
    val transitFareId: Long,
    override val taskName: String = "VALIDATED_TRIPS_FROM_LIST"
): NavTask(taskName)
