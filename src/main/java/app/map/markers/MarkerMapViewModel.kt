/*
 * Abstract base view model that turns MapItem data into MarkerElement add and remove requests and
 * posts them on mapUpdates for the map to apply. Camera bounds arrive through mapEventObserver and
 * are stored in cameraState; each change restarts the update job that refreshes the marker source.
 * Construction starts that job and the filter-config collection. Selecting a marker first removes
 * the earlier selected element, then posts the new one. Highlighting posts numbered elements whose
 * titles carry a suffix, and clearHighlights rebuilds that suffix to remove them. Subclasses
 * supply fetchNearby and isNearbyEnabled, which also raises marker priority.
 */
package app.map.markers

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.MutableLiveData
import app.bubble.BubbleView
import app.meltario.MarkerFilter
import app.map.element.AddMapElementsRequest
import app.map.element.GoToFlexDetail
import app.map.element.Bounds
import app.map.element.BoundChangeEvent
import app.map.element.Center
import app.map.element.DisplaySelectedIcon
import app.map.element.GoToCommand
import app.map.element.GoToMeltarioCarDetail
import app.map.element.GoToRalriVioDetail
import app.map.element.MapElementToBeRemoved
import app.map.element.MarkerElement
import app.map.element.NavigationStateHolder
import app.map.element.RemoveMapElementsRequest
import app.map.element.SelectedMarkerRequest
import app.map.element.BaseSpacing
import app.map.element.ZeroOffset
import app.repository.MarkerFilterConfigRepository
import base.BaseViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import quebec.artm.chrono.R
import quebec.artm.chrono.ui.map.MapElementType

abstract class MarkerMapViewModel(
    application: Application,
    internal val markerFilterConfigRepository: MarkerFilterConfigRepository,
    internal val markerDescriptorDataProvider: MapDataSource,
    internal val mapNavigator: NavigationStateHolder
) : BaseViewModel(application) {

    /**
     * Holds the coroutine started by startCollecting; because each start cancels the one before,
     * at most one refresh from this class runs.
     */
    internal var updateJob: Job? = null
    private var pendingUpdate: Job? = null

    /**
     * Written by JobRestartAction, which cancels the previous job before replacing it.
     */
    internal var collectJob: Job? = null
    /**
     * Holds the last bounds from a BoundChangeEvent; it is null until the first one, and
     * refreshIfZoomed treats null as zoom 0.
     */
    internal var cameraState: Bounds? = null
    /**
     * Holds the element posted by showMarker so that clearSelectedMarker can remove it by its
     * uniqueId.
     */
    private var selectedElement: MarkerElement? = null
    @JvmField internal val mapElements = ArrayList<MarkerElement>()
    /** The source's items (MapLayerEmitter kind 1), of which those near the camera are drawn. */
    @JvmField internal var loadedMarkers = emptyList<MapItem>()
    /**
     * Holds the items last passed to highlightMarkers; clearHighlights builds removal ids from
     * them, and createMarkerIcon checks station ids against them.
     */
    private var markers = listOf<MapItem>()
    /**
     * Holds the per-kind switches that createElement reads to decide each element's visibility.
     */
    @JvmField internal var displayOptions = MarkerFilter()

    /**
     * Carries add, remove and selection requests; it is written with setValue, so writers must run
     * on the main thread.
     */
    val mapUpdates = MutableLiveData<Any>()

    /**
     * The observer form of onMapEvent, for attaching to a LiveData of map events.
     */
    val mapEventObserver = Observer<BaseSpacing> { event ->
        onMapEvent(event)
    }

    /**
     * Both the source refresh and the filter-config collection begin here, before any camera
     * bounds are known.
     */
    init {
        startCollecting()
        JobRestartAction(this)()
    }

    // Nearby markers are only fetched from zoom level 16 on, unless nearby mode is enabled
    internal suspend fun refreshIfZoomed(): Boolean {
        // With no bounds yet the zoom counts as 0, so only nearby mode triggers a fetch; at zoom
        // 15.9 without nearby mode this returns false without fetching.
        return if ((cameraState?.zoomLevel ?: 0f) >= 16f || isNearbyEnabled) {
            fetchNearby()
        } else {
            false
        }
    }

    fun cancelUpdateJob() {
        updateJob?.cancel()
        updateJob = null
    }

    /**
     * Cancels any running refresh before launching a new one, so after a quick series of camera
     * moves only the latest refresh keeps running.
     */
    fun startCollecting() {
        cancelUpdateJob()
        updateJob = launch {
            refreshMarkerSource()
        }
    }

    /** MainActivity's name for the source's item collector: each new item list is kept and drawn near the camera. */
    suspend fun collectMarkers() = markerDescriptorDataProvider.load().collect(MapLayerEmitter(this, 1))

    /**
     * refreshIfZoomed returns this result when the gate passes, and false otherwise.
     */
    abstract suspend fun fetchNearby(): Boolean
    /**
     * When true, every element built by createElement is also marked always visible.
     */
    abstract val isNearbyEnabled: Boolean

    /**
     * The earlier selection is removed first, so at most one selected element stays on the map;
     * the add request is posted before the SelectedMarkerRequest that names it.
     */
    fun showMarker(markerDescriptor: MapItem) {
        clearSelectedMarker()
        val markerElement = createElement(markerDescriptor, isSelected = true)
        selectedElement = markerElement
        postElements(listOf(markerElement))
        mapUpdates.setValue(
            SelectedMarkerRequest(markerElement.uniqueId)
        )
    }


    /**
     * Builds a normal marker at zIndex 4, with the small icon as its default and the big icon for
     * selection.
     */
    internal fun createElement(mapItem: MapItem, isSelected: Boolean): MarkerElement {
        val icon = mapItem.getIcon()
        val title = mapItem.getTitle()
        val group = mapItem.primaryCategory
        val position = mapItem.getLocation()
        val defaultIcon = icon.smallIcon
        val selectedIcon = icon.bigIcon
        // Nearby mode or selection makes the marker always visible.
        val highPriority = isNearbyEnabled || isSelected
        // A MapItem of another kind is hidden.
        val visible = when (mapItem) {
            is FlexMarkerDescriptor -> displayOptions.flexEnabled
            is MeltarioStationMarkerDescriptor -> displayOptions.meltarioStationEnabled
            is RalriVioMarkerDescriptor -> displayOptions.ralriVioEnabled
            else -> false
        }

        // filterNotNull drops the click command when createMarkerIcon returns null, for example
        // for an unknown item kind or a station missing a time.
        val features = listOf(
            DisplaySelectedIcon(selectedIcon),
            Center(mapItem.getLocation()),
            createMarkerIcon(mapItem)
        ).filterNotNull()

        return MarkerElement(
            title,
            group,
            position,
            defaultIcon,
            selectedIcon,
            isAlwaysVisible = highPriority,
            isVisible = visible,
            zIndex = 4f,
            clickActions = features
        )
    }

    /**
     * Chooses the command that a click on the marker runs; the highlighted list in markers decides
     * which station command applies.
     */
    private fun createMarkerIcon(mapItem: MapItem): GoToCommand? {
        return when (mapItem) {
            is FlexMarkerDescriptor -> {
                GoToCommand(GoToFlexDetail(mapItem.id))
            }

            is MeltarioStationMarkerDescriptor -> {
                // A station gets the car-detail command only if some highlighted item's
                // id equals its id, and only when both times are set.
                if (markers.any { it.id == mapItem.id }) {
                    val startTime = mapItem.startTime
                    val endTime = mapItem.endTime
                    if (startTime == null || endTime == null) {
                        null
                    } else {
                        GoToCommand(
                            GoToMeltarioCarDetail(
                                mapItem.id,
                                startTime,
                                endTime,
                                mapItem.originLocation
                            )
                        )
                    }
                } else {
                    // A station that is not highlighted gets the ZeroOffset command instead of a
                    // detail command.
                    GoToCommand(ZeroOffset.instance)
                }

            }

            is RalriVioMarkerDescriptor -> {
                GoToCommand(GoToRalriVioDetail(mapItem.id))
            }
            else -> null
        }
    }

    /**
     * Replaces earlier highlights: their removal is posted first, then the new list is kept and
     * its elements are added.
     */
    fun highlightMarkers(markerIds: List<MapItem>) {
        clearHighlights()
        markers = markerIds
        val highlightedMarkers = markerIds.mapIndexed { index, mapItem ->
            val icon = mapItem.getIcon()
            val title = "${mapItem.getTitle()}-HIGHTLIGHTED"
            val group = mapItem.secondaryCategory
            val position = mapItem.getLocation()
            val defaultIcon = icon.smallIcon
            val selectedIcon = icon.bigIcon

            val customIcon: Bitmap? =
                if (index != NO_NUMBER) {
                    val context: Application = getApplication()
                    // The bubble gets the item's priority drawable as background and a text style
                    // chosen by isVisible, and is then rendered off-screen.
                    BubbleView(context).apply {
                        setBubbleBackground(
                            context.getDrawable(
                                mapItem.getPriority()
                            )
                        )
                        val styleRes =
                            if (mapItem.isVisible()) R.style.NearbyIndexTextDark else R.style.NearbyIndexText
                        textView?.setTextAppearance(context, styleRes)
                        // The bubble shows the 1-based position, so the first item reads 1 and the
                        // third reads 3.
                        textView?.text = "${index + 1}"
                    }.run {
                        // An unspecified spec lets the bubble take its natural size, which then
                        // becomes the bitmap size.
                        val measureSpec = View.MeasureSpec.makeMeasureSpec(
                            View.MeasureSpec.UNSPECIFIED,
                            View.MeasureSpec.UNSPECIFIED
                        )
                        container.measure(measureSpec, measureSpec)
                        val width = container.measuredWidth
                        val height = container.measuredHeight
                        // A view must be measured and laid out before draw; without layout its
                        // bounds stay unset and it draws nothing.
                        container.layout(0, 0, width, height)
                        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                        // Clearing to transparent leaves only the bubble's own pixels visible on
                        // the map.
                        bitmap.eraseColor(Color.TRANSPARENT)
                        container.draw(Canvas(bitmap))
                        bitmap
                    }
                } else {
                    null
                }

            val features = listOf(
                DisplaySelectedIcon(selectedIcon),
                Center(mapItem.getLocation()),
                createMarkerIcon(mapItem)
            )

            // Highlighted markers are always shown and sit above normal ones (zIndex 8 against 4),
            // whatever displayOptions say.
            MarkerElement(
                title,
                group,
                position,
                defaultIcon,
                selectedIcon,
                customIcon,
                clickActions = features.filterNotNull(),
                isVisible = true,
                isAlwaysVisible = true,
                zIndex = 8f
            )
        }
        postElements(highlightedMarkers)
    }

    /**
     * An empty list posts nothing, so observers never receive an empty add request.
     */
    internal fun postElements(elements: List<MarkerElement>) {
        if (elements.isEmpty()) return
        mapUpdates.setValue(
            AddMapElementsRequest(elements)
        )
    }

    internal fun postElementUpdates(elements: List<MapElementToBeRemoved>) {
        // The same guard applies to removals, so clearHighlights with no earlier highlights posts
        // nothing.
        if (elements.isEmpty()) return
        mapUpdates.setValue(
            RemoveMapElementsRequest(elements)
        )
    }

    override fun onCleared() {
        super.onCleared()
    }

    /**
     * Only BoundChangeEvent is acted on; every other event is ignored.
     */
    fun onMapEvent(mapEvent: BaseSpacing) {
        when (mapEvent){
            is BoundChangeEvent -> {
                // Identical bounds are ignored so repeated camera events don't launch duplicate
                // fetches. Distinct bounds each start a coroutine that cancels the earlier one.
                if (cameraState == mapEvent.newBounds)
                    return
                cameraState = mapEvent.newBounds
                startCollecting()
            }

            else -> Unit
        }
    }

    private fun clearHighlights() {
        // Each id is rebuilt as the title plus the same suffix that highlightMarkers put into the
        // element's title.
        val markersToBeRemoved = markers.map { marker ->
            MapElementToBeRemoved(
                idToRemove = "${marker.getTitle()}-HIGHTLIGHTED",
                mapElementType = MapElementType.MARKER
            )
        }
        // The list is emptied before the request is posted, so createMarkerIcon stops treating
        // these stations as highlighted.
        markers = emptyList()
        postElementUpdates(markersToBeRemoved)
    }

    fun clearSelectedMarker(){
        // Does nothing when no element is selected; otherwise it removes the selected element by
        // its uniqueId and forgets it.
        selectedElement?.let {
            val entry = MapElementToBeRemoved(it.uniqueId, MapElementType.MARKER)
            postElementUpdates(listOf(entry))
            selectedElement = null
        }
    }

    companion object {
        /**
         * The index value that means an item gets no numbered bubble.
         */
        private const val NO_NUMBER = -1
    }
}
