/*
 * Keeps one list of map markers for bike stations and transit stops in step with the area shown,
 * and sends add, update and remove requests to the map through markerUpdates. Bike markers come
 * from the stations list filtered by distance from the center of the bounds (refreshMarkers).
 * Transit markers come from a nearby query to the repository (loadAndShow through fetchMarkers).
 * Both paths diff against the shared markers list by uniqueId and drop only their own category:
 * bike stations already on the map are rebuilt and updated, while transit stops already on the map
 * are skipped. filterState decides the visibility of each marker when it is built, and the
 * observer registered in init is removed in onCleared.
 */
package app.map.markers

import android.app.Application
import chrono.artm.quebec.chronoutils.common.location.Location
import app.repository.MarkerFilterConfigRepository
import app.card.ui.AppUtils
import app.map.element.AddMapElementsRequest
import app.map.element.BaseSpacing
import app.map.element.BoundChangeEvent
import app.map.element.Bounds
import app.map.element.Center
import app.map.element.DisplaySelectedIcon
import app.map.element.GoToBixiDetail
import app.map.element.GoToCommand
import app.map.element.GoToNearbyCommand
import app.map.element.MapElements
import app.map.element.MapElementToBeRemoved
import app.map.element.MarkerElement
import app.map.element.MarkerIcon
import app.map.element.NavigationStateHolder
import app.map.element.RemoveMapElementsRequest
import app.map.element.UpdateRequest
import app.map.element.toRemovalEntry
import app.map.element.toRemovalEntries
import kotlinx.coroutines.Job
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.data2.TransitRepository
import app.routes.StopsRoutesResult
import analytics2.AnalyticsTracker
import quebec.artm.chrono.R
import quebec.artm.chrono.data.TransportType
import quebec.artm.chrono.ui.map.MapElementCategory
import app.result.Success
import app.model.ParsedResponse
import app.model.RouteWrapper
import app.dashboard.ServiceLifecycleObserver
import app.dashboard.StationListController
import app.location.distanceBetween
import base.BaseViewModel
import app.meltario.MarkerFilter
import app.station2.Station as StationState

/**
 * The init block runs during construction, so the nearby collection is started and mapListener is
 * registered before any method here is called.
 */
class MarkerViewModel @Inject constructor(
    application: Application,
    val markerFilterConfigRepository: MarkerFilterConfigRepository,
    private val dataService: TransitRepository,
    val stationDataProvider: StationListController,
    val mapNavigator: NavigationStateHolder,
    analytics: AnalyticsTracker
) : BaseViewModel(application) {
    /**
     * Every marker posted to the map, of both categories; all add, update and removal decisions
     * match on uniqueId against this list.
     */
    val markers = ArrayList<MarkerElement>()
    var selected: MarkerElement? = null

    /**
     * Replaced by onNearbyReady and read only when a marker is built, so markers already in the
     * list keep the visibility they had when they were made; updateListening also reads
     * bixiEnabled.
     */
    var filterState = MarkerFilter()

    var job3: Job? = null
    /**
     * refreshMarkers filters this snapshot, and nothing in this class assigns it; while it is
     * empty, a refresh yields no bike markers and removes every existing one.
     */
    var stations: List<StationState> = emptyList()
    /**
     * The last bounds taken from a BoundChangeEvent; onMapEvent compares against it to skip
     * repeated bounds.
     */
    var viewport: Bounds? = null
    /**
     * The only channel through which this class posts AddMapElementsRequest, UpdateRequest and
     * RemoveMapElementsRequest.
     */
    val markerUpdates = ServiceLifecycleObserver(this, 1)
    private val mapListener = MapStateObserver(this, 1)
    /**
     * Attached to and detached from stationDataProvider.refreshRunnable by updateListening.
     */
    private val stationListener = MapStateObserver(this, 0)

    init {
        // Collection runs inside launch, so the suspending collect does not block construction.
        launch {
            NearbyCollector(this@MarkerViewModel).collect()
        }
        // observeForever is tied to no lifecycle, so the matching removeObserver in onCleared is
        // what detaches mapListener.
        mapNavigator.navigator.navigationEvents.observeForever(mapListener)
    }

    fun refreshMarkers(bounds: Bounds) {
        // The radius is the distance from the center to maxLocation, so a station is kept when it
        // lies inside that circle.
        val radius = distanceBetween(bounds.boundLimit.maxLocation, bounds.center)
        val filtered = ArrayList<StationState>()
        for (station in stations) {
            val location = station.stationInfo
            // Stations lacking a latitude or a longitude never enter filtered, so any bike marker
            // they had is removed below.
            location?.latitude?.let { lat ->
                location.longitude?.let { lng ->
                    val stationLoc = Location(lat, lng)
                    // The comparison is inclusive, so a station exactly at the radius is kept.
                    if (distanceBetween(bounds.center, stationLoc) <= radius) {
                        filtered.add(station)
                    }
                }
            }
        }
        val updates = ArrayList<MarkerElement>()
        val removals = ArrayList<MapElementToBeRemoved>()
        val newBixis = ArrayList<MarkerElement>()
        filtered.forEach { station ->
            val id = MapElements.stationKey(station)
            // For a known key, the marker is rebuilt and replaced in place; if toMapElement
            // returns null, the old marker stays unchanged and, being in filtered, it also
            // survives the removal loop.
            if (markers.any { it.uniqueId == id }) {
                toMapElement(station)?.let { element ->
                    updates.add(element)
                    AppUtils.replaceMatching(markers, element) { it.uniqueId == element.uniqueId }
                }
            } else {
                // For an unknown key, the new marker is added to markers at once, so the next
                // refresh treats it as known.
                toMapElement(station)?.let {
                    newBixis.add(it)
                    markers.add(it)
                }
            }
        }
        // Bixi markers whose station is no longer in range are dropped
        val it = markers.iterator()
        // Deleting through the iterator avoids the ConcurrentModificationException that
        // markers.remove would raise during traversal.
        while (it.hasNext()) {
            val marker = it.next()
            // Only BIXI markers are checked here; transit markers are pruned by fetchMarkers
            // against its own result.
            if (marker.mapElementCategory == MapElementCategory.BIXI) {
                val found = filtered.any { station ->
                    MapElements.stationKey(station) == marker.uniqueId
                }
                if (!found) {
                    removals.add(marker.toRemovalEntry())
                    it.remove()
                }
            }
        }
        // Requests are posted as adds, then the update batch, then removals; each post is skipped
        // when its list is empty.
        postBixiMarkers(newBixis)
        if (updates.isNotEmpty()) markerUpdates.value = UpdateRequest(updates)
        postTransitMarkers(removals)
    }

    suspend fun loadAndShow(bounds: Bounds) {
        // The lists come back already applied to markers; this call only posts them.
        val (newBixis, removals) = fetchMarkers(bounds)
        postBixiMarkers(newBixis)
        postTransitMarkers(removals)
    }

    fun stopKey(stop: ParsedResponse) : String {
        // stopCode is preferred and stopId is used when it is null; with both null, Kotlin string
        // concatenation yields "null" plus the suffix, so such stops share one key. The same
        // function must build keys both for matching and for new markers.
        return (stop.stopCode?:stop.stopId) + "-025b5665"
    }

    /**
     * A marker filter saved (NearbyCollector): the markers shown go, then they are drawn again
     * under it for the screen shown, as on a change of screen (MapStateObserver).
     */
    fun onNearbyReady(filter: MarkerFilter) {
        filterState = filter
        // The removal entries are built before clear(), and the navigation replay below rebuilds
        // every marker under the new filter, because visibility is only set at build time.
        postTransitMarkers(markers.toRemovalEntries())
        markers.clear()
        // When no navigation event has been emitted yet, nothing is reloaded until one arrives.
        mapNavigator.navigator.navigationEvents.value?.let { mapListener.onChanged(it) }
    }

    /**
     * The map's events (MainActivity's observer, kind 4): each new area the camera stops on is
     * kept, and its markers loaded as on a change of screen.
     */
    fun onMapEvent(mapEvent: BaseSpacing) {
        // Non-bound events, and bounds equal to the stored viewport, return early, so an identical
        // camera stop triggers no reload.
        if (mapEvent !is BoundChangeEvent || mapEvent.newBounds == viewport) return
        viewport = mapEvent.newBounds
        mapNavigator.navigator.navigationEvents.value?.let { mapListener.onChanged(it) }
    }

    override fun onCleared() {
        super.onCleared()
        // This undoes the observeForever registration made in init.
        mapNavigator.navigator.navigationEvents.removeObserver(mapListener)
    }

    /**
     * Returns null when the station id, latitude, longitude, status or availabilityPercent is
     * missing, so such stations get no marker.
     */
    private fun toMapElement(station: StationState): MarkerElement? {
        val info = station.stationInfo ?: return null
        val id = info.stationId ?: return null
        val latitude = info.latitude ?: return null
        val longitude = info.longitude ?: return null
        val status = station.status ?: return null
        val fillLevel = status.availabilityPercent ?: return null

        // A null isInstalled counts as not installed and gives the inactive icon whatever the fill
        // level; a null electric count counts as zero.
        val installed = status.isInstalled == true
        val electric = (status.numberElectricVehicle ?: 0L) > 0
        val markerIcon: MarkerIcon = if (!installed) {
            MarkerIcon(
                R.drawable.pin_bixi_innactive,
                R.drawable.pin_bixi_small_innactive
            )
        } else {
            // Lower bounds are exclusive: 0.8 falls in the "95" bucket, exactly 0.95 also gives
            // "95", 0.05 gives "5", and 0.0 or any negative value falls to the "0" icons.
            when {
                fillLevel > 0.95 -> if (electric) MarkerIcon(
                    R.drawable.pin_bixi_100_electric,
                    R.drawable.pin_bixi_small_100_electric
                ) else MarkerIcon(
                    R.drawable.pin_bixi_100,
                    R.drawable.pin_bixi_small_100
                )
                fillLevel > 0.75 -> if (electric) MarkerIcon(
                    R.drawable.pin_bixi_95_electric,
                    R.drawable.pin_bixi_small_95_electric
                ) else MarkerIcon(
                    R.drawable.pin_bixi_95,
                    R.drawable.pin_bixi_small_95
                )
                fillLevel > 0.5 -> if (electric) MarkerIcon(
                    R.drawable.pin_bixi_75_electric,
                    R.drawable.pin_bixi_small_75_electric
                ) else MarkerIcon(
                    R.drawable.pin_bixi_75,
                    R.drawable.pin_bixi_small_75
                )
                fillLevel > 0.25 -> if (electric) MarkerIcon(
                    R.drawable.pin_bixi_50_electric,
                    R.drawable.pin_bixi_small_50_electric
                ) else MarkerIcon(
                    R.drawable.pin_bixi_50,
                    R.drawable.pin_bixi_small_50
                )
                fillLevel > 0.05 -> if (electric) MarkerIcon(
                    R.drawable.pin_bixi_25_electric,
                    R.drawable.pin_bixi_small_25_electric
                ) else MarkerIcon(
                    R.drawable.pin_bixi_25,
                    R.drawable.pin_bixi_small_25
                )
                fillLevel > 0.0 -> if (electric) MarkerIcon(
                    R.drawable.pin_bixi_5_electric,
                    R.drawable.pin_bixi_small_5_electric
                ) else MarkerIcon(
                    R.drawable.pin_bixi_5,
                    R.drawable.pin_bixi_small_5
                )
                else -> if (electric) MarkerIcon(
                    R.drawable.pin_bixi_0_electric,
                    R.drawable.pin_bixi_small_0_electric
                ) else MarkerIcon(
                    R.drawable.pin_bixi_0,
                    R.drawable.pin_bixi_small_0
                )
            }
        }

        // The small icon is the default and the big icon is the selected one; the key comes from
        // MapElements.stationKey, the same key refreshMarkers matches on.
        return MarkerElement(
            uniqueId = MapElements.stationKey(station),
            mapElementCategory = MapElementCategory.BIXI,
            location = Location(latitude, longitude),
            defaultIcon = markerIcon.smallIcon,
            selectedIcon = markerIcon.bigIcon,
            isAlwaysVisible = false,
            isVisible = filterState.bixiEnabled,
            zIndex = 4f,
            clickActions = listOf(
                DisplaySelectedIcon(markerIcon.bigIcon),
                Center(Location(latitude, longitude)),
                GoToCommand(GoToBixiDetail(stationId = id))
            )
        )
    }

    /**
     * Returns the new transit markers and the removal entries, both already applied to markers; on
     * a non-Success result both are empty and markers is left untouched.
     */
    private suspend fun fetchMarkers(bounds: Bounds): Pair<List<MarkerElement>, List<MapElementToBeRemoved>> {
        val newTransits = ArrayList<MarkerElement>()
        var pending: MutableList<MapElementToBeRemoved> = ArrayList()
        // toInt truncates the radius, for example 1234.9 becomes 1234.
        val radius = distanceBetween(bounds.boundLimit.maxLocation, bounds.center).toInt()
        val result = dataService.getNearby(bounds.center, radius)
        when (result) {
            is Success -> {
                val newResult: StopsRoutesResult = result.value as StopsRoutesResult
                // Unknown or null route types fall back to the bus icons.
                fun mapRouteIcon(routeType: Long?): Pair<Int, Int> = when (routeType) {
                    TransportType.TRAIN.id -> R.drawable.ic_marker_train_map to R.drawable.ic_marker_train_selected
                    TransportType.METRO.id -> R.drawable.ic_marker_metro to R.drawable.ic_marker_metro_selected
                    TransportType.BUS.id -> R.drawable.ic_marker_bus to R.drawable.ic_big_marker_bus
                    TransportType.SHUTTLE.id -> R.drawable.ic_marker_shuttle to R.drawable.ic_marker_shuttle_selected
                    TransportType.REM.id -> R.drawable.ic_marker_rem to R.drawable.ic_marker_rem_selected
                    else -> R.drawable.ic_marker_bus to R.drawable.ic_big_marker_bus
                }
                // Entries that are not ParsedResponse are dropped, and they also count as absent
                // in the removal pass.
                val stops = newResult.stopsList.filterIsInstance<ParsedResponse>()
                stops.forEach { stop ->
                    val uniqueId = stopKey(stop)
                    // Stops already on the map are skipped, not rebuilt, so their icon and
                    // visibility stay as first built.
                    if (markers.any { it.uniqueId == uniqueId }) return@forEach
                    // The type comes from the route matching the first route id of the stop; with
                    // no match it is null, which gives the UNKNOWN category, bus icons and
                    // visible.
                    val routeType = newResult.routesList.filterIsInstance<RouteWrapper>().firstOrNull { it.id == stop.routeIds[0] }?.routeType
                    val icons = mapRouteIcon(routeType)
                    val category = when(routeType) {
                        TransportType.TRAIN.id -> MapElementCategory.TRAIN
                        TransportType.METRO.id -> MapElementCategory.METRO
                        TransportType.BUS.id -> MapElementCategory.BUS
                        TransportType.SHUTTLE.id -> MapElementCategory.SHUTTLE
                        TransportType.REM.id -> MapElementCategory.REM
                        else -> MapElementCategory.UNKNOWN
                    }
                    // Unknown types are always visible, whatever the filter.
                    val visibility = when(routeType) {
                        TransportType.TRAIN.id -> filterState.trainEnabled
                        TransportType.METRO.id -> filterState.metroEnabled
                        TransportType.BUS.id -> filterState.busEnabled
                        TransportType.SHUTTLE.id -> filterState.shuttleEnabled
                        TransportType.REM.id -> filterState.remEnabled
                        else -> true
                    }
                    val mapElement = MarkerElement(
                        uniqueId = stopKey(stop),
                        mapElementCategory = category,
                        location = Location(stop.latitude, stop.longitude),
                        defaultIcon = icons.first,
                        selectedIcon = icons.second,
                        isAlwaysVisible = false,
                        isVisible = visibility,
                        zIndex = 4f,
                        clickActions = listOf(
                            DisplaySelectedIcon(icons.second),
                            Center(Location(stop.latitude, stop.longitude)),
                            GoToCommand(GoToNearbyCommand(Location(stop.latitude, stop.longitude)))
                        )
                    )
                    newTransits.add(mapElement)
                    // Adding at once makes a later stop with the same key in this same result hit
                    // the skip above.
                    markers.add(mapElement)
                }
                // Transit markers whose stop is not in the latest result are dropped
                val removals = ArrayList<MapElementToBeRemoved>()
                val iterator = markers.iterator()
                while (iterator.hasNext()) {
                    val marker = iterator.next()
                    // Every category other than BIXI is treated as transit here.
                    if (marker.mapElementCategory != MapElementCategory.BIXI) {
                        val found = stops.any { stop ->
                            stopKey(stop) == marker.uniqueId
                        }
                        if (!found) {
                            removals.add(marker.toRemovalEntry())
                            iterator.remove()
                        }
                    }
                }
                pending = removals.toMutableList()
            }
            else -> {
            }
        }
        return Pair(newTransits, pending)
    }

    fun updateListening(listen: Boolean) {
        val listener = stationListener
        val provider = stationDataProvider
        // Listening needs all three conditions: the listen flag, a route or main screen, and the
        // bike filter on. Calling again after the filter is turned off therefore detaches the
        // listener.
        if (listen && mapNavigator.isRouteOrMainScreen() && filterState.bixiEnabled) {
            provider.refreshRunnable.observeForever(listener)
        } else {
            provider.refreshRunnable.removeObserver(listener)
        }
    }

    fun postBixiMarkers(newBixis: List<MarkerElement>) {
        // An empty list posts nothing, so the current value of markerUpdates is not replaced.
        if (newBixis.isNotEmpty()) markerUpdates.value = AddMapElementsRequest(newBixis)
    }

    /**
     * The list holds removal entries built by `toRemovalEntry`, from both BIXI and
     * transit markers.
     */
    fun postTransitMarkers(pending: List<MapElementToBeRemoved>) {
        // Any list built by toRemovalEntry or toRemovalEntries is accepted, and an empty one is
        // ignored.
        if (pending.isNotEmpty()) markerUpdates.value = RemoveMapElementsRequest(pending)
    }
}
