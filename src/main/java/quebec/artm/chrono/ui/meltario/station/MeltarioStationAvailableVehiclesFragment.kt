/*
 * Lists the vehicles a car-share station has for a time window taken from navigation arguments,
 * and frames and highlights them on the map that the activity shares. onCreate takes the map, the
 * marker source and the main station view model from the activity, and the booking view model from
 * this fragment. It feeds their LiveData into StationVehiclesEventHandler instances and reads
 * start, end and location from the arguments. onStart, and each read of isCancelable, runs
 * loadVehicles. That copies the window and the filters into the booking view model, clears the
 * list and replaces the running fetch job; onStop cancels the job. The public members give classes
 * that hold this fragment its login, its phone caller, marker display and the move to the bookings
 * view.
 */
package quebec.artm.chrono.ui.meltario.station

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.LinearLayoutManager
import base.BaseFragment
import app.ui.binding.SuggestionsBaseBinding
import chrono.artm.quebec.chronoutils.common.location.GeoLocation
import app.chrono.MeltarioAuthenticator
import app.chrono.MeltarioPhoneCaller
import app.injection.ViewModelFactory
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import javax.inject.Inject
import app.map.viewmodel.MapUtils
import app.map.viewmodel.MapViewModel
import app.map.element.NewBoundLimitRequest as BoundLimitRequest
import app.map.markers.MeltarioMarkerSource
import app.map.markers.MapItem
import app.navigation5.MainNavigator
import quebec.artm.chrono.R
import app.meltario.station.AvailableVehiclesClickListener
import app.meltario.station.MeltarioStationAvailableVehiclesFragmentArgs
import app.meltario.station.StationBookingViewModel
import app.meltario.station.MeltarioStationMainViewModel as StationMainViewModel
import app.meltario.station.StationVehiclesEventHandler
import app.meltario.station.StationVehiclesResponseObserver
import app.eldeto.StationVehicleAdapter
import androidx.lifecycle.ViewModelProvider
import viewmodel.createViewModel

class MeltarioStationAvailableVehiclesFragment: BaseFragment() {

    @Inject
    lateinit var navigator: MainNavigator

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Gets the booking view model in onCreateView before it is attached to the list.
     */
    @Inject
    lateinit var vehicleAdapter: StationVehicleAdapter

    @Inject
    lateinit var authenticator: MeltarioAuthenticator

    @Inject
    lateinit var vehicleRepository: MeltarioPhoneCaller


    lateinit var mapViewModel: MapViewModel

    lateinit var meltarioStationMapViewModel: MeltarioMarkerSource

    lateinit var stationAvailableVehiclesViewModel: StationBookingViewModel

    lateinit var stationMainViewModel: StationMainViewModel

    /**
     * Filled from the arguments in onCreate. While it or endTime is null, loadVehicles does
     * nothing.
     */
    private var startTime: Long? = null

    private var endTime: Long? = null

    /**
     * May be null; it becomes the booking view model's currentGeoLocation on each load.
     */
    private var location: GeoLocation? = null

    companion object {
        @JvmField
        val defaultIndex = 0
    }

    /**
     * These three differ only in the index (0, 1, 2) they wrap along with this fragment.
     */
    val stationClickListener = StationVehiclesResponseObserver(this, 0)

    val vehicleClickListener = StationVehiclesResponseObserver(this, 1)

    val bookClickListener = StationVehiclesResponseObserver(this, 2)


    /**
     * Each read builds a new context: the main dispatcher plus a fresh SupervisorJob, so a failing
     * child does not cancel its siblings within that job.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + SupervisorJob()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Activity-scoped, so camera requests reach the map that is shown behind this fragment.
        mapViewModel =
            ViewModelProvider(requireActivity(), viewModelFactory).createViewModel(MapViewModel::class.java)
        meltarioStationMapViewModel =
            ViewModelProvider(requireActivity(), viewModelFactory).createViewModel(
                MeltarioMarkerSource::class.java
            )

        // Activity-scoped; switchState supplies the search filters and setSwitchState switches the
        // view that is shown after going back.
        stationMainViewModel =
            ViewModelProvider(requireActivity(), viewModelFactory).createViewModel(StationMainViewModel::class.java)
        // Fragment-scoped, so its items and the fetch job belong to this screen.
        stationAvailableVehiclesViewModel =
            ViewModelProvider(this, viewModelFactory).createViewModel(StationBookingViewModel::class.java)

        (stationAvailableVehiclesViewModel.planningResult as LiveData<MeltarioStationAction>).observe(
            this,
            StationVehiclesEventHandler(this, 1),
        )
        // Observed with the fragment's lifecycle, each through a handler with its own index. The
        // planning result above uses 1, and items, in onCreateView, uses 0.
        stationAvailableVehiclesViewModel.messages.observe(this, StationVehiclesEventHandler(this, 2))
        stationAvailableVehiclesViewModel.bottomSheetData.observe(this, StationVehiclesEventHandler(this, 3))

        var arguments: Bundle? = this.arguments
        // Without arguments both times stay null and no vehicles are ever loaded.
        if (arguments != null) {
            var args: MeltarioStationAvailableVehiclesFragmentArgs = MeltarioStationAvailableVehiclesFragmentArgs.fromBundle(arguments)
            startTime = args.startDateTime
            endTime = args.endDateTime
            // These are only read in onCreate, so changing the arguments later has no effect here.
            location = args.tripGeoLocation
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        var vehiclesBinding = DataBindingUtil.inflate<SuggestionsBaseBinding>(inflater, R.layout.fragment_meltario_station_available_vehicles, container, false)
        vehiclesBinding.apply {
            mViewModel = stationAvailableVehiclesViewModel
            // Unlike the flex list, the bindings follow the view's lifecycle and stop observing
            // once the view is destroyed.
            lifecycleOwner = viewLifecycleOwner
        }

        // region backbutton
        vehiclesBinding.backButton.setOnClickListener(AvailableVehiclesClickListener(this, 0))
        // The three buttons share one listener class and differ only by index (0 back, 1, 2).
        vehiclesBinding.neverButton.setOnClickListener(AvailableVehiclesClickListener(this, 1))
        vehiclesBinding.laterButton.setOnClickListener(AvailableVehiclesClickListener(this, 2))
        // endregion

        // region recyclerView
        vehicleAdapter.stationAvailableVehiclesViewModel = stationAvailableVehiclesViewModel
        vehiclesBinding.recyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            // A vertical list.
            adapter = vehicleAdapter
        }
        //endregion

        //region callbacks
        stationAvailableVehiclesViewModel.items.observe(viewLifecycleOwner, StationVehiclesEventHandler(this, 0))
        //endregion

        return vehiclesBinding.root
    }

    /**
     * Each read of this property reloads the vehicles before it answers true.
     */
    override val isCancelable: Boolean get() {
        loadVehicles()

        return true
    }
    private fun loadVehicles() {
        // If either bound is missing, nothing is changed and the previous job keeps running.
        if (startTime == null  || endTime == null)
             return
        else {
            val start = startTime!!
            val end = endTime!!
            val viewModel = stationAvailableVehiclesViewModel
            val tripLocation = location
            // The filters are read at load time, so a changed switch state applies at the next
            // onStart.
            val filters = stationMainViewModel.switchState.value
            viewModel.currentGeoLocation = tripLocation
            viewModel.startMillis = start
            viewModel.endMillis = end
            viewModel.searchFilters = filters
            // Cleared first, so vehicles from an earlier window don't stay listed while the new
            // fetch runs.
            viewModel.items.value = emptyList()
            // cancel the previous load before starting a new one
            viewModel.bookingRepository?.cancel(null)
            // Launched on the view model itself. The job is stored so that the next loadVehicles
            // or onStop can cancel it.
            viewModel.bookingRepository = viewModel.launch {
                viewModel.fetchAvailableVehicles(start, end)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Reloads each time the fragment becomes visible again, using the same arguments.
        loadVehicles()
    }

    override fun onStop() {
        super.onStop()
        // Stops any fetch while the screen is not visible; onStart starts a new one.
        stationAvailableVehiclesViewModel.bookingRepository?.cancel(null)
    }

    /** The car share's login and phone, under the names the screen's steps (MeltarioLoginCoroutine, CallMeltarioCoroutine) read. */
    val meltarioLoginUseCase get() = authenticator
    val callMeltarioUseCase get() = vehicleRepository

    /** The car share's login page, as the authentication sheet's answer asks (its failure shown in the error sheet). */
    suspend fun loginToMeltario() = app.meltario.station.MeltarioLoginCoroutine(this)()

    /** The vehicles' markers highlighted and framed (HighlightMarkersCoroutine's name for showAvailableVehicles). */
    suspend fun loadMarkers(markers: List<*>) = showAvailableVehicles(markers.map { it as MapItem })

    /** The customer's bookings (the station tabs' bookings page): the rental under way, or the booking in the way of this one. */
    fun goToActiveTrip() {
        // Set on the shared view model before going back, so the previous screen shows the
        // bookings view when it resumes.
        stationMainViewModel.setSwitchState(SwitchState.RESERVATIONS_VIEW)
        navigator.navigateBack()
    }

    /**
     * An existing booking is handled the same way: the user is sent to their bookings.
     */
    fun showExistingBookingError() = goToActiveTrip()

    suspend fun showAvailableVehicles(stationCars: List<MapItem>) {

        val carLocations = stationCars.map( MapItem::getLocation )

        // resolveLocation is appended, so the frame holds that point together with every car.
        val locationList = carLocations + stationAvailableVehiclesViewModel.resolveLocation()

        // A null camera leaves the map as it is; the highlighting below still happens.
        MapUtils.cameraForLocations(locationList)?.let {
            mapViewModel.onMapRequest(BoundLimitRequest(it.boundLimit))
        }

        meltarioStationMapViewModel.highlightMarkers(stationCars)

    }
}
