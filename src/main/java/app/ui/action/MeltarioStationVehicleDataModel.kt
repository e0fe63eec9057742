package app.ui.action

import chrono.artm.quebec.chronoutils.common.location.Location

/**
 * Each displayed text has a matching content-description string. model, location, motorization and
 * vehicleType may be null.
 */
data class MeltarioStationVehicleDataModel(
    val carId: Long,
    val carNo: String,
    val name: String,
    val address: String,
    val stationName: String,
    val model: String?,
    val distance: String,
    val location: Location?,
    val motorization: String?,
    val vehicleType: String?,
    val accessories: List<*>,
    val displayedNumberOfAccessories: String,
    val modelContentDescription: String,
    val stationNameContentDescription: String,
    val addressContentDescription: String,
    val distanceContentDescription: String,
    val carNoContentDescription: String,
    val displayedNumberOfAccessoriesContentDescription: String
)
