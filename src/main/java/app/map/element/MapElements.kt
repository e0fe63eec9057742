/*
 * Builds the requests that add or remove map elements: polylines for itineraries and route
 * branches, circles for route stops, and markers for real-time vehicles, traffic badges, route
 * ends and a location pin. Every id except the location pin's comes from buildElementId, which
 * appends a fixed suffix key to a source id. createVehicleRemovals rebuilds the same ids with the
 * same suffixes, so its removals match what createRealtimeVehicles added. The extension functions
 * at the end turn existing elements back into typed removal entries and compare lists of layer
 * items.
 */
package app.map.element

import android.content.Context

import chrono.artm.quebec.chronoapiclient.data.rest.response.PositionResponse
import chrono.artm.quebec.chronoutils.common.location.Location

import app.chrono.support.RealtimePins
import app.itinerary.StyledPolyline
import app.schedule2.StopData
import app.station2.Station as StationState

import utils.ColorHelper
import app.color.ColorResolver
import app.location.toLocation
import com.google.android.gms.maps.model.LatLng
import app.util.toTrafficLevel

import quebec.artm.chrono.R
import quebec.artm.chrono.data.DirectionType
import quebec.artm.chrono.data.TransportType
import quebec.artm.chrono.ui.map.MapElementCategory
import quebec.artm.chrono.ui.map.MapElementType
import quebec.artm.chrono.ui.map.PolylineStyle

internal object MapElements {
    // Anchor of the real-time vehicle pin
    val ANCHOR_MIDDLE = Anchor(0.5f)
    // Anchor of the traffic badge on STM vehicles
    val ANCHOR_BOTTOM = Anchor(-0.8f)
    // Anchor of the traffic badge on other vehicles
    val ANCHOR_BELOW = Anchor(-1.0f)

    /**
     * Turns each styled polyline into one ITINERARY polyline element, keeping input order; an
     * empty list gives a request with no elements.
     */
    fun createItinerary(context: Context, styledPolylines: ArrayList<StyledPolyline>, requestId: String): AddMapElementsRequest {
        val result = ArrayList<MapElementGroup>()

        for (index in styledPolylines.indices) {
            val color = styledPolylines[index].color
            // A style value of 0 draws dotted; any other value draws full.
            val style = if (styledPolylines[index].style == 0) PolylineStyle.DOTED else PolylineStyle.FULL
            val lastIndex = styledPolylines.size - 1
            // Caps mark the trip's ends: with 3 polylines, index 0 gets only the departure cap,
            // index 2 only the arrival cap and index 1 none; a single polyline, where index 0 is
            // also lastIndex, gets both.
            val (startingCapIcon, endingCapIcon) = when {
                index == 0 && index != lastIndex -> Pair(R.drawable.ic_planner_departure, null)
                index == 0 -> Pair(R.drawable.ic_planner_departure, R.drawable.ic_planner_arrival)
                index == lastIndex -> Pair(null, R.drawable.ic_planner_arrival)
                else -> Pair(null, null)
            }
            // Ids are requestId-index plus the suffix, so polylines within one request are
            // distinct, but reusing a requestId repeats the same ids.
            val polylineElementDataModel = PolylineElement(
                uniqueId = buildElementId("$requestId-$index", "57F38G0"),
                mapElementCategory = MapElementCategory.ITINERARY,
                color = ColorResolver.resolve(context, color),
                style = style,
                points = styledPolylines[index].polyline.map { (it as LatLng).toLocation() },
                startCap = startingCapIcon,
                endCap = endingCapIcon,
                clickActions = emptyList(),
            )
            result.add(polylineElementDataModel)
        }
        return AddMapElementsRequest(result)
    }

    /**
     * Adds one pin per vehicle and, when a traffic level is known, one traffic badge at the same
     * position; all vehicles share the single icon chosen from transport type and agency.
     */
    fun createRealtimeVehicles(vehiclesToAdd: List<PositionResponse>, transportType: TransportType?, agencyId: String?): AddMapElementsRequest {
        val icon = RealtimePins.iconFor(transportType, agencyId)
        val result = ArrayList<MapElementGroup>()

        vehiclesToAdd.forEach {
            result.add(
                MarkerElement(
                    uniqueId = buildElementId(it.tripId, "U4I908K"),
                    mapElementCategory = MapElementCategory.REALTIME,
                    location = Location(it.latitude, it.longitude),
                    defaultIcon = icon,
                    selectedIcon = icon,
                    isAlwaysVisible = true,
                    isVisible = true,
                    anchor = ANCHOR_MIDDLE,
                    rotation = if (agencyId == "STM") 0.0f else it.orientation - 90.0f,
                    isFlat = agencyId != "STM",
                    iconRatio = if (agencyId == "STM") 0.8f else 0.6f,
                    zIndex = 5.0f,
                    clickActions = emptyList(),
                ),
            )

            // A badge is added only when trafficStatus is non-null and maps to a level from 0 to
            // 4; any other level yields null and the following let is skipped.
            it.trafficStatus?.let { trafficStatus ->
                when (trafficStatus.toTrafficLevel()) {
                    0 -> R.drawable.ic_traffic_0_white
                    1 -> R.drawable.ic_traffic_1_white
                    2 -> R.drawable.ic_traffic_2_white
                    3 -> R.drawable.ic_traffic_3_white
                    4 -> R.drawable.ic_traffic_4_white
                    else -> null
                }
            }?.let { trafficIcon ->
                val markerElement = MarkerElement(
                    uniqueId = buildElementId(it.tripId, "FJ204NN"),
                    mapElementCategory = MapElementCategory.REALTIME,
                    location = Location(it.latitude, it.longitude),
                    defaultIcon = trafficIcon,
                    selectedIcon = trafficIcon,
                    isAlwaysVisible = true,
                    isVisible = true,
                    anchor = if (agencyId == "STM") ANCHOR_BOTTOM else ANCHOR_BELOW,
                    iconRatio = 0.8f,
                    zIndex = 6.0f,
                    clickActions = GoToCommand(OneOffset.instance).let { listOf(it) },
                )

                result.add(markerElement)
            }
        }

        return AddMapElementsRequest(result)
    }

    /**
     * Builds, in this order, one ROUTE polyline per branch, one clickable circle per stop, and the
     * start and end cap markers; with no stops, only the branches are returned.
     */
    fun createRouteElements(
        context: Context,
        points: List<List<Location>>,
        uniqueId: String,
        colorAttr: Int,
        stopData: ArrayList<StopData>,
        routeId: Long,
        gtfsRouteId: String,
        routeShortName: String,
        direction: DirectionType,
    ): AddMapElementsRequest {
        val elementDataModels = ArrayList<MapElementGroup>()
        val color = ColorResolver.resolve(context, colorAttr)
        val routeBranches = ArrayList<MapElementGroup>()
        for (index in points.indices) {
            routeBranches.add(
                PolylineElement(
                    uniqueId = buildElementId("$uniqueId-$index", "57F38G0"),
                    mapElementCategory = MapElementCategory.ROUTE,
                    color = color,
                    style = PolylineStyle.FULL,
                    points = points[index],
                    startCap = null,
                    endCap = null,
                    clickActions = emptyList(),
                ),
            )
        }
        elementDataModels.addAll(routeBranches)

        if (stopData.isNotEmpty()) {
            val circleStroke = ColorHelper.getColorFromAttr(context, R.attr.circleStroke)
            val circleColor = ColorResolver.resolve(context, colorAttr)

            val stopSpots = ArrayList<MapElementGroup>()
            stopData.forEach {
                // Circle ids are uniqueId plus the stop code, so two stops sharing a code produce
                // the same id.
                stopSpots.add(
                    CircleElement(
                        uniqueId = buildElementId(uniqueId, it.code),
                        mapElementCategory = MapElementCategory.ROUTE_STOP,
                        location = it.location,
                        fillColor = circleColor,
                        strokeColor = circleStroke,
                        clickActions =
                            GoToCommand(
                                GoToStopScheduleCommand(
                                    routeId = routeId,
                                    gtfsRouteId = gtfsRouteId,
                                    routeShortName = routeShortName,
                                    directionType = direction,
                                    stopId = it.id,
                                    gtfsStopId = it.gtfsStopId,
                                    stopCode = it.code,
                                    agencyId = it.agencyId!!,
                                ),
                            ).let { listOf(it) },
                    ),
                )
            }
            elementDataModels.addAll(stopSpots)

            val edges = ArrayList<MapElementGroup>()
            // The start cap is skipped when the first and last stops have the same code, as on a
            // loop, which leaves only the end cap.
            if (stopData.first().code != stopData.last().code) {
                edges.add(
                    MarkerElement(
                        uniqueId = buildElementId(uniqueId, stopData.first().code),
                        mapElementCategory = MapElementCategory.START_CAP,
                        location = stopData.first().location,
                        defaultIcon = R.drawable.ic_planner_departure,
                        selectedIcon = R.drawable.ic_planner_departure,
                        isAlwaysVisible = true,
                        isVisible = true,
                        iconRatio = 0.7f,
                        zIndex = 3f,
                        clickActions = emptyList(),
                    ),
                )
            }
            edges.add(
                MarkerElement(
                    uniqueId = buildElementId(uniqueId, stopData.last().code),
                    mapElementCategory = MapElementCategory.END_CAP,
                    location = stopData.last().location,
                    defaultIcon = R.drawable.ic_planner_arrival,
                    selectedIcon = R.drawable.ic_planner_arrival,
                    isAlwaysVisible = true,
                    isVisible = true,
                    iconRatio = 0.7f,
                    zIndex = 3f,
                    clickActions = emptyList(),
                ),
            )
            elementDataModels.addAll(edges)
        }
        return AddMapElementsRequest(elementDataModels)
    }

    /**
     * The id comes from the coordinates alone, so two pins at the same latitude and longitude
     * share an id; zIndex 7 places the pin above the vehicle pins and badges.
     */
    fun createLocationMarker(location: Location) =
        MarkerElement(
            uniqueId = "icon-${location.latitude}-${location.longitude}",
            mapElementCategory = MapElementCategory.LOCATION,
            location = Location(location.latitude, location.longitude),
            defaultIcon = R.drawable.ic_pin_location,
            selectedIcon = R.drawable.ic_pin_location,
            isAlwaysVisible = true,
            isVisible = true,
            zIndex = 7.0f,
            clickActions = emptyList(),
        )

    /**
     * Emits two MARKER removals per vehicle, one for the pin id and one for the badge id, even for
     * vehicles that never got a badge.
     */
    fun createVehicleRemovals(vehiclesToRemove: List<PositionResponse>): RemoveMapElementsRequest {
        val result = ArrayList<MapElementToBeRemoved>()

        vehiclesToRemove.forEach {
            result.add(MapElementToBeRemoved(buildElementId(it.tripId, "U4I908K"), MapElementType.MARKER))
            result.add(MapElementToBeRemoved(buildElementId(it.tripId, "FJ204NN"), MapElementType.MARKER))
        }

        return RemoveMapElementsRequest(result)
    }

    /**
     * If stationInfo is null, the template inserts "null", so every station without info gets the
     * same key.
     */
    fun stationKey(station: StationState): String = "${station.stationInfo?.stationId}-9SDFJ90KK0"

    /**
     * Joins the two parts with a dash: buildElementId("trip7", "K") gives "trip7-K".
     */
    fun buildElementId(id: String, uniqueKey: String): String = "$id-$uniqueKey"
}

/**
 * Returns true when the other list is null or differs in size; otherwise it only checks that each
 * item of the other list is contained in this one, so this [A, B] against [A, A] returns false.
 */
fun ArrayList<List<*>>.isDifferent(layerItemsId: ArrayList<List<*>>?): Boolean {
    if (layerItemsId == null || this.size != layerItemsId.size) return true

    layerItemsId.forEach {
        if (this.contains(it).not()) return true
    }

    return false
}

/**
 * Uses the element's title as the id to remove; types other than marker, polyline and circle fall
 * back to MARKER.
 */
internal fun MapElementGroup.toRemovalEntry(): MapElementToBeRemoved =
    MapElementToBeRemoved(
        idToRemove = title,
        mapElementType =
            when (this) {
                is MarkerElement -> MapElementType.MARKER
                is PolylineElement -> MapElementType.POLYLINE
                is CircleElement -> MapElementType.CIRCLE
                else -> MapElementType.MARKER
            },
    )

/**
 * Keeps input order with one entry per element; an empty list gives an empty result.
 */
internal fun List<MapElementGroup>.toRemovalEntries(): ArrayList<MapElementToBeRemoved> {
    val result = ArrayList<MapElementToBeRemoved>()
    forEach { result.add(it.toRemovalEntry()) }
    return result
}
