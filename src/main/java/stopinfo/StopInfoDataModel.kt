/*
 * Holds one stop's display values, with its space and charging counts kept as strings.
 */
package stopinfo

data class StopInfoDataModel(
    val name: String?,
    val shortName: String?,
    val color: String,
    val address: String,
    val parkingSpaceNum: String,
    val bikeSpaceNum: String,
    val commuterSpaceNum: String,
    val chargingStationNum: String,
    val transportIcon: Int
)
