/*
 * Carries the already formatted texts for one vehicle in a station, each shown text paired with an
 * accessibility content description, plus raw id, location and accessories.
 */
package app.ui.action

import chrono.artm.quebec.chronoutils.common.location.Location

data class MeltarioStationVehicleDataModel(
    val carId: Long,
    @JvmField val carNo: String,
    val name: String,
    @JvmField val address: String,
    @JvmField val stationName: String,
    @JvmField val model: String?,
    @JvmField val distance: String,
    val location: Location?,
    @JvmField val motorization: String?,
    @JvmField val vehicleType: String?,
    val accessories: List<*>,
    @JvmField val displayedNumberOfAccessories: String,
    @JvmField val modelContentDescription: String,
    @JvmField val stationNameContentDescription: String,
    @JvmField val addressContentDescription: String,
    @JvmField val distanceContentDescription: String,
    @JvmField val carNoContentDescription: String,
    @JvmField val displayedNumberOfAccessoriesContentDescription: String
)
