/*
 * Describes one sale-point marker on the map, identified by saleId and placed at a fixed location,
 * using the sale-point categories for its normal and highlighted states.
 */
package app.map.markers

import app.map.element.MarkerIcon
import chrono.artm.quebec.chronoutils.common.location.Location
import quebec.artm.chrono.R
import quebec.artm.chrono.ui.map.MapElementCategory

class RalriVioMarkerDescriptor(val saleId: Long, private val location: Location) : MapItem(MapElementCategory.SALE_POINT, MapElementCategory.SALE_POINT_HIGHLIGHT) {
    override fun getPriority(): Int = R.drawable.background_sale_point_nearby_index

    override fun getIcon(): MarkerIcon {
        // The same drawable is passed for both icon arguments.
        return MarkerIcon(R.drawable.pin_sale_point, R.drawable.pin_sale_point)
    }

    override fun getId(): Long = saleId

    /**
     * Visibility is constant, so these markers are never hidden by this descriptor.
     */
    override fun isVisible(): Boolean = true

    override fun getLocation(): Location = location

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RalriVioMarkerDescriptor) return false
        // Equality needs both saleId and location to match, so the same id at two locations gives
        // distinct markers.
        if (saleId != other.saleId) return false
        if (location != other.location) return false
        return true
    }

    override fun getTitle(): String {
        // The title is saleId followed by a fixed suffix; saleId 42 gives "42-" plus that suffix.
        return "$saleId-884jj940djhwi"
    }

    override fun hashCode(): Int {
        var result = saleId.hashCode()
        // Combines the same two fields as equals, which keeps equal descriptors hashing alike.
        result = 31 * result + location.hashCode()
        return result
    }

    override fun toString(): String {
        return "RalriVioMarkerDescriptor(id=$saleId, location=$location)"
    }
}
