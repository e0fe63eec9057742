/*
 * Shows one vehicle's detail for a chosen period and drives its booking. onCreate reads the
 * vehicle id and period from the arguments, gets the fragment's detail view model and three
 * activity-shared ones, and routes the detail view model's action, error and sheet streams to
 * freshly built VehicleDetailEventHandler instances. The selected vehicle is pinned on the shared
 * marker source, onViewCreated starts the load, and onDestroyView clears the marker. The public
 * members expose the injected helpers and two actions, login and reload, outside the class.
 */
package quebec.artm.chrono.ui.meltario.station.vehicle

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LiveData
import base.BaseFragment
import app.chrono.MeltarioAuthenticator
import app.chrono.MeltarioPhoneCaller
import app.ui.binding.VehicleDetailBinding as FragmentCommunautoStationVehicleDetailBinding
import app.injection.ViewModelFactory
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.navigation5.MainNavigator
import quebec.artm.chrono.R
import quebec.artm.chrono.ui.meltario.station.MeltarioStationAction
import app.meltario.station.MeltarioStationMainViewModel
import app.map.markers.MeltarioMarkerSource
import app.map.markers.MeltarioStationMarkerDescriptor
import app.ui.action.MeltarioStationViewModel as CommunautoStationVehicleDetailViewModel
import app.ui.action.VehicleDetailArgs
import app.map.viewmodel.MapViewModel
import androidx.lifecycle.ViewModelProvider
import viewmodel.createViewModel
import app.ui.action.LoadVehicleDetailLambda
import app.ui.action.MeltarioLoginLambda
import app.ui.action.MeltarioMarkerDataModel
import app.ui.action.MeltarioStationVehicleObserver
import app.ui.action.VehicleDetailEventHandler

class MeltarioStationVehicleDetailFragment : BaseFragment() {

    @Inject lateinit var navigator: MainNavigator

    @Inject lateinit var viewModelFactory: ViewModelFactory

    /**
     * Typed as the authenticator whatever its name says, and returned by meltarioLoginUseCase.
     */
    @Inject lateinit var dateFormatter: MeltarioAuthenticator

    /**
     * Typed as the phone caller, and returned by callMeltarioUseCase.
     */
    @Inject lateinit var analyticsHelper: MeltarioPhoneCaller

    /**
     * Set in onCreate from the activity's provider, so it is shared with the activity;
     * mapViewModel returns it.
     */
    private lateinit var vehicleDetailViewModel: MapViewModel

    /**
     * Also activity-scoped; onCreate shows the selected vehicle's marker on it and onDestroyView
     * clears it.
     */
    lateinit var meltarioStationMapViewModel: MeltarioMarkerSource

    lateinit var stationVehicleDetailViewModel: CommunautoStationVehicleDetailViewModel
    lateinit var stationMainViewModel: MeltarioStationMainViewModel

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + Job()

    /**
     * Filled from the arguments in onCreate and left null without arguments; onViewCreated loads
     * only when all three are set.
     */
    private var stationId: Long? = null
    private var startTime: Long? = null
    private var endTime: Long? = null

    // The answers of the sheets the detail shows (VehicleDetailEventHandler): the login asked before
    // booking, the booking confirmed, a booking refused.
    val markerListener = MeltarioStationVehicleObserver(this, 1)

    val reservationListener = MeltarioStationVehicleObserver(this, 0)

    val cancelListener = MeltarioStationVehicleObserver(this, 2)

    /** The map, the car share's login and its phone line, under the names the detail's handlers give them. */
    val mapViewModel: MapViewModel get() = vehicleDetailViewModel
    val meltarioLoginUseCase: MeltarioAuthenticator get() = dateFormatter
    val callMeltarioUseCase: MeltarioPhoneCaller get() = analyticsHelper

    /** The car share's login page (the login sheet's answer). */
    fun callMeltarioLambda() {
        // Runs in this fragment's own coroutine context, and the launched coroutine's scope is
        // passed to the login lambda.
        launch { MeltarioLoginLambda(this@MeltarioStationVehicleDetailFragment)(this) }
    }

    /** The vehicle's detail loaded again for the same period (a refused booking's "try again"). */
    fun loadAvailabilityLambda() {
        val vm = stationVehicleDetailViewModel
        // Returns silently when no id came in the arguments. The dates come from the view model,
        // where onViewCreated stored them, and a missing one ends the coroutine without loading.
        val stationId = stationId ?: return
        vm.launch { LoadVehicleDetailLambda(vm, stationId, vm.startDate ?: return@launch, vm.endDate ?: return@launch)(this) }
    }

    /**
     * A new handler is built for every value, here with 1; showError uses 2 and the sheet stream
     * uses 3.
     */
    private fun handleAction(action: MeltarioStationAction) = VehicleDetailEventHandler(this, 1)(action)

    private fun showError(error: Any?) = VehicleDetailEventHandler(this, 2)(error)

    private fun showLoading(loading: Boolean) {
        // view is null before onCreateView and after onDestroyView, and the observers follow the
        // fragment's lifecycle, so a value arriving then is dropped by the safe calls.
        view?.findViewById<View>(R.id.vehicle_detail_loading_progressBar)?.visibility = if (loading) View.VISIBLE else View.GONE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Fragment-scoped, while the main view model below is activity-scoped and supplies the
        // booking options in onViewCreated.
        stationVehicleDetailViewModel = ViewModelProvider(this, viewModelFactory)
            .createViewModel(CommunautoStationVehicleDetailViewModel::class.java)
        stationMainViewModel = ViewModelProvider(requireActivity(), viewModelFactory)
            .createViewModel(MeltarioStationMainViewModel::class.java)

        stationVehicleDetailViewModel.action
            .observe(this) { action ->
                handleAction(action)
            }
        stationVehicleDetailViewModel.error
            .observe(this) { exception ->
                showError(exception)
            }
        stationVehicleDetailViewModel.loading
            .observe(this) { loading ->
                showLoading(loading)
            }
        // The booking's sheets (log in first, booked, refused).
        stationVehicleDetailViewModel.bottomSheetData.observe(this) { VehicleDetailEventHandler(this, 3)(it) }

        // Without arguments the three fields stay null and no detail is loaded; stationId takes
        // the arguments' vehicleId.
        arguments?.let {
            val args = VehicleDetailArgs.fromBundle(it)
            stationId = args.vehicleId
            startTime = args.startDateTime
            endTime = args.endDateTime
        }

        vehicleDetailViewModel = ViewModelProvider(requireActivity(), viewModelFactory)
            .createViewModel(MapViewModel::class.java)
        meltarioStationMapViewModel = ViewModelProvider(requireActivity(), viewModelFactory)
            .createViewModel(MeltarioMarkerSource::class.java)

        (stationVehicleDetailViewModel.selectedVehicle as LiveData<MeltarioMarkerDataModel>)
            .observe(this) { marker ->
                marker?.let {
                    // A null value is skipped, so the last marker stays until onDestroyView clears
                    // it.
                    meltarioStationMapViewModel.showMarker(MeltarioStationMarkerDescriptor(it.carId, it.location))
                }
            }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding: FragmentCommunautoStationVehicleDetailBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_meltario_station_vehicle_detail, container, false)
        binding.viewModel = stationVehicleDetailViewModel
        binding.lifecycleOwner = this

        // Finishes the whole hosting activity, not just this fragment.
        binding.closeButton.setOnClickListener { requireActivity().finish() }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removes the marker pinned by the selectedVehicle observer, so it does not outlive this
        // view.
        meltarioStationMapViewModel.clearSelectedMarker()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Copied to locals so the null checks below smart-cast, since the fields are mutable
        // properties.
        val stationId = this.stationId
        val startTime = this.startTime
        val endTime = this.endTime

        if (stationId != null && startTime != null && endTime != null) {
            val vm = stationVehicleDetailViewModel
            // The switch state is read once, here, so a later change of the switch does not reach
            // this load.
            val switchedState = stationMainViewModel.switchState.value
            // The dates are stored on the view model before loading, and loadAvailabilityLambda
            // reads them back from there for a retry.
            vm.startDate = startTime
            vm.endDate = endTime
            vm.bookingOptions = switchedState
            vm.launch { vm.loadVehicleDetail(stationId, startTime, endTime) }
        }
    }

    companion object {

        const val DEFAULT_INDEX = 0
    }
}
