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
    private val id: Long = 0,
    private var index: Long = 0,
    val agency: String = "",
    val stationId: String = "",
) : Favorite() {
    override fun getId(): Long = id
    override fun getIndex(): Long = index
    override fun setIndex(index: Long) {
        this.index = index
    }
}
