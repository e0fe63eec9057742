package app.meltario

/**
 * Representation of a Bixi Favorite station.
 *
 * @property id The id.
 * @property index The index used for ordering.
 * @property agency Bixi agency.
 * @property stationId station Id.
 */
data class BixiFavorite(
    override val id: Long = 0,
    override var index: Long = 0,
    val agency: String = "",
    val stationId: String = "",
) : Favorite()
