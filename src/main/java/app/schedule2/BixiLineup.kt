/*
 * Holds a station lineup's availability. Counts may be null, the name defaults to empty and every
 * flag defaults to false.
 */
package app.schedule2

data class BixiLineup(
    override val id: Long,
    val stationId: String,
    val stationName: String? = "",
    val numberVehicle: Long? = null,
    val numberReturnLocationAvailable: Long? = null,
    val isStationExist: Boolean = false,
    val isStatusAvailable: Boolean = false,
    val isStationAvailable: Boolean = false
) : Lineup()
