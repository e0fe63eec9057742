package quebec.artm.chrono.data

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import quebec.artm.chrono.R

enum class TransportType(
    val id: Long,
    @param:StringRes
    @get:StringRes
    val resName: Int,
    @param:DrawableRes
    @get:DrawableRes
    val resIconBackground: Int
) {

    /**
     * Ids do not follow declaration order (BUS is 3, REM is 0), so ordinal must never stand in for
     * id.
     */
    BUS(3, R.string.bus, R.drawable.ic_pin_bus),
    REM(0, R.string.rem, R.drawable.ic_pin_rem),
    METRO(1, R.string.metro, R.drawable.ic_pin_metro),
    TRAIN(2, R.string.train, R.drawable.ic_pin_train),
    SHUTTLE(
        1000,
        R.string.shuttle,
        R.drawable.ic_pin_shuttle
    );

    companion object {
        /** The mode of a GTFS route type (3 bus, 1 metro, 2 train ...); a type no mode has gives BUS. */
        fun fromRouteType(routeType: Long): TransportType = getById(routeType) ?: BUS

        /**
         * get by ID
         *
         * @param id id related to TransportType Enum
         */
        fun getById(id: Long?): TransportType? =
            entries.find { it.id == id }
    }
}
