package quebec.artm.chrono.ui.meltario.station.booking

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import base.BaseFragment
import app.meltario.booking.MeltarioBookingArgs
import app.meltario.booking.MeltarioBookingViewModel
import app.ui.binding.DetailsBinding
import app.injection.ViewModelFactory
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import app.map.viewmodel.MapViewModel
import markers.CommunautoMapViewModel
import app.navigation5.MainNavigator
import quebec.artm.chrono.R
import quebec.artm.chrono.ui.meltario.station.MeltarioStationAction
import quebec.artm.chrono.ui.meltario.station.vehicle.MeltarioMarkerDataModel
import analytics2.AnalyticsTracker
import services.DataStore
import app.meltario.station.MeltarioStationMainViewModel

class MeltarioStationBookingDetailFragment : BaseFragment() {

    @Inject
    lateinit var navigator: MainNavigator

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var dataStore: DataStore

    @Inject
    lateinit var analyticsTracker: AnalyticsTracker

    private var binding: DetailsBinding? = null

    private lateinit var stationViewModel: MapViewModel
    private lateinit var meltarioStationMapViewModel: CommunautoMapViewModel
    private lateinit var bookingDetailViewModel: MeltarioBookingViewModel
    private lateinit var activityViewModel: MeltarioStationMainViewModel
    private var vehicleId: Long? = null

    /**
     * Only ClosePressed is expected here. Any other action throws and ends the app.
     */
    private val actionListener: (MeltarioStationAction) -> Unit = {
        when (it) {
            is ClosePressed -> {
                navigator.closeFragment()
            }
            else -> {
                throw IllegalStateException("Unknown result state [$it]")
            }
        }
    }

    /**
     * A null error is ignored, so clearing the error state shows nothing.
     */
    private val errorListener: (Any?) -> Unit = { error ->
        error?.let { message ->
            showMessage(message, binding!!.coordinator)
        }
    }

    /**
     * The selected marker is cleared only when loading is explicitly false. Null and true leave it
     * as is.
     */
    private val mapListener: (Boolean?) -> Unit = { isLoading ->
        if (isLoading == false) {
            meltarioStationMapViewModel.clearSelectedMarker()
        }
    }

    /**
     * A null location keeps whatever marker is already selected.
     */
    private val markerListener: (MeltarioMarkerDataModel?) -> Unit = { result ->
        result?.let {
            meltarioStationMapViewModel.selectMarker(it)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bookingDetailViewModel =
            ViewModelProvider(this, viewModelFactory).get(MeltarioBookingViewModel::class.java)
        // These three are activity-scoped, so they are shared with other fragments of the same
        // activity. Marker selection outlives this fragment unless cleared.
        activityViewModel = ViewModelProvider(requireActivity(), viewModelFactory)
            .get(MeltarioStationMainViewModel::class.java)
        stationViewModel =
            ViewModelProvider(requireActivity(), viewModelFactory).get(MapViewModel::class.java)

        meltarioStationMapViewModel = ViewModelProvider(requireActivity(), viewModelFactory)
            .get(CommunautoMapViewModel::class.java)

        bookingDetailViewModel.navigationEvent.observe(this) { actionListener(it) }
        bookingDetailViewModel.errorState.observe(this) { errorListener(it) }
        bookingDetailViewModel.modificationSuccessMessage.observe(this) { message ->
            showMessage(message, binding!!.coordinator)
        }
        bookingDetailViewModel.loadingState.observe(this) { mapListener(it) }
        bookingDetailViewModel.messages.observe(this) { message ->
            showMessage(message, binding!!.coordinator)
        }
        arguments?.let { bundle ->
            val args = MeltarioBookingArgs.fromBundle(bundle)
            // The booking id from the arguments is stored in vehicleId, and it is what
            // loadStationBooking receives.
            vehicleId = args.bookingId
        }
        bookingDetailViewModel.locationInfo.observe(this) { markerListener(it) }
    }

    /**
     * SupervisorJob keeps a failing child coroutine from cancelling its siblings.
     */
    override fun coroutineContext(): CoroutineContext {
        return Dispatchers.Main + SupervisorJob()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = DataBindingUtil.inflate<DetailsBinding?>(
        inflater,
        R.layout.fragment_meltario_station_booking_detail,
        container,
        false
    ).let {
        // Kept so the message observers can reach the coordinator. It is reset to null in
        // onDestroyView.
        binding = it
        it!!.viewModel = bookingDetailViewModel
        it.lifecycleOwner = this

        it.closeButton.setOnClickListener {
            navigator.closeFragment()
        }

        it.root
    }


    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        // Clears the map highlight this screen set, so the map does not keep pointing at this
        // booking.
        meltarioStationMapViewModel.clearSelectedMarker()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Without arguments, nothing is loaded and the form stays as bound.
        vehicleId?.let {
            loadStationBooking(it)
        }
    }

    private fun loadStationBooking(it: Long) {
        bookingDetailViewModel.loadStationBooking(it)
    }

}
