package app.map.markers

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.data2.TransitRepository
import app.map.element.AddMapElementsRequest
import app.map.element.BaseIconState
import app.map.element.BaseSpacing
import app.map.element.BoundChangeEvent
import app.map.element.Bounds
import app.map.element.Center
import app.map.element.DisplaySelectedIcon
import app.map.element.GoToCommand
import app.map.element.GoToNearbyCommand
import app.map.element.MarkerElement
import app.map.element.RemoveMapElementsRequest
import app.map.element.toRemovalEntries
import app.meltario.MarkerFilter
import app.model.ParsedResponse
import app.model.RouteWrapper
import app.repository.MarkerFilterConfigRepository
import app.result.Success
import app.routes.StopsRoutesResult
import base.BaseViewModel
import chrono.artm.quebec.chronoutils.common.location.Location
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import quebec.artm.chrono.R
import quebec.artm.chrono.data.TransportType
import quebec.artm.chrono.ui.map.MapElementCategory

/**
 * The map's public-transport stops (MainActivity's publicTransportMarkerMapViewModel): from zoom 16
 * on, the stops of the schedule database around the area the map shows, one marker each, drawn and
 * shown by the mode of its first line as the marker filter says. MarkerViewModel.kt is another
 * version's (its bike stations and their types stand nowhere); this is its stops' part, with the
 * members MainActivity calls.
 */
class StopMarkerViewModel(
    application: Application,
    markerFilterConfigRepository: MarkerFilterConfigRepository,
    private val dataService: TransitRepository
) : BaseViewModel(application) {

    /** The stops' markers on the map now. */
    val displayedMarkers = ArrayList<MarkerElement>()

    /** The requests for the map: stops' markers to add or to remove. */
    val mapElements = MutableLiveData<BaseIconState>()

    /** The area the map showed last; null until its camera first stops. */
    var lastBounds: Bounds? = null

    var loadJob: Job? = null

    var filterState = MarkerFilter()

    private var visible = true

    /** The stops' layer as the marker filter sets it: on while it shows any public-transport mode. */
    inner class LayerSettings {
        fun isEnabled() = filterState.run { busEnabled || metroEnabled || trainEnabled || shuttleEnabled || remEnabled }
    }

    val layerSettings = LayerSettings()

    init {
        launch {
            markerFilterConfigRepository.markerFilter.collect { filterState = it }
        }
    }

    /** A hidden layer loads nothing when the map moves. */
    fun setVisible(visible: Boolean) {
        this.visible = visible
    }

    /** Each area the camera stops on reloads the stops (the last load still running is dropped). */
    fun onMapEvent(mapEvent: BaseSpacing) {
        if (mapEvent !is BoundChangeEvent || mapEvent.newBounds == lastBounds) return
        lastBounds = mapEvent.newBounds
        if (!visible) return
        loadJob?.cancel(null)
        loadJob = launch { loadMarkers(mapEvent.newBounds) }
    }

    /**
     * Below zoom 16 the stops' markers go. From 16 on, the stops within the distance from the
     * area's centre to its corner are asked for: the new ones get a marker, and the markers of stops
     * no longer in the answer go. A failed search changes nothing.
     */
    suspend fun loadMarkers(bounds: Bounds) {
        if (bounds.zoomLevel < 16f) {
            removeAll()
            return
        }
        val distance = FloatArray(1)
        android.location.Location.distanceBetween(bounds.center.latitude, bounds.center.longitude,
            bounds.boundLimit.maxLocation.latitude, bounds.boundLimit.maxLocation.longitude, distance)
        val result = dataService.getNearby(bounds.center, distance[0].toInt()) as? Success ?: return
        val nearby = result.value as StopsRoutesResult
        val stops = nearby.stopsList.filterIsInstance<ParsedResponse>()
        val routes = nearby.routesList.filterIsInstance<RouteWrapper>()
        val added = stops.filter { stop -> displayedMarkers.none { it.uniqueId == stopKey(stop) } }
            .map { stop -> stopMarker(stop, routes.firstOrNull { it.id == stop.routeIds.firstOrNull() }?.routeType) }
        displayedMarkers.addAll(added)
        val removed = displayedMarkers.filter { marker -> stops.none { stopKey(it) == marker.uniqueId } }
        displayedMarkers.removeAll(removed)
        if (added.isNotEmpty()) mapElements.value = AddMapElementsRequest(added)
        if (removed.isNotEmpty()) mapElements.value = RemoveMapElementsRequest(removed.toRemovalEntries())
    }

    private fun removeAll() {
        if (displayedMarkers.isEmpty()) return
        val removal = RemoveMapElementsRequest(displayedMarkers.toRemovalEntries())
        displayedMarkers.clear()
        mapElements.value = removal
    }

    /** A stop with no code is named by its id. */
    private fun stopKey(stop: ParsedResponse) = (stop.stopCode ?: stop.stopId) + "-025b5665"

    /** A route type that no mode has (or a stop with no line) gets the bus pins and stays shown. */
    private fun stopMarker(stop: ParsedResponse, routeType: Long?): MarkerElement {
        val (category, icons, shown) = when (routeType) {
            TransportType.TRAIN.id -> Triple(MapElementCategory.TRAIN, R.drawable.ic_marker_train_map to R.drawable.ic_marker_train_selected, filterState.trainEnabled)
            TransportType.METRO.id -> Triple(MapElementCategory.METRO, R.drawable.ic_marker_metro to R.drawable.ic_marker_metro_selected, filterState.metroEnabled)
            TransportType.BUS.id -> Triple(MapElementCategory.BUS, R.drawable.ic_marker_bus to R.drawable.ic_big_marker_bus, filterState.busEnabled)
            TransportType.SHUTTLE.id -> Triple(MapElementCategory.SHUTTLE, R.drawable.ic_marker_shuttle to R.drawable.ic_marker_shuttle_selected, filterState.shuttleEnabled)
            TransportType.REM.id -> Triple(MapElementCategory.REM, R.drawable.ic_marker_rem to R.drawable.ic_marker_rem_selected, filterState.remEnabled)
            else -> Triple(MapElementCategory.UNKNOWN, R.drawable.ic_marker_bus to R.drawable.ic_big_marker_bus, true)
        }
        val location = Location(stop.latitude, stop.longitude)
        return MarkerElement(
            uniqueId = stopKey(stop),
            mapElementCategory = category,
            location = location,
            defaultIcon = icons.first,
            selectedIcon = icons.second,
            isAlwaysVisible = false,
            isVisible = shown,
            zIndex = 4f,
            clickActions = listOf(DisplaySelectedIcon(icons.second), Center(location), GoToCommand(GoToNearbyCommand(location)))
        )
    }
}
