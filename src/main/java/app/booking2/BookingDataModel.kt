/*
 * Holds a logo resource, station name and booking code for display.
 */
package app.booking2

data class BookingDataModel(
    val logo: Int,
    val name: String?,
    val code: String?
)
