/*
 * Describes one flex car as a map item in the flex category, choosing its large pin by the
 * electric flag, with a title of the car id plus a fixed suffix.
 */
package app.map.markers

import app.map.element.MarkerIcon
import chrono.artm.quebec.chronoutils.common.location.Location
import quebec.artm.chrono.R
import quebec.artm.chrono.ui.map.MapElementCategory

data class FlexMarkerDescriptor(
    val carId: Long,
    val carLocation: Location,
    val isElectric: Boolean
) : MapItem(MapElementCategory.FLEX, MapElementCategory.FLEX_HIGHLIGHT) {

    override fun getPriority(): Int = R.drawable.background_flex_nearby_index
    override fun getId() = carId
    override fun getLocation() = carLocation
    /**
     * Only the large pin varies; electric and non-electric cars share the same small pin.
     */
    override fun getIcon() = MarkerIcon(
        if (isElectric) {
            R.drawable.pin_flex_electric
        } else {
            R.drawable.pin_flex_big
        },
        R.drawable.pin_flex_small
    )
    override fun isVisible() = false
    override fun getTitle() = "$carId-86940djvcne9"
}
