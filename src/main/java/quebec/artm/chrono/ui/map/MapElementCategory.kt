/*
 * Lists the kinds of map element, each with a string key equal to its name and the drawing type it
 * uses: marker, circle or polyline.
 */
package quebec.artm.chrono.ui.map

import quebec.artm.chrono.ui.map.MapElementType.CIRCLE
import quebec.artm.chrono.ui.map.MapElementType.MARKER
import quebec.artm.chrono.ui.map.MapElementType.POLYLINE

/**
 * Only ROUTE and ITINERARY draw as polylines and only ROUTE_STOP draws as a circle; every other
 * category, including the highlight variants, draws as a marker.
 */
enum class MapElementCategory(val key: String, val mapElementType: MapElementType) {
    TRAIN("TRAIN", MARKER),
    ROUTE("ROUTE", POLYLINE),
    ITINERARY("ITINERARY", POLYLINE),
    ROUTE_STOP("ROUTE_STOP", CIRCLE),

    METRO("METRO", MARKER),
    BUS("BUS", MARKER),
    SHUTTLE("SHUTTLE", MARKER),
    REM("REM", MARKER),
    REALTIME("REALTIME", MARKER),
    BOOKMARK("BOOKMARK", MARKER),
    UNKNOWN("UNKNOWN", MARKER),
    BIXI("BIXI", MARKER),

    START_CAP("START_CAP", MARKER),
    END_CAP("END_CAP", MARKER),
    LOCATION("LOCATION", MARKER),
    SALE_POINT("SALE_POINT", MARKER),
    SALE_POINT_HIGHLIGHT("SALE_POINT_HIGHLIGHT", MARKER),
    FLEX("FLEX", MARKER),
    FLEX_HIGHLIGHT("FLEX_HIGHLIGHT", MARKER),
    MELTARIO_STATION("MELTARIO_STATION", MARKER),
    MELTARIO_STATION_HIGHLIGHT("MELTARIO_STATION_HIGHLIGHT", MARKER)
}
