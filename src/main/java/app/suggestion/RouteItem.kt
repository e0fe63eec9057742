package app.suggestion

import quebec.artm.chrono.data.suggestion.base.SuggestionItemData.DataType
import quebec.artm.chrono.data.TransportType
import suggestion.model.BaseSuggestionItem

/** A line found by a search: a ROUTE row of the suggestion list. */
class RouteItem(
    val id: Long,
    val name: String,
    val routeId: String,
    val type: TransportType?,
    val shortName: String,
    val color: String?,
    val agency: String?,
    val agencyId: Long,
) : BaseSuggestionItem(DataType.ROUTE)
