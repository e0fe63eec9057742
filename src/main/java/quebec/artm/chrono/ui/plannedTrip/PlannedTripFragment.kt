/*
 * Shows the schedule of one planned trip from navigation arguments. The fragment-scoped
 * TripInfoViewModel receives trip, route, stop, agency and occurrence values in onActivityCreated
 * and then loads route data. Trip, position, stop and message LiveData are observed through
 * PlannedTripObserver handlers tied to the view lifecycle. Missing-schedule errors go to
 * showError. The activity-scoped MapViewModel is asked to fit its polyline, and realtime updates
 * stop when the fragment stops.
 */
package quebec.artm.chrono.ui.plannedTrip

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import base.ErrorHandlingFragment
import app.ui.binding.ContentListBinding
import app.injection.ViewModelFactory
import javax.inject.Inject
import base.ShowMissingScheduleData
import app.map.element.BoundOnElementOnMapRequest
import app.map.viewmodel.MapViewModel
import app.navigation5.MainNavigator
import app.meltario.station.FunctionObserver
import app.transit.PlannedTripFragmentArgsFactory
import app.transit.PlannedTripObserver
import app.transit.TripInfoViewModel
import quebec.artm.chrono.R
import quebec.artm.chrono.ui.map.MapElementType
import app.schedule.TripScheduleAdapter
import androidx.lifecycle.ViewModelProvider

class PlannedTripFragment : ErrorHandlingFragment() {
    var binding: ContentListBinding? = null
    @Inject lateinit var mViewModelFactory: ViewModelFactory
    @Inject lateinit var navigator: MainNavigator
    lateinit var mPlannedTripViewModel: TripInfoViewModel
    lateinit var mapViewmodel: MapViewModel
    lateinit var mTripScheduleAdapter: TripScheduleAdapter

    // The second argument selects which handler the shared class runs
    private val tripObserver = PlannedTripObserver(this, 2)
    private val mapElementObserver = PlannedTripObserver(this, 0)
    private val listObserver = PlannedTripObserver(this, 3)
    private val statusObserver = PlannedTripObserver(this, 1)

    var tripStops: List<Any> = emptyList()

    companion object {
        val DEFAULT_ID = 0
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        arguments?.let { arguments ->
            val args = PlannedTripFragmentArgsFactory.fromBundle(arguments)
            val tripId = args.gtfsTripId
            val routeId = args.gtfsRouteId
            val id = args.stopId


            // All five selections are set before loadRouteData is called, so each is in place when
            // it runs.
            mPlannedTripViewModel.selectedServiceDate.setValue(routeId)
            mPlannedTripViewModel.stopLive.setValue(args.agencyId)
            mPlannedTripViewModel.selectedRouteId.setValue(tripId)
            mPlannedTripViewModel.selectedTripId.setValue(id)
            mPlannedTripViewModel.selectedTripIndex.setValue(args.occurrence)
            mPlannedTripViewModel.loadRouteData()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mapViewmodel = ViewModelProvider(requireActivity(), mViewModelFactory).get(MapViewModel::class.java)
        mPlannedTripViewModel = ViewModelProvider(this, mViewModelFactory).get(TripInfoViewModel::class.java)

        // Only ShowMissingScheduleData errors are shown; any other value on errorData is ignored.
        mPlannedTripViewModel.errorData.observe(this, FunctionObserver(18) { if (it is ShowMissingScheduleData) showError(it.errorData) })

        mTripScheduleAdapter = TripScheduleAdapter(requireContext())
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate<ContentListBinding>(
            inflater,
            R.layout.fragment_planned_trip, container, false)
        binding!!.lifecycleOwner = this
        binding!!.viewModel = mPlannedTripViewModel
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        // The observers on positionsLive and messages are not removed here; they detach when
        // viewLifecycleOwner is destroyed.
        mPlannedTripViewModel.run {
            selectedStop.removeObserver(statusObserver)
            tripsLive.removeObserver(tripObserver)
        }
    }

    override fun onStart() {
        super.onStart()
        // Logged on every start, so returning to this screen logs it again.
        mAnalytics.logScreen("HoraireVoyage", "Horaire")
    }

    override fun onStop() {
        super.onStop()
        // The view model is passed as the argument, and stopping happens on every onStop, not only
        // when the fragment is destroyed.
        mPlannedTripViewModel.realtimeService.stop(mPlannedTripViewModel)
        // Empties the current collection in place without setting a new value, so observers are
        // not notified; nothing happens when positionsLive has no value yet.
        mPlannedTripViewModel.positionsLive.value?.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Asks the map shared across the activity to frame the polyline element, with null as the
        // second argument.
        mapViewmodel.onMapRequest(BoundOnElementOnMapRequest(MapElementType.POLYLINE, null))

        binding!!.itemsRecycler.apply {
            layoutManager = androidx.recyclerview.widget.LinearLayoutManager(context)
            adapter = mTripScheduleAdapter
        }

        mPlannedTripViewModel.run {
            // Observing through viewLifecycleOwner lets these registrations end with the view,
            // while the fragment and its view model live on.
            tripsLive.observe(viewLifecycleOwner, tripObserver)
            positionsLive.observe(viewLifecycleOwner, listObserver)
            selectedStop.observe(viewLifecycleOwner, statusObserver)
            messages.observe(viewLifecycleOwner, mapElementObserver)
        }
    }

    /**
     * Always navigates back and returns true.
     */
    override fun isEnabled(): Boolean {
        navigator.navigateBack()
        return true
    }
}
