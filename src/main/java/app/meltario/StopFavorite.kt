/*
 * A favorite stop on a route, with notification flags and optional schedules. It exposes its
 * private id and its mutable index through Favorite's accessor overrides.
 */
package app.meltario

data class StopFavorite(
        private val id: Long = 0L,
        private var index: Long = 0L,
        val agencyId: String = "",
        val routeId: String = "",
        val routeShortName: String = "",
        val stopId: String = "",
        val stopCode: String = "",
        val direction: String = "",
        var hasNotifications: Boolean = false,
        val canCreateNotifications: Boolean = false,
        val schedules: List<Schedule>? = null
) : Favorite() {
    override fun getId(): Long = id
    override fun getIndex(): Long = index
    /**
     * Changes this instance in place. Because index is a constructor property, this also changes
     * equals and hashCode results.
     */
    override fun setIndex(index: Long) {
        this.index = index
    }
}
