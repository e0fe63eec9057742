package app.suggestion

import app.schedule2.RouteInfo
import quebec.artm.chrono.data.DirectionType
import quebec.artm.chrono.data.suggestion.base.SuggestionItemData.DataType
import suggestion.model.BaseSuggestionItem

/**
 * A stop found by a search, on one line ([routeInfo]) in one direction: a STOP row of the
 * suggestion list. [direction] is that direction's head sign.
 */
class StopItem(
    val stopId: Long,
    val gtfsStopId: String,
    val stopCode: String,
    val name: String,
    val color: String?,
    val directionType: DirectionType,
) : BaseSuggestionItem(DataType.STOP) {
    var routeInfo: RouteInfo? = null
    var direction: String? = null
}
