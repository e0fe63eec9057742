package app.itinerary

import android.graphics.Color
import com.google.maps.android.PolyUtil
import java.util.UUID

data class Itinerary(
    val id: String = UUID.randomUUID().toString(),
    val milestones: List<Milestone>,
    val polylines: ArrayList<StyledPolyline> = arrayListOf(),
    val departureTime: Long,
    val arrivalTime: Long,
    val textDuration: String
) {

    /**
     * This block runs on every construction, including copy(), which shares the same polylines
     * list, so legs are only added while that list is still empty.
     */
    init {
        if (polylines.isEmpty()) for (milestone in milestones) {
            // A null colour falls back to #00C4BE; a malformed string makes parseColor throw. Legs
            // without polylinePoints add nothing.
            val color = milestone.color?.let { Color.parseColor(it) } ?: Color.parseColor("#00C4BE")
            // Cycling and walking legs are drawn in black, other legs in the milestone's colour.
            milestone.polylinePoints?.let {
                when (milestone.mode) {
                    "BICYCLING" -> polylines.add(StyledPolyline(Color.BLACK, 1, PolyUtil.decode(it)))
                    "WALKING" -> polylines.add(StyledPolyline(Color.BLACK, 0, PolyUtil.decode(it)))
                    else -> polylines.add(StyledPolyline(color, 1, PolyUtil.decode(it)))
                }
            }
        }
    }
}
