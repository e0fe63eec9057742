package app.map.markers

import app.map.element.MarkerIcon
import app.util.formatTitle
import chrono.artm.quebec.chronoutils.common.location.GeoLocation
import chrono.artm.quebec.chronoutils.common.location.Location
import quebec.artm.chrono.R
import quebec.artm.chrono.ui.map.MapElementCategory

data class MeltarioStationMarkerDescriptor(
    override val id: Long,
    override val location: Location,
    val startTime: Long?,
    val endTime: Long?,
    val originLocation: GeoLocation?,
) : MapItem(MapElementCategory.MELTARIO_STATION, MapElementCategory.MELTARIO_STATION_HIGHLIGHT) {
    /**
     * Used when no time window or origin is known. All three extras are null.
     */
    constructor(id: Long, location: Location) : this(id, location, null, null, null)

    /**
     * The priority value is a drawable resource id.
     */
    override val priority: Int = R.drawable.background_meltario_nearby_index
    override val icon = MarkerIcon(
        bigId = R.drawable.pin_meltario_big,
        smallId = R.drawable.pin_meltario_small
    )
    override val isVisible = false
    /**
     * Computed from id on each read. Shown elements are matched to markers by title, so it must
     * stay distinct per id.
     */
    override val title: String
        get() = id.formatTitle()
}
