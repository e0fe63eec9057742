/*
 * Requests the fare payment flow; it is a name-only task with no parameters.
 */
package app.navigation

data class PayTransitFareNavTask (
    override val taskName: String = "PAY_TRANSIT_FARE"
): NavTask(taskName)
