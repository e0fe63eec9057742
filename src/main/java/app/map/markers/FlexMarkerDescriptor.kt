package app.map.markers

import app.map.element.MarkerIcon
import chrono.artm.quebec.chronoutils.common.location.Location
import quebec.artm.chrono.R
import quebec.artm.chrono.ui.map.MapElementCategory

data class FlexMarkerDescriptor(
    override val id: Long,
    override val location: Location,
    val isElectric: Boolean
) : MapItem(MapElementCategory.FLEX, MapElementCategory.FLEX_HIGHLIGHT) {

    override val priority: Int = R.drawable.background_flex_nearby_index
    override val icon = MarkerIcon(
        bigId = if (isElectric) {
            R.drawable.pin_flex_electric
        } else {
            R.drawable.pin_flex_big
        },
        smallId = R.drawable.pin_flex_small
    )
    override val isVisible = false
    /**
     * The title serves as the match key for shown elements. The id prefix keeps it distinct per
     * car.
     */
    override val title = "$id-86940djvcne9"
}
