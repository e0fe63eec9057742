/*
 * Lists the kinds of nearby points, each with a numeric id and its title, icon, icon background
 * and content-description resources, and looks a kind up by that id.
 */
package quebec.artm.chrono.data

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import quebec.artm.chrono.R
import timber.log.Timber

enum class NearByType(
    val id: Long,
    @param:StringRes @get:StringRes
    val resName: Int,
    @param:DrawableRes
    val resIcon: Int,
    @param:DrawableRes
    val resIconBackground: Int, @param:StringRes
    val contentDescription: Int
) {
    /**
     * Ids run from 1 to 3 in declaration order; getById matches on them.
     */
    SALE_POINT(
        1,
        R.string.nearBy_type_sale_point_title,
        R.drawable.ic_sale_point,
        R.drawable.ic_nearby_sale_point, R.string.main_nearBy_sale_point_content_description
    ),
    FLEX(
        2,
        R.string.nearBy_type_flex_title,
        R.drawable.ic_flex_square_24x24,
        R.drawable.ic_flex_square_24x24, R.string.main_nearBy_flex_content_description
    ),
    MELTARIO_STATION(
        3,
        R.string.nearBy_type_meltario_station_title,
        R.drawable.ic_meltario_square_24x24,
        R.drawable.ic_meltario_square_24x24, R.string.main_nearBy_meltario_station_content_description
    );


    companion object {
        /**
         * Returns null when no kind has the id, for example 4 or null, after logging a
         * NoSuchElementException through Timber; nothing is thrown, so callers must handle the
         * null.
         */
        fun getById(id: Long?): NearByType? {
            val nearByType: NearByType? = entries.find { it.id == id }
            if (nearByType == null) {
                Timber.e(NoSuchElementException("Near By Type id: $id was not found and return null. Check Backend and AGency Config"))
            }
            return nearByType
        }
    }
}
