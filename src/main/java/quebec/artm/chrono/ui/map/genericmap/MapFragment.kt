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

import geo.ApplicationScopeHolder

import app.injection.ViewModelFactory

import app.map.element.BaseToggleCommand
import app.map.element.MarkerDataModel
import app.map.element.PolylineDataModel

import java.util.HashMap

import javax.inject.Inject

import kotlin.math.sqrt

import tf.b_2
import tf.c_2
import tf.d_2
import tf.e_2
import tf.f_2
import tf.g_2
import tf.j_2
import tf.l_2
import tf.m_2
import tf.r_2
import tf.s_2
import tf.t_2
import tf.u_2
import tf.v_2

import vf.i_2
import vf.q_2

/**
 * Camera moves and listener registration are gated on isReady, which needs both mapReady and
 * viewReady to be true.
 */
class MapFragment : l_2(), j_2, c_2, f_2, d_2, b_2, e_2, g_2 {

    private var mapReady: Boolean = false
    private var viewReady: Boolean = false
    private val markers = HashMap<Any, Any>()
    private val polylines = HashMap<Any, Any>()
    private val circles = HashMap<Any, Any>()

    private lateinit var googleMap: GoogleMap
    private lateinit var mapViewModel: MapViewModel

    @Inject
    lateinit var mViewModelFactory: ViewModelFactory
    @Inject
    lateinit var markerFactory: MarkerIconCache

    companion object {
        const val defaultValue = 0

        @JvmStatic
        fun animateToVisibleCenter(mapFragment: MapFragment, mapViewModel: BaseToggleCommand) {
            // Takes points at bearings 225 and 45 from the camera target, the south-west and
            // north-east corners, and fits the camera to them with padding 50.
            val center = mapFragment.googleMap.g().o().e.b()
            val x = sqrt(2.0) * 0.0f
            val visibleLeft = ik.f_2.a(center, x, 225.0)
            val visibleRight = ik.f_2.a(center, x, 45.0)
            val builder = com.google.android.gms.maps.model.LatLngBounds.Builder()
            builder.include(visibleLeft)
            builder.include(visibleRight)
            val latLngBounds = builder.build()
            // The bounds are built either way, but the camera moves only when ready.
            if (mapFragment.isReady()) {
                mapFragment.googleMap.j(com.google.android.gms.maps.CameraUpdateFactory.newLatLngBounds(latLngBounds, 50))
            }
        }
    }

    /**
     * A null padding becomes 50. A call made before the map is ready is dropped, not queued.
     */
    fun animateToBounds(latLngBounds: LatLngBounds, padding: Int? = null) {
        val padding = padding ?: 50
        if(isReady())
            googleMap.b(com.google.android.gms.maps.CameraUpdateFactory.newLatLngBounds(latLngBounds, padding))
    }

    fun animateToPoints(points: MutableList<LatLng>, padding: Int? = null) {
        val builder = com.google.android.gms.maps.model.LatLngBounds.Builder()
        // A single point gives bounds with no area, so the camera centres on it at zoom 16
        // instead. An empty list leaves the camera unchanged.
        if (points.size == 1) {
            if(isReady())
                googleMap.b(com.google.android.gms.maps.CameraUpdateFactory.newLatLngZoom(ApplicationScopeHolder.toLatLng(ApplicationScopeHolder.toLocation(points[0])),
                        16f))
        } else if (points.isNotEmpty()) {
            for (point in points) {
                builder.include(point)
            }

            animateToBounds(builder.build(), padding)
        }
    }

    /**
     * Does nothing unless isReady. A RemoteException from any delegate call is rethrown unchecked
     * as RuntimeRemoteException.
     */
    fun registerMapListeners() {
        if (isReady()) {
            // Each listener is handed to the map delegate under its own transaction code
            try {
                val delegate = googleMap.b as uf.j_2
                val listener = u_2(this)
                val parcel = delegate.Q2()
                of.g_2.d(parcel, listener)
                delegate.o4(parcel, 99)
            } catch (e: RemoteException) {
                throw RuntimeRemoteException(e)
            }
            try {
                val delegate = googleMap.b as uf.j_2
                val listener = v_2(this)
                val parcel = delegate.Q2()
                of.g_2.d(parcel, listener)
                delegate.o4(parcel, 28)
            } catch (e: RemoteException) {
                throw RuntimeRemoteException(e)
            }
            try {
                val delegate = googleMap.b as uf.j_2
                val listener = s_2(this)
                val parcel = delegate.Q2()
                of.g_2.d(parcel, listener)
                delegate.o4(parcel, 96)
            } catch (e: RemoteException) {
                throw RuntimeRemoteException(e)
            }
            try {
                val delegate = googleMap.b as uf.j_2
                val listener = r_2(this)
                val parcel = delegate.Q2()
                of.g_2.d(parcel, listener)
                delegate.o4(parcel, 89)
            } catch (e: RemoteException) {
                throw RuntimeRemoteException(e)
            }
            try {
                val delegate = googleMap.b as uf.j_2
                val listener = m_2(this)
                val parcel = delegate.Q2()
                of.g_2.d(parcel, listener)
                delegate.o4(parcel, 30)
            } catch (e: RemoteException) {
                throw RuntimeRemoteException(e)
            }
            try {
                val delegate = googleMap.b as uf.j_2
                val listener = t_2(this)
                val parcel = delegate.Q2()
                of.g_2.d(parcel, listener)
                delegate.o4(parcel, 97)
            } catch (e: RemoteException) {
                throw RuntimeRemoteException(e)
            }

            jf.e_2.Q(this).d(MapStateObserver(this, null))

            enableMyLocation()
        }
    }

    /**
     * When highlightIcon is set it is used, and markerFactory is not called for the resource icon.
     */
    fun createIcon(markerDataModel: MarkerDataModel) =
        if (markerDataModel.highlightIcon != null)
            vf.c_2.a(markerDataModel.highlightIcon!!)
        else
            markerFactory.getIcon(requireContext(), markerDataModel.iconRes, markerDataModel.iconRatio)

    private fun enableMyLocation() {
        // My-location is switched on only when jf.e_2.U passes for the activity. The flag is
        // written as int 1, the Parcel form of true.
        if (jf.e_2.U(requireActivity())) {
            try {
                val delegate = googleMap.b as uf.j_2
                val parcel = delegate.Q2()
                parcel.writeInt(1)
                delegate.o4(parcel, 22)
            } catch (e: RemoteException) {
                throw RuntimeRemoteException(e)
            }
        }
    }

    /**
     * Unlike the camera moves, this is not gated on isReady. Before googleMap is assigned, the
     * lateinit access throws.
     */
    fun getZoom(): Float {
        val position: CameraPosition
        try {
            val delegate = googleMap.b as uf.j_2
            val parcel = delegate.s0(delegate.Q2(), 1)
            position = of.g_2.a(parcel, CameraPosition.CREATOR)
            // The reply parcel is recycled only after the camera position has been decoded from
            // it.
            parcel.recycle()
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
        return position.b
    }

    /**
     * mapViewModel is assigned in onActivityCreated. Calling this earlier throws an uninitialized
     * lateinit error.
     */
    fun getMapViewModel(): MapViewModel {
        return mapViewModel
    }

    fun isReady() = mapReady && viewReady

    /**
     * Attaches start and end cap icons to a polyline that is already drawn. Icons are fetched at
     * ratio 1. A null cap resource leaves that end unchanged.
     */
    fun addMarker(polyline: q_2, polylineDataModel: PolylineDataModel) {
        val startCap = polylineDataModel.startCap?.let { markerFactory.getIcon(requireContext(), it, 1f) }
        val endCap = polylineDataModel.endCap?.let { markerFactory.getIcon(requireContext(), it, 1f) }
        val polylineDelegate = polyline.a
        if (startCap != null) {
            val cap = i_2(startCap, MapUtils.defaultZoom)
            try {
                val delegate = polylineDelegate as of.d_2
                val parcel = delegate.Q2()
                of.g_2.c(parcel, cap)
                delegate.o4(parcel, 19)
            } catch (e: RemoteException) {
                throw RuntimeRemoteException(e)
            }
        }
        if (endCap != null) {
            val cap = i_2(endCap, MapUtils.defaultZoom)
            try {
                val delegate = polylineDelegate as of.d_2
                val parcel = delegate.Q2()
                of.g_2.c(parcel, cap)
                delegate.o4(parcel, 21)
            } catch (e: RemoteException) {
                throw RuntimeRemoteException(e)
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val viewModelProvider = androidx.lifecycle.ViewModelProvider(requireActivity(), mViewModelFactory)
        mapViewModel = viewModelProvider.get(MapViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must run before anything reads markerFactory or mViewModelFactory.
        AndroidSupportInjection.inject(this)
        // Registers this fragment for the map callback, or queues it until the map delegate exists
        ze.r_2.e("getMapAsync must be called on the main thread.")
        val mapDelegateHolder = a
        val mapDelegate = mapDelegateHolder.a
        if (mapDelegate != null) {
            mapDelegate.a(this)
        } else {
            mapDelegateHolder.h.add(this)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // viewReady is set only by this layout listener, so one layout pass must happen before the
        // map listeners can register.
        view.viewTreeObserver?.addOnGlobalLayoutListener(globalLayoutListener)
    }

    private val globalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        viewReady = true
        if (isReady())
            registerMapListeners()
    }

    private var zoomLevel: Float = -1f
}
