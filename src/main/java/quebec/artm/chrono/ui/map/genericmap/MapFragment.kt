/*
 * Hosts a Google map that draws markers, circles and polylines from commands sent by a shared
 * MapViewModel, and reports camera and click events back to it. Setup waits for two signals:
 * onMapReady supplies the map, and the first global layout pass marks the view as laid out.
 * Whichever of the two arrives second registers the listeners and starts MapStateObserver, which
 * feeds handleMapCommand. Drawn elements are kept in three id-keyed registries, one per element
 * type, so that later update, remove and bound-on-element commands can find them. Camera idles
 * become BoundChangeEvent values and map clicks become MapClickEvent values on the view model's
 * loadingState, while marker and circle clicks run the element's actions by id.
 */
package quebec.artm.chrono.ui.map.genericmap

import android.os.Bundle
import android.os.RemoteException
import android.view.View
import android.view.ViewTreeObserver

import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.RuntimeRemoteException

import dagger.android.support.AndroidSupportInjection

import com.google.android.gms.maps.GoogleMap

import app.location.toLatLng
import app.location.toLocation

import app.injection.ViewModelFactory

import app.db.ext.hasLocationPermission
import app.map.element.AddMapElementsCommand
import app.map.element.BaseCommand
import app.map.element.BaseToggleCommand
import app.map.element.BoundLimit
import app.map.element.BoundOnElementCommand
import app.map.element.CenterAndZoomCommand
import app.map.element.CenterCommand
import app.map.element.CircleDataModel
import app.map.element.ClearSelection
import app.map.element.MapAction
import app.map.element.MapClickEvent
import app.map.element.MarkerDataModel
import app.map.element.NewBoundLimitCommand
import app.map.element.PaddingCommand
import app.map.element.PolylineDataModel
import app.map.element.RemoveElementsCommand
import app.map.element.UpdateCommand
import app.map.element.BoundChangeEvent
import app.map.element.Bounds
import app.map.viewmodel.MapStateObserver
import app.map.viewmodel.MapUtils
import app.map.viewmodel.MapViewModel
import app.map.viewmodel.MarkerIconCache
import app.flags.LocationDefaults
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.Circle
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.PolylineOptions
import com.google.maps.android.SphericalUtil
import quebec.artm.chrono.R
import quebec.artm.chrono.ui.map.MapElementType
import quebec.artm.chrono.ui.map.PolylineStyle

import java.util.HashMap

import javax.inject.Inject

import kotlin.math.pow
import kotlin.math.sqrt

import com.google.android.gms.maps.model.CustomCap
import com.google.android.gms.maps.model.Polyline

/**
 * The fragment registers itself as the map's ready, camera-idle, marker-click, map-click and
 * circle-click listener, so every map callback lands in this class.
 */
class MapFragment : SupportMapFragment(), OnMapReadyCallback, GoogleMap.OnCameraIdleListener,
    GoogleMap.OnMarkerClickListener, GoogleMap.OnMapClickListener, GoogleMap.OnCircleClickListener {

    /**
     * Set once onMapReady runs; together with viewReady it gates camera moves and listener
     * registration through isReady.
     */
    private var mapReady: Boolean = false
    /**
     * Set on the first global layout pass, because newLatLngBounds camera updates need a map view
     * that has already been laid out.
     */
    private var viewReady: Boolean = false
    /**
     * Maps an element id to its drawn Marker. addElement fills it, updateElement and
     * BoundOnElementCommand read it, and removals and ClearSelection empty it. The polyline and
     * circle registries below hold their handles the same way.
     */
    private val markers = HashMap<Any, Any>()
    private val polylines = HashMap<Any, Any>()
    private val circles = HashMap<Any, Any>()

    /**
     * Assigned in onMapReady; reading it earlier throws UninitializedPropertyAccessException,
     * which is why camera calls check isReady first.
     */
    private lateinit var googleMap: GoogleMap
    /**
     * Assigned in onActivityCreated from the activity's ViewModelProvider, so it is the same
     * instance that other users of that activity's provider receive.
     */
    private lateinit var mapViewModel: MapViewModel

    @Inject
    lateinit var mViewModelFactory: ViewModelFactory
    @Inject
    lateinit var markerFactory: MarkerIconCache

    companion object {
        const val defaultValue = 0

        @JvmStatic
        fun animateToVisibleCenter(mapFragment: MapFragment, mapViewModel: BaseToggleCommand) {
            val center = mapFragment.googleMap.projection.visibleRegion.latLngBounds.center
            val x = sqrt(2.0) * 0.0f
            val visibleLeft = SphericalUtil.computeOffset(center, x, 225.0)
            val visibleRight = SphericalUtil.computeOffset(center, x, 45.0)
            val builder = com.google.android.gms.maps.model.LatLngBounds.Builder()
            builder.include(visibleLeft)
            builder.include(visibleRight)
            val latLngBounds = builder.build()
            if (mapFragment.isReady()) {
                mapFragment.googleMap.moveCamera(com.google.android.gms.maps.CameraUpdateFactory.newLatLngBounds(latLngBounds, 50))
            }
        }
    }

    /**
     * Fits the bounds into the map with the given padding in pixels, or 50 px when none is given;
     * nothing happens before isReady is true.
     */
    fun animateToBounds(latLngBounds: LatLngBounds, padding: Int? = null) {
        val padding = padding ?: 50
        if(isReady())
            googleMap.animateCamera(com.google.android.gms.maps.CameraUpdateFactory.newLatLngBounds(latLngBounds, padding))
    }

    /**
     * A single point is centred at zoom 16. Two or more points are fitted through animateToBounds,
     * so two stops give their enclosing box plus 50 px of padding by default. An empty list leaves
     * the camera where it is.
     */
    fun animateToPoints(points: MutableList<LatLng>, padding: Int? = null) {
        val builder = com.google.android.gms.maps.model.LatLngBounds.Builder()
        if (points.size == 1) {
            if(isReady())
                googleMap.animateCamera(com.google.android.gms.maps.CameraUpdateFactory.newLatLngZoom(points[0].toLocation().toLatLng(),
                        16f))
        } else if (points.isNotEmpty()) {
            for (point in points) {
                builder.include(point)
            }

            animateToBounds(builder.build(), padding)
        }
    }

    /**
     * Does its work only once both ready flags are set. It is called from onMapReady and from the
     * first layout pass, so whichever of the two comes second does the registration.
     */
    fun registerMapListeners() {
        if (isReady()) {
            googleMap.setOnCameraIdleListener(this)
            googleMap.setOnMarkerClickListener(this)
            googleMap.setOnMapClickListener(this)
            googleMap.setOnCircleClickListener(this)

            // Collection suspends while the fragment is below STARTED and resumes when it is
            // started again, so map commands are not drawn while the fragment is in the
            // background.
            lifecycleScope.launchWhenStarted { MapStateObserver.collect(this@MapFragment) }

            enableMyLocation()
        }
    }

    /**
     * A highlighted bitmap, when set, takes precedence over the cached icon, which is looked up by
     * icon and iconRatio.
     */
    fun createIcon(markerDataModel: MarkerDataModel) =
        if (markerDataModel.highLightedIcon != null)
            com.google.android.gms.maps.model.BitmapDescriptorFactory.fromBitmap(markerDataModel.highLightedIcon!!)
        else
            markerFactory.getMarkerDescriptor(requireContext(), markerDataModel.icon, markerDataModel.iconRatio)

    /**
     * Enabling the my-location layer without location permission throws a SecurityException, hence
     * the check; the built-in my-location button stays off, as set in onMapReady.
     */
    private fun enableMyLocation() {
        if (hasLocationPermission(requireActivity())) {
            googleMap.isMyLocationEnabled = true
        }
    }

    /**
     * Returns the current camera zoom. Circle radius, circle stroke and marker visibility all read
     * it at the moment they are drawn.
     */
    fun getZoom(): Float {
        val position: CameraPosition = googleMap.cameraPosition
        return position.zoom
    }

    fun getMapViewModel(): MapViewModel {
        return mapViewModel
    }

    /**
     * True only after both onMapReady and the first layout pass have run.
     */
    fun isReady() = mapReady && viewReady

    /**
     * Sets the polyline's start and end caps from the model's cap icons at ratio 1, using
     * MapUtils.defaultZoom as the cap's reference width. A null cap leaves the polyline's current
     * cap unchanged, and this also holds when updateElement calls this method again.
     */
    fun addMarker(polyline: Polyline, polylineDataModel: PolylineDataModel) {
        val startCap = polylineDataModel.startCap?.let { markerFactory.getMarkerDescriptor(requireContext(), it, 1f) }
        val endCap = polylineDataModel.endCap?.let { markerFactory.getMarkerDescriptor(requireContext(), it, 1f) }
        if (startCap != null) {
            val cap = CustomCap(startCap, MapUtils.defaultZoom)
            polyline.startCap = cap
        }
        if (endCap != null) {
            val cap = CustomCap(endCap, MapUtils.defaultZoom)
            polyline.endCap = cap
        }
    }

    /**
     * Runs after onCreate has done the injection, so mViewModelFactory is already set; calling
     * getMapViewModel before this point throws, because mapViewModel is lateinit.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val viewModelProvider = androidx.lifecycle.ViewModelProvider(requireActivity(), mViewModelFactory)
        mapViewModel = viewModelProvider.get(MapViewModel::class.java)
    }

    /**
     * Injection comes first so that markerFactory and mViewModelFactory are set before any map
     * callback can use them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidSupportInjection.inject(this)
        // Registers this fragment for the map callback, or queues it until the map delegate exists
        getMapAsync(this)
    }

    /**
     * The listener stays attached after the first pass; its viewReady check turns every later pass
     * into a no-op.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.viewTreeObserver?.addOnGlobalLayoutListener(globalLayoutListener)
    }

    private val globalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        // Only the first layout pass counts: registering again would start another collector.
        if (viewReady) return@OnGlobalLayoutListener
        viewReady = true
        if (isReady())
            registerMapListeners()
    }

    private var zoomLevel: Float = -1f

    /**
     * Styles the map from R.raw.style_json and turns off the compass, indoor level picker,
     * toolbar, my-location button and buildings. It also reserves 300 px of padding at the top and
     * bottom until a PaddingCommand replaces it.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        mapReady = true
        this.googleMap = googleMap
        googleMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(requireContext(), R.raw.style_json))
        googleMap.uiSettings.isCompassEnabled = false
        googleMap.uiSettings.isIndoorLevelPickerEnabled = false
        googleMap.uiSettings.isMapToolbarEnabled = false
        googleMap.uiSettings.isMyLocationButtonEnabled = false
        googleMap.isBuildingsEnabled = false
        googleMap.setIndoorEnabled(false)
        googleMap.setPadding(0, 300, 0, 300)
        // Starts at the default location at zoom 16, with no animation.
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(LocationDefaults.defaultLocation.toLatLng(), 16f))
        // Registered last because the handlers read googleMap, which is only assigned above.
        registerMapListeners()
    }

    /**
     * The bounding box of the four visible corners (min then max, so south-west stays at or below
     * north-east even when the map is rotated), with its centre and the zoom.
     */
    override fun onCameraIdle() {
        val visibleRegion = googleMap.projection.visibleRegion
        val corners = listOf(visibleRegion.nearLeft, visibleRegion.nearRight, visibleRegion.farLeft, visibleRegion.farRight)
        // Example: corner latitudes 45.49, 45.51, 45.50 and 45.52 give a south edge of 45.49 and a
        // north edge of 45.52; longitudes are handled the same way.
        val location = LatLngBounds(
            LatLng(corners.minOf { it.latitude }, corners.minOf { it.longitude }),
            LatLng(corners.maxOf { it.latitude }, corners.maxOf { it.longitude })
        )
        mapViewModel.loadingState.setValue(
            BoundChangeEvent(
                Bounds(
                    BoundLimit(location.southwest.toLocation(), location.northeast.toLocation()),
                    location.center.toLocation(),
                    getZoom()
                )
            )
        )
    }

    /** Always reports the click as consumed. Every marker's tag is its MarkerDataModel. */
    override fun onMarkerClick(marker: Marker): Boolean {
        // The cast throws ClassCastException for a marker whose tag is not a MarkerDataModel;
        // addElement sets that tag on every marker it adds.
        mapViewModel.runElementActions((marker.tag as MarkerDataModel).id)
        return true
    }

    override fun onMapClick(latLng: LatLng) {
        mapViewModel.loadingState.setValue(MapClickEvent(latLng.toLocation()))
    }

    /** Every circle's tag is its CircleDataModel. */
    override fun onCircleClick(circle: Circle) {
        // Circles are added as clickable, so a tap on a route stop arrives here and runs that
        // element's actions by id.
        mapViewModel.runElementActions((circle.tag as CircleDataModel).id)
    }

    /**
     * Draws the view model's map commands. Elements are kept by id, per type (a route stop circle
     * and its cap share one id). Camera moves are dropped, not queued, while the map isn't ready.
     */
    fun handleMapCommand(command: BaseCommand) {
        // PaddingCommand replaces the padding set in onMapReady and adds 55 px at the bottom. For
        // example, topPadding 100 and bottomPadding 200 give 100 px at the top and 255 px at the
        // bottom.
        when (command) {
            is AddMapElementsCommand -> command.mapElementDataModels.forEach { addElement(it) }
            is UpdateCommand -> command.mapElementDataModels.forEach { updateElement(it) }
            is RemoveElementsCommand -> command.elementToRemoveToBeRemoved.forEach {
                // The element type picks the registry, so a removal affects only that type: a
                // circle and a marker that share an id are removed separately.
                val registry = when (it.mapElementType) {
                    MapElementType.MARKER -> markers
                    MapElementType.CIRCLE -> circles
                    MapElementType.POLYLINE -> polylines
                }
                // An id that was never added, or has already been removed, returns null and
                // matches no branch, so the removal does nothing.
                when (val element = registry.remove(it.idToRemove)) {
                    is Marker -> element.remove()
                    is Circle -> element.remove()
                    is Polyline -> element.remove()
                }
            }
            is ClearSelection -> {
                // clear() removes everything drawn on the map, so all three registries are emptied
                // as well, which keeps later updates and removals from finding stale handles.
                googleMap.clear()
                markers.clear()
                circles.clear()
                polylines.clear()
            }
            is CenterAndZoomCommand -> if (isReady()) {
                googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(command.location.toLatLng(), command.zoomLevel))
            }
            is CenterCommand -> if (isReady()) {
                googleMap.animateCamera(CameraUpdateFactory.newLatLng(command.location.toLatLng()))
            }
            is NewBoundLimitCommand -> animateToBounds(
                LatLngBounds(command.bounds.minLocation.toLatLng(), command.bounds.maxLocation.toLatLng())
            )
            is PaddingCommand -> googleMap.setPadding(0, command.topPadding, 0, command.bottomPadding + 55)
            // Markers and circles give one point each, polylines every vertex.
            is BoundOnElementCommand -> animateToPoints(
                when (command.elementType) {
                    // Example: with no markers stored the list is empty and animateToPoints leaves
                    // the camera alone; with exactly one marker the camera centres on it at zoom
                    // 16.
                    MapElementType.MARKER -> markers.values.map { (it as Marker).position }
                    MapElementType.CIRCLE -> circles.values.map { (it as Circle).center }
                    // Each polyline contributes all of its vertices, so a route is fitted from end
                    // to end.
                    MapElementType.POLYLINE -> polylines.values.flatMap { (it as Polyline).points }
                }.toMutableList(),
                command.padding
            )
            else -> Unit
        }
    }

    // A marker shows when it is always visible, or from zoom 16 when it is visible; this is
    // evaluated when it is added or updated.
    private fun markerVisible(marker: MarkerDataModel) = (getZoom() >= 16.0f && marker.isVisible) || marker.isAlwaysVisible

    // Route stop circles keep about the same size on screen: the radius follows the zoom.
    private fun circleRadius() = 10.0 * 2.0.pow(16.0 - getZoom())

    // No stroke below zoom 14.5.
    private fun circleStroke() = if (getZoom() < 14.5f) 0.0f else 5.0f

    /**
     * FULL falls through to null, which draws a solid line.
     */
    private fun pattern(style: PolylineStyle) = when (style) {
        PolylineStyle.DASH -> MapUtils.dashPattern
        PolylineStyle.DOTED -> MapUtils.dotPattern
        else -> null
    }

    /**
     * Each branch draws the element, stores the data model as the drawn object's tag for click
     * handling, and keeps the handle under element.id. Any MapAction other than the three data
     * models is ignored.
     */
    private fun addElement(element: MapAction) {
        when (element) {
            is MarkerDataModel -> {
                // The icon is centred horizontally, while the model's anchor.y sets the vertical
                // anchor point.
                val marker = googleMap.addMarker(
                    MarkerOptions()
                        .position(element.location.toLatLng())
                        .anchor(0.5f, element.anchor.y)
                        .rotation(element.rotation)
                        .flat(element.isFlat)
                        .visible(markerVisible(element))
                        .icon(createIcon(element))
                        .zIndex(element.zIndex)
                )
                marker.tag = element
                // Adding an id already present replaces the stored handle.
                markers[element.id] = marker
            }
            is CircleDataModel -> {
                // Radius and stroke come from the zoom at the time of drawing. They are recomputed
                // only when an UpdateCommand reaches the circle, not when the camera moves.
                val circle = googleMap.addCircle(
                    CircleOptions()
                        .center(element.location.toLatLng())
                        .clickable(true)
                        .radius(circleRadius())
                        .strokeColor(element.strokeColor)
                        .fillColor(element.fillColor)
                        .strokeWidth(circleStroke())
                        .zIndex(element.zIndex)
                )
                circle.tag = element
                circles[element.id] = circle
            }
            is PolylineDataModel -> {
                val polyline = googleMap.addPolyline(
                    PolylineOptions()
                        .color(element.color)
                        .pattern(pattern(element.style))
                        .addAll(element.points.map { it.toLatLng() })
                        .zIndex(element.zIndex)
                )
                polyline.tag = element
                // Caps are set on the drawn Polyline object, so this call has to come after
                // addPolyline.
                addMarker(polyline, element)
                polylines[element.id] = polyline
            }
        }
    }

    // Updates touch only elements added earlier; unknown ids are skipped.
    private fun updateElement(element: MapAction) {
        when (element) {
            is MarkerDataModel -> (markers[element.id] as Marker?)?.apply {
                position = element.location.toLatLng()
                isVisible = markerVisible(element)
                // The icon is rebuilt on each update, so switching highLightedIcon on or off takes
                // effect here.
                setIcon(createIcon(element))
                isFlat = element.isFlat
                rotation = element.rotation
                setAnchor(0.5f, element.anchor.y)
                zIndex = element.zIndex
            }
            is CircleDataModel -> (circles[element.id] as Circle?)?.apply {
                center = element.location.toLatLng()
                // Example: 10 × 2^(16 − zoom) gives 10 m at zoom 16, 20 m at zoom 15 and 5 m at
                // zoom 17.
                radius = circleRadius()
                strokeColor = element.strokeColor
                fillColor = element.fillColor
                strokeWidth = circleStroke()
                zIndex = element.zIndex
            }
            is PolylineDataModel -> (polylines[element.id] as Polyline?)?.let { polyline ->
                polyline.color = element.color
                polyline.pattern = pattern(element.style)
                // The whole vertex list is replaced, not merged with the old one.
                polyline.points = element.points.map { it.toLatLng() }
                // Cap icons are applied again; a null cap keeps whichever cap was drawn before.
                addMarker(polyline, element)
            }
        }
    }
}
