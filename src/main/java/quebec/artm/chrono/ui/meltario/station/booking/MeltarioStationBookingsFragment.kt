/*
 * Shows a station's bookings in a list and turns the bookings view model's streams into reactions
 * on screen. In onCreate the fragment gets its own bookings view model and the activity's shared
 * main view model, builds the adapter and subscribes to four streams. onCreateView later binds the
 * layout to that view model and hands the view model to the adapter. Three streams pass each value
 * to a freshly built BookingsFragmentObserver, and the fourth raises a plain dialog.
 */
package quebec.artm.chrono.ui.meltario.station.booking

import analytics.AnalyticsTracker
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.LinearLayoutManager
import base.BaseFragment
import app.meltario.booking.MeltarioStationBookingViewModel2
import app.meltario.booking.StationBookingsAdapter
import app.chrono.MeltarioAuthenticator
import app.chrono.MeltarioPhoneCaller
import app.ui.binding.CommuteBookingsBinding as FragmentCommunautoStationBookingsBinding
import app.injection.ViewModelFactory
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import app.navigation5.MainNavigator
import quebec.artm.chrono.R
import quebec.artm.chrono.ui.meltario.station.MeltarioStationAction
import app.meltario.station.MeltarioStationMainViewModel
import app.analytics.AnalyticsEvent
import androidx.lifecycle.ViewModelProvider
import viewmodel.createViewModel
import app.meltario.booking.BookingsFragmentObserver
import app.meltario.booking.ModificationBookingMessageModel as ModificationBookingSuccessMessageDataModel
import app.meltario.booking.StationBookingsObserver

class MeltarioStationBookingsFragment : BaseFragment() {

    @Inject lateinit var navigator: MainNavigator

    @Inject lateinit var viewModelFactory: ViewModelFactory

    @Inject lateinit var meltarioLoginUseCase: MeltarioAuthenticator

    @Inject lateinit var callMeltarioUseCase: MeltarioPhoneCaller

    @Inject lateinit var analytics: AnalyticsTracker

    /**
     * Set in onCreate and read in onCreateView, which the fragment lifecycle always calls
     * afterwards.
     */
    lateinit var stationBookingsViewModel: MeltarioStationBookingViewModel2
    /**
     * Scoped to the activity, so every fragment of that activity that asks the factory for this
     * class gets the same instance.
     */
    lateinit var stationMainViewModel: MeltarioStationMainViewModel

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + Job()

    /**
     * Created once per fragment in onCreate, so the same adapter is attached again whenever the
     * view is re-created.
     */
    lateinit var bookingAdapter: StationBookingsAdapter

    /**
     * The answers of the sheets the bookings show (BookingsFragmentObserver picks one by the sheet's
     * type): the log-in prompt, a booking's cancel and finish confirmations, the backend's errors.
     */
    val modifyBookingListener = StationBookingsObserver(this, 1)

    /**
     * Built during field initialization, so it already holds this fragment before onCreate runs;
     * only the index differs from the listener above.
     */
    val cancelBookingListener = StationBookingsObserver(this, 0)

    val detailsListener = StationBookingsObserver(this, 2)

    val refreshListener = StationBookingsObserver(this, 3)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Owned by this fragment, so it is not shared with the activity the way the main view
        // model is.
        stationBookingsViewModel = ViewModelProvider(this, viewModelFactory)
            .createViewModel(MeltarioStationBookingViewModel2::class.java)
        stationMainViewModel = ViewModelProvider(requireActivity(), viewModelFactory)
            .createViewModel(MeltarioStationMainViewModel::class.java)

        bookingAdapter = StationBookingsAdapter()

        // Logged on every onCreate, so a fragment re-created after a configuration change logs the
        // access again.
        analytics.logEvent(AnalyticsEvent.MELTARIO_STATION_BOOKING_ACCESS)

        (stationBookingsViewModel.loading as LiveData<MeltarioStationAction>)
            .observe(this) { action ->
                handleAction(action)
            }
        // The bottomSheetData values go to showLoading and the messages values go to showError
        // unchanged, since both methods take Any?.
        stationBookingsViewModel.bottomSheetData
            .observe(this) { loading ->
                showLoading(loading)
            }
        stationBookingsViewModel.messages
            .observe(this) { exception ->
                showError(exception)
            }
        (stationBookingsViewModel.error as LiveData<ModificationBookingSuccessMessageDataModel>)
            .observe(this) { modification ->
                AlertDialog.Builder(requireContext())
                    .setMessage(modification.message)
                    .setPositiveButton("OK", null)
                    .show()
            }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding: FragmentCommunautoStationBookingsBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_meltario_station_bookings, container, false)
        binding.viewModel = stationBookingsViewModel
        binding.lifecycleOwner = viewLifecycleOwner

        // Handed over on each new view, before the adapter is attached to the list below.
        bookingAdapter.stationBookingsViewModel = stationBookingsViewModel

        val layoutManager = LinearLayoutManager(requireContext())
        binding.resultsList.layoutManager = layoutManager
        binding.resultsList.adapter = bookingAdapter

        return binding.root
    }

    /** The bookings' actions (open a booking, change it, book anew), their sheets and their errors, as BookingsFragmentObserver shows them. */
    private fun handleAction(action: MeltarioStationAction) = BookingsFragmentObserver(this, 0)(action)

    /**
     * As with handleAction, a new observer is built for every value, here with 1 as its second
     * argument, and the bottomSheetData value passes through unchanged.
     */
    private fun showLoading(event: Any?) = BookingsFragmentObserver(this, 1)(event)

    /**
     * Same pattern with 2, fed by the messages stream.
     */
    private fun showError(error: Any?) = BookingsFragmentObserver(this, 2)(error)

    companion object {

        const val DEFAULT_INDEX = 0
    }

}
