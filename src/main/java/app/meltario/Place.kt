package app.meltario

/**
 * Representation of a place.
 *
 * @property address The address of the place.
 * @property placeId The Id of the place.
 * @property isTransitAddress True if the address is a transit address.
 */
data class Place(
    val address: String,
    val placeId: String,
    val isTransitAddress: Boolean,
)
