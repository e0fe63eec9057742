/*
 * Requests trip validation for transitFareId; @JvmOverloads lets Java callers pass only the id.
 */
package app.navigation

data class ValidateTripNavTask @JvmOverloads constructor(
    val transitFareId: Long,
    override val taskName: String = "VALIDATE_TRIP"
): NavTask(taskName)
