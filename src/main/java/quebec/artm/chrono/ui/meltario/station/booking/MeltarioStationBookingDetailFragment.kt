/*
 * Shows the detail of one booking. onCreate gets one booking view model owned by this fragment and
 * three owned by the activity, which are shared with other screens. It routes each of the booking
 * view model's LiveData streams to a BookingDetailFragmentObserver and reads the booking id from
 * the arguments. onCreateView binds the layout and the close button, and onViewCreated starts the
 * load once an id is known. When the view is torn down, the binding is dropped and the shared
 * marker source's selection is cleared.
 */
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
import app.map.markers.MeltarioMarkerSource as CommunautoMapViewModel
import app.navigation5.MainNavigator
import quebec.artm.chrono.R
import quebec.artm.chrono.ui.meltario.station.MeltarioStationAction
import app.ui.action.MeltarioMarkerDataModel
import analytics2.AnalyticsTracker
import app.meltario.station.MeltarioStationMainViewModel
import app.chrono.MeltarioAuthenticator
import app.chrono.MeltarioPhoneCaller
import app.meltario.booking.BookingDetailFragmentObserver
import app.meltario.booking.BookingDetailObserver
import app.meltario.booking.loadStation
import kotlinx.coroutines.launch

class MeltarioStationBookingDetailFragment : BaseFragment() {

    @Inject
    lateinit var navigator: MainNavigator

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var meltarioLoginUseCase: MeltarioAuthenticator

    @Inject
    lateinit var callMeltarioUseCase: MeltarioPhoneCaller

    @Inject
    lateinit var analyticsTracker: AnalyticsTracker

    /**
     * Non-null only between onCreateView and onDestroyView; it is set back to null when the view
     * goes.
     */
    var binding: DetailsBinding? = null

    private lateinit var stationViewModel: MapViewModel
    lateinit var meltarioStationMapViewModel: CommunautoMapViewModel
    lateinit var bookingDetailViewModel: MeltarioBookingViewModel
    lateinit var stationMainViewModel: MeltarioStationMainViewModel
    /**
     * Stays null when the fragment has no arguments, and then no load is started.
     */
    private var vehicleId: Long? = null

    // The answers of the sheets the detail shows (BookingDetailFragmentObserver): the car share's login
    // asked first, an error's actions, the cancel and the finish confirmations.
    val mapListener = BookingDetailObserver(this, 1)

    /**
     * Like the other listeners, it is built once when the fragment is constructed, so the same
     * instance survives view recreation.
     */
    val errorListener = BookingDetailObserver(this, 2)

    val actionListener = BookingDetailObserver(this, 0)

    val markerListener = BookingDetailObserver(this, 3)

    /** The map, under the name the detail's observer gives it. */
    val mapViewModel: MapViewModel get() = stationViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to this fragment. The next three come from the activity's provider, so any screen
        // asking the activity for those classes gets the same instances.
        bookingDetailViewModel =
            ViewModelProvider(this, viewModelFactory).get(MeltarioBookingViewModel::class.java)
        stationMainViewModel = ViewModelProvider(requireActivity(), viewModelFactory)
            .get(MeltarioStationMainViewModel::class.java)
        stationViewModel =
            ViewModelProvider(requireActivity(), viewModelFactory).get(MapViewModel::class.java)

        // Under its import alias, this is the activity's MeltarioMarkerSource, whose selected
        // marker onDestroyView clears.
        meltarioStationMapViewModel = ViewModelProvider(requireActivity(), viewModelFactory)
            .get(CommunautoMapViewModel::class.java)

        // Where the detail leads, its menu, its sheets, its messages and its errors.
        bookingDetailViewModel.errorState.observe(this) { BookingDetailFragmentObserver(this, 1)(it) }
        // Each observer is tied to the fragment rather than to viewLifecycleOwner, so it stays
        // registered across view recreations. Every emission builds a fresh
        // BookingDetailFragmentObserver.
        bookingDetailViewModel.loadingState.observe(this) { BookingDetailFragmentObserver(this, 4)(it) }
        bookingDetailViewModel.bottomSheetData.observe(this) { BookingDetailFragmentObserver(this, 2)(it) }
        bookingDetailViewModel.navigationEvent.observe(this) { BookingDetailFragmentObserver(this, 3)(it) }
        bookingDetailViewModel.messages.observe(this) { BookingDetailFragmentObserver(this, 5)(it) }
        arguments?.let { bundle ->
            val args = MeltarioBookingArgs.fromBundle(bundle)
            // The arguments carry the value as bookingId, and it is kept here as vehicleId for
            // onViewCreated.
            vehicleId = args.bookingId
        }
        bookingDetailViewModel.locationInfo.observe(this) { BookingDetailFragmentObserver(this, 0)(it) }
    }

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + SupervisorJob()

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
        binding = it
        // The layout's expressions read the view model and observe it with the view's lifecycle,
        // not the fragment's.
        it!!.viewModel = bookingDetailViewModel
        it.lifecycleOwner = viewLifecycleOwner

        it.closeButton.setOnClickListener {
            // Closing goes back through the navigator rather than finishing anything itself.
            navigator.navigateBack()
        }

        it.root
    }


    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        // The marker source belongs to the activity and outlives this view, so the selection would
        // otherwise stay after the detail closes.
        meltarioStationMapViewModel.clearSelectedMarker()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Runs on every view creation, so coming back to this fragment reloads the booking.
        vehicleId?.let {
            loadStationBooking(it)
        }
    }

    private fun loadStationBooking(it: Long) {
        // loadStation is a suspend extension run in the view model's own scope, so it keeps
        // running after the view is gone.
        bookingDetailViewModel.launch { bookingDetailViewModel.loadStation(it) }
    }

}
