/*
 * Shows the vehicle-sharing stations of a view model scoped to the parent fragment in a list, and
 * fits the map camera to them. Each stationsToShow update, observed from onCreate, launches a
 * main-thread coroutine. That coroutine merges the station positions with positions the view model
 * loads, asks the activity-scoped map view model to move to their bounds, and pushes the stations
 * to the shared list view model. The view-bound wiring (binding, adapter refresh, navigation
 * events, search header) is set up in onCreateView and onViewCreated and dropped in onDestroyView.
 * The coroutine scope lives until onDestroy.
 */
package quebec.artm.chrono.ui.dralarix.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager

import dagger.hilt.android.AndroidEntryPoint

import databinding.FragmentVehicleSharingStationsBinding

import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob

import javax.inject.Inject

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import app.map.element.NewBoundLimitRequest
import app.injection.ViewModelFactory

import app.navigation5.MainNavigator

import quebec.artm.chrono.R

import app.search.suggestions.SearchResultContract

import stationlist.StationListItem
import stationlist.StationListViewModel

import app.map.viewmodel.MapViewModel
import app.map.viewmodel.MapUtils.Companion.cameraForLocations as boundsOf

import dralarix.BaseStationsFragment
import dralarix.DralaRixStationsAdapter
import dralarix.DralaRixViewModel

@AndroidEntryPoint
class DralaRixStationsFragment : BaseStationsFragment() {
    @Inject
    lateinit var dralaRixStationsAdapter: DralaRixStationsAdapter

    @Inject
    lateinit var navigator: MainNavigator

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    private val mapViewModel: MapViewModel by activityViewModels { viewModelFactory }
    private val listViewModel: StationListViewModel by activityViewModels()

    /**
     * Scoped to the parent fragment, so sibling fragments under the same parent share this
     * instance; requireParentFragment throws if the fragment has no parent.
     */
    private val dralaRixViewModel: DralaRixViewModel by viewModels(
        ownerProducer = { requireParentFragment() }, factoryProducer = { viewModelFactory }
    )

    /**
     * Non-null only between onCreateView and onDestroyView; the !! uses rely on being called
     * inside that window.
     */
    private var binding: FragmentVehicleSharingStationsBinding? = null

    /**
     * Registered as a field initializer because result launchers must be registered before the
     * fragment is created.
     */
    private val searchLauncher =
        registerForActivityResult(SearchResultContract()) { searchResult ->
            dralaRixViewModel.onSearch(searchResult)
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Observed with the fragment as owner, not the view, so updates still arrive while no view
        // exists. showStations never touches binding. Every emission starts a new coroutine, and
        // the previous one is cancelled.
        dralaRixViewModel.stationsToShow.observe(this) { stations ->
            showStationsJob?.cancel()
            showStationsJob = launch { showStations(stations) }
        }
    }

    /**
     * Main dispatcher keeps showStations on the UI thread; the SupervisorJob parent means one
     * failed showStations does not cancel the scope, so later emissions can still launch.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + stationsScopeJob

    private val stationsScopeJob = SupervisorJob()

    /**
     * Holds only the latest launch, so a slow loadPositions for an older list cannot overwrite a
     * newer one.
     */
    private var showStationsJob: Job? = null

    override fun onDestroy() {
        // Cancels every pending showStations; any launch after this point starts already
        // cancelled.
        stationsScopeJob.cancel()
        super.onDestroy()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_vehicle_sharing_stations, container, false)
        binding!!.vs = dralaRixViewModel
        // Lets LiveData expressions in the layout observe and stop with the view's lifecycle
        // rather than the fragment's.
        binding!!.lifecycleOwner = viewLifecycleOwner
        binding!!.composeEmptyState.run {
            /*
             * Release compose resources when view is disposed (corresponding to Fragment.onDestroyView)
             */
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)

            setContent {
                EmptyViewState(dralaRixViewModel)
            }
        }

        binding!!.nNavigationHeader.setOnClickListener {
            searchLauncher.launch(0)
        }

        // Rebinds every row on each change signal, since the event carries no range.
        dralaRixViewModel.stationsChanged.observe(viewLifecycleOwner) {
            dralaRixStationsAdapter.notifyDataSetChanged()
        }

        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references so the fragment does not keep destroyed views alive while it
        // sits on the back stack.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        dralaRixViewModel.navigationEvent.observe(viewLifecycleOwner) { event ->
            navigator.openVehicleStation(event)
        }

        // The adapter gets the view model before it is attached, so rows bound on the first layout
        // already have it.
        dralaRixStationsAdapter.setViewModel(dralaRixViewModel)
        with(binding!!.rvDralaRixStations) {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = dralaRixStationsAdapter
        }
    }

    /**
     * Fits the map camera on the given stations and the view model's positions, then shows the stations in the list.
     */
    private suspend fun showStations(stations: List<StationListItem>) {
        // Example: three stations plus one loaded position give four points for the bounds.
        val positions = stations.map { it.position } + dralaRixViewModel.loadPositions()
        val bounds = boundsOf(positions)
        // When no bounds come back, the camera stays where it is but the list is still updated.
        if (bounds != null) {
            mapViewModel.onMapRequest(NewBoundLimitRequest(bounds.boundLimit))
        }
        listViewModel.setStations(stations, true, false)
    }
}
