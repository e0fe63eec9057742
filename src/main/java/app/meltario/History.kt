package app.meltario

/**
 * Representation of a saved user history.
 *
 * @property id The id of the history.
 * @property fullAddress The address of the history.
 * @property placeId The place Id.
 */
data class History(
    val id: String,
    val fullAddress: String,
    val placeId: String,
)
