/*
 * One row of the flex car list, whose carId also serves as the adapter's stable id; charge,
 * distance and location may be null, and each shown text has a paired content description.
 */
package chrono.meltario.flex

import chrono.artm.quebec.chronoutils.common.location.Location

data class TordeZaItemDataModel(
    val carId: Long,
    val index: String,
    val name: String,
    val address: String,
    val vehicleType: String,
    val isElectric: Boolean,
    val hasCharge: Boolean,
    val charge: String?,
    val chargeIcon: Int?,
    val displayedDistance: String?,
    val distance: Float?,
    val location: Location?,
    val addressContentDescription: String,
    val indexContentDescription: String,
    val displayedDistanceContentDescription: String,
    val chargeContentDescription: String,
)
