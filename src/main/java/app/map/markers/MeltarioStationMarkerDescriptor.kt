/*
 * Describes one meltario station as a map item in its station category, with fixed big and small
 * pins. It also carries an optional start time, end time and origin.
 */
package app.map.markers

import app.map.element.MarkerIcon
import utils.createUniqueId
import chrono.artm.quebec.chronoutils.common.location.GeoLocation
import chrono.artm.quebec.chronoutils.common.location.Location
import quebec.artm.chrono.R
import quebec.artm.chrono.ui.map.MapElementCategory

data class MeltarioStationMarkerDescriptor(
    val stationId: Long,
    val stationLocation: Location,
    val startTime: Long?,
    val endTime: Long?,
    val originLocation: GeoLocation?,
) : MapItem(MapElementCategory.MELTARIO_STATION, MapElementCategory.MELTARIO_STATION_HIGHLIGHT) {
    /**
     * Builds a bare station from only an id and a location, leaving the times and the origin null.
     */
    constructor(id: Long, location: Location) : this(id, location, null, null, null)

    override fun getPriority(): Int = R.drawable.background_meltario_nearby_index
    override fun getId() = stationId
    override fun getLocation() = stationLocation
    override fun getIcon() = MarkerIcon(
        R.drawable.pin_meltario_big,
        R.drawable.pin_meltario_small
    )
    override fun isVisible() = false
    /**
     * filterMarkerSource matches this title against element uniqueId, so it must stay the same for
     * the same station.
     */
    override fun getTitle(): String = createUniqueId(stationId)
}
