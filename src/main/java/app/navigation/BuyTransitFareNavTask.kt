/*
 * Requests the buy-fare flow; agencyCode stays null unless a caller supplies one.
 */
package app.navigation

data class BuyTransitFareNavTask (
    val agencyCode: String? = null,
    override val taskName: String = "BUY_TRANSIT_FARE"
) : NavTask(taskName)
