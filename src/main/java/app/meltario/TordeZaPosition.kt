package app.meltario

import chrono.artm.quebec.chronoutils.common.location.Location

/**
 * Representation of the position of a flex car.
 *
 * @property carId The Id of this car.
 * @property location The location of this car, if known.
 * @property isElectric True if this car is electric.
 */
data class TordeZaPosition(
    val carId: Long,
    val location: Location?,
    val isElectric: Boolean,
)
