/*
 * Shows the stops of one transit line for a chosen direction in a list and draws that line's shape
 * on a map shared across the activity. onCreate starts the last-location request, gets an
 * activity-scoped map view model and a fragment-scoped positions view model, and sets the selected
 * direction from the arguments. onActivityCreated then launches the direction load, and
 * onViewCreated attaches observers to the view model's live data. onDirectionSelected tints the
 * header, fills the list through showStops and sends map requests when the shape changes. onStart
 * and onStop switch realtime updates on and off.
 */
package quebec.artm.chrono.ui.route

import android.content.Context
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import base.ErrorHandlingFragment
import androidx.databinding.DataBindingUtil
import chrono.artm.quebec.chronoutils.common.location.Location as ChronoLocation
import utils.ColorHelper as ContextColors
import app.map.element.BoundOnElementOnMapRequest
import app.map.element.HideIcon
import app.map.element.MapElements
import app.injection.ViewModelFactory
import javax.inject.Inject
import base.ShowMissingScheduleData
import app.ui.binding.StopDetailBinding as FragmentRouteBinding
import app.chrono.support.DisruptionInfoProvider
import app.chrono.support.TripKeys as MapKeys
import location.LocationProvider
import app.map.viewmodel.MapViewModel
import app.navigation5.MainNavigator
import app.positions.RouteStopClick
import app.positions.loadDirections
import app.meltario.station.FunctionObserver
import app.positions.PositionsViewModel
import app.positions.RouteClickListener
import app.positions.RouteFragmentArgs
import app.positions.RouteObserver
import app.positions.RouteScrollListener
import app.positions.RouteTouchListener
import quebec.artm.chrono.R
import quebec.artm.chrono.data.DirectionType
import chrono.artm.quebec.chronoapiclient.data.rest.response.PositionResponse
import quebec.artm.chrono.ui.map.MapElementType
import app.schedule2.RouteInfo as RouteData
import app.schedule2.StopData
import app.schedule.TransitListAdapter
import app.review.prompt.ScrollEventHolder
import com.google.android.material.tabs.TabLayout
import tabs.DirectionTabListener
import utils.ColorHelper
import colors.ColorResolver as ColorParser
import androidx.lifecycle.ViewModelProvider
import app.schedule2.value
import app.map.element.isDifferent
import kotlinx.coroutines.launch

class RouteFragment : ErrorHandlingFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so the `!!` uses in showStops and
     * onDirectionSelected are valid only while the view exists.
     */
    var binding : FragmentRouteBinding? = null

    @Inject
    lateinit var navigator: MainNavigator

    @Inject
    lateinit var mViewModelFactory: ViewModelFactory

    /**
     * Injected map read under the key "RouteFragment"; the stored int is used as an adapter
     * position to scroll to in both onCreateView and showStops.
     */
    @Inject
    lateinit var mFragmentScrollPos: HashMap<String, Int>

    @Inject
    lateinit var scrollerEvent: ScrollEventHolder

    @Inject
    lateinit var disruptionsHelper: DisruptionInfoProvider

    @Inject
    lateinit var mLocationProvider: LocationProvider
    /** The device's last known location, asked for when the screen is created (null until it answers). */
    var mLastLocation: kotlinx.coroutines.CompletableDeferred<ChronoLocation?>? = null
    /**
     * Fragment-scoped and assigned in onCreate; onCreateView, onActivityCreated, onViewCreated and
     * getRouteColor all read it, so none may run before onCreate.
     */
    lateinit var mRouteViewModel: PositionsViewModel
    /**
     * Obtained from the activity's ViewModelProvider, so map requests sent here go to a model that
     * outlives this fragment's view.
     */
    lateinit var mapViewmodel: MapViewModel

    var adapter : TransitListAdapter? = null
    var mIsFirstLoad = false
    var mDirectionType: DirectionType? = null
    /**
     * Holds the shapes last sent to the map, so onDirectionSelected can skip a redraw when the new
     * shapes match.
     */
    var mCurrentRouteList: ArrayList<*>? = null


    var mStops = listOf<PositionResponse>()
    /**
     * Kept so that showStops can remove the listener it added on an earlier call before adding a
     * new one; otherwise each call would stack another listener.
     */
    private var mStopsScrollListener: RouteScrollListener? = null
    /**
     * Created once per fragment and reused in onViewCreated as the observer of positionsLiveData.
     */
    val mRouteDataObserver = RouteObserver(this, 5)
    val mDirectionClickListener = RouteStopClick(this, 1)
    val mDirectionObserver = DirectionTabListener(this, 2)

    companion object {
        const val DEFAULT_POSITION = 0

        @JvmStatic
        fun getRouteColor(fragment: RouteFragment): Int {
            return ColorParser.resolveColor(
                fragment.requireContext(),
                fragment.mRouteViewModel.selectedLine.value?.color ?: "00C4BE"
            )
        }

        @JvmStatic
        fun onDirectionSelected(fragment: RouteFragment, v: DirectionType) {
            if (fragment.mRouteViewModel.selectedLine.value != null) {
                val routeData = fragment.mRouteViewModel.selectedLine.value as RouteData
                val color = getRouteColor(fragment)
                fragment.binding!!.secondaryIcon.setImageResource(routeData.routeType.resIconBackground)
                fragment.binding!!.root.findViewById<View>(R.id.header).background?.setColorFilter(color, PorterDuff.Mode.SRC_ATOP)
                fragment.mRouteViewModel.directionLists.value?.let { map ->
                    map[v]?.let { stops ->
                        val lastLocation = fragment.mLastLocation?.run { if (isCompleted) getCompleted() else null }
                        if (lastLocation == null) {
                            fragment.showStops(stops)
                        } else {
                            // Runs before showStops, which scrolls to every stop whose nearBy flag
                            // is true.
                            fragment.mRouteViewModel.updateNearbyStop(
                                stops,
                                ChronoLocation(lastLocation.latitude, lastLocation.longitude)
                            )
                            fragment.showStops(stops)
                        }
                        // The `!!` requires selectedDirection to be set, which onCreate does from
                        // the fragment arguments.
                        val mapKey = MapKeys.cacheKey(
                            color,
                            routeData.id,
                            fragment.mRouteViewModel.selectedDirection.value!!
                        )
                        val shapes = fragment.mRouteViewModel.positionsByDirection.value?.let { it[v] as ArrayList<List<*>>? }
                        // Only redraw the line when its shape changed.
                        if (shapes != null && shapes.isDifferent(fragment.mCurrentRouteList as ArrayList<List<*>>?)) {
                            fragment.mCurrentRouteList = shapes
                            // Three requests go out in order: hide the icon, add the route
                            // elements, then fit the camera to the polyline.
                            fragment.mapViewmodel.onMapRequest(HideIcon.instance)
                            val lineRequest = MapElements.createRouteElements(
                                fragment.requireContext(),
                                shapes as List<List<ChronoLocation>>,
                                mapKey,
                                color,
                                stops,
                                routeData.id,
                                routeData.gtfsRouteId,
                                routeData.shortName,
                                v
                            )
                            fragment.mapViewmodel.onMapRequest(lineRequest)
                            fragment.mapViewmodel.onMapRequest(BoundOnElementOnMapRequest(MapElementType.POLYLINE, null))
                        }
                        // mDirectionType changes only when a different direction arrives, so
                        // repeated calls for the same direction leave it as it is.
                        if (fragment.mDirectionType != v) {
                            fragment.mDirectionType = v
                            val directionId = v.value
                            val directionName = fragment.mRouteViewModel.directionPairs.value?.firstOrNull {
                                it.first == fragment.mRouteViewModel.selectedDirection.value
                            }?.let {
                                it.second
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onAttach(context: Context) {
        ContextColors.getColor(context, R.color.gray)
        ContextColors.getColor(context, R.color.black)
        super.onAttach(context)
    }

    /**
     * The color argument is a theme attribute resolved against the context. The tab must have a
     * custom view with direction_title and direction_icon, or the non-null casts fail.
     */
    fun tintDirectionHeader(holder: TabLayout.Tab, color: Int) {
        val color = ColorHelper.getColorFromAttr(requireContext(), color)
        val title = holder.customView?.findViewById<View>(R.id.direction_title) as TextView
        val icon = holder.customView?.findViewById<View>(R.id.direction_icon) as ImageView
        title.setTextColor(color)
        icon.setColorFilter(color, PorterDuff.Mode.SRC_ATOP)
    }
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        arguments?.let {
            RouteFragmentArgs.fromBundle(it).run {
                // onCreate runs before this callback, so the direction is already chosen by the time
                // the line loads.
                mRouteViewModel.launch { mRouteViewModel.loadDirections(gtfsRouteId, shortName, agencyId) }
            }
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps the deferred without awaiting it; onDirectionSelected later reads it only once it
        // has completed.
        mLastLocation = mLocationProvider.getLastLocation()
        mapViewmodel = ViewModelProvider(requireActivity(), mViewModelFactory).run {
            get(MapViewModel::class.java)
        }
        mRouteViewModel = ViewModelProvider(this, mViewModelFactory).run {
            get(PositionsViewModel::class.java)
        }.apply {
            // Only ShowMissingScheduleData errors reach showError; any other error value is
            // ignored here.
            errorData.observe(this@RouteFragment, FunctionObserver(20) { if (it is ShowMissingScheduleData) showError(it.errorData) })
        }
        arguments?.let {
            RouteFragmentArgs.fromBundle(it).run {
                // Sets the direction before onActivityCreated launches loadDirections, so the load
                // already sees it.
                mRouteViewModel.selectedDirection.value = directionType
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ):View {
        val view = inflater.inflate (R.layout.fragment_route, container, false)
        // The `!!` throws if the inflated layout has no data binding.
        binding = DataBindingUtil.bind<FragmentRouteBinding>(view)!!.apply {
            viewModel = mRouteViewModel
            this@RouteFragment.adapter = TransitListAdapter(requireContext(), mDirectionClickListener)
            list.run {
                layoutManager = LinearLayoutManager(context)
                adapter = this@RouteFragment.adapter
                // Restores a saved position with offset 0, which puts that item at the top of the
                // list.
                mFragmentScrollPos["RouteFragment"]?.let { resId ->
                    layoutManager?.run {
                        (this as? LinearLayoutManager)
                    }?.run {
                        scrollToPositionWithOffset(resId, 0)
                    }
                }
            }
            list.setOnTouchListener(RouteTouchListener(this@RouteFragment, 1))
            list.addOnScrollListener(RouteScrollListener(this@RouteFragment, 0))
            description.setOnClickListener(RouteClickListener(this@RouteFragment, 0))
        }
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        (mRouteViewModel.directionPairs.value as ArrayList<*>?)?.clear()
        mRouteViewModel.directionPairs.removeObservers(this)
        mRouteViewModel.selectedDirection.removeObservers(this)
        mRouteViewModel.directionLists.removeObservers(this)
        mRouteViewModel.positionsByDirection.removeObservers(this)
        mRouteViewModel.disruptionsLiveData.removeObservers(this)
        host?.run {
            // Throws if the fragment is no longer attached to an activity.
            requireActivity()
        }
    }

    override fun onStart() {
        super.onStart()
        // isActive is set before the realtime request; onStop clears it, stops the realtime
        // service for this view model and empties the positions list.
        mRouteViewModel.isActive = true
        mRouteViewModel.requestRealtimeUpdate()
        mAnalytics.logScreen("ListeArrets", "Horaire")
    }

    override fun onStop() {
        super.onStop()
        mRouteViewModel.isActive = false
        mRouteViewModel.realtimeService.stop(mRouteViewModel)
        (mRouteViewModel.positionsLiveData.value as ArrayList<*>?)?.clear()
    }

    /**
     * Copies the stops into a new list for the adapter. It installs a fresh LinearLayoutManager on
     * every call, which drops the current scroll, and then applies the saved position again.
     */
    fun showStops(stops: ArrayList<StopData>){
        val items = stops.toMutableList()
        binding!!.list.run {
            layoutManager = LinearLayoutManager(context)
            adapter = this@RouteFragment.adapter
            mFragmentScrollPos["RouteFragment"]?.let { resId ->
                layoutManager?.run {
                    (this as? LinearLayoutManager)
                }?.run {
                    scrollToPositionWithOffset(resId, 0)
                }
            }
        }
        adapter?.run {
            this.items = items
            notifyDataSetChanged()
        }
        binding!!.list.setOnTouchListener(RouteTouchListener(this@RouteFragment, 0))
        // Only the listener stored by an earlier showStops call is removed; the one added in
        // onCreateView stays attached.
        mStopsScrollListener?.let { binding!!.list.removeOnScrollListener(it) }
        mStopsScrollListener = RouteScrollListener(this@RouteFragment, 1)
        binding!!.list.addOnScrollListener(mStopsScrollListener!!)
        // Each nearby stop triggers its own scroll, so the last one wins. For example, with nearBy
        // set at indexes 3 and 7, the list ends at 7. indexOf returns the first equal element, so
        // duplicate stops resolve to the earlier index.
        stops.filter { it.nearBy == true }.let {
            it.forEach { stopData ->
                binding!!.list.scrollToPosition(stops.indexOf(stopData))
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        mIsFirstLoad = false
        // Fits the map to the polyline before the observers are attached.
        mapViewmodel.onMapRequest(BoundOnElementOnMapRequest(MapElementType.POLYLINE, null))
        // Observers are tied to viewLifecycleOwner, so they are dropped when the view is
        // destroyed.
        mRouteViewModel.directionPairs.observe(viewLifecycleOwner, RouteObserver(this, 0))
        mRouteViewModel.directionLists.observe(viewLifecycleOwner, RouteObserver(this, 1))
        mRouteViewModel.positionsLiveData.observe(viewLifecycleOwner, mRouteDataObserver)
        mRouteViewModel.hasDisruptions.observe(viewLifecycleOwner, RouteObserver(this, 2))
        mRouteViewModel.disruptionsLiveData.observe(viewLifecycleOwner, RouteObserver(this, 3))
        mRouteViewModel.messages.observe(viewLifecycleOwner, RouteObserver(this, 4))
    }

    /**
     * Every call navigates back and then returns true.
     */
    override fun isEnabled() = true.apply {
        navigator.navigateBack()
    }
}
