/*
 * Shows validated trips for transitFareId after validating; the id must always be given.
 */
package app.navigation

data class ValidatedTripsFromValidateNavTask(
    val transitFareId: Long,
    override val taskName: String = "VALIDATED_TRIPS_FROM_VALIDATE"
): NavTask(taskName)
