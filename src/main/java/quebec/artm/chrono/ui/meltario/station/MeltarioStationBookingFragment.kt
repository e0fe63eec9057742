/*
 * Shows a booking form whose layout binds to a fragment-scoped booking view model, and opens date
 * and time pickers that edit that view model's start and end Calendar objects. In onCreate it gets
 * both view models, starts observing the booking view model's pending actions and messages and the
 * shared switch state, and logs an access event. The view is then inflated and bound, and
 * onViewCreated attaches the picker listeners, which relies on binding already being set. The
 * binding is dropped in onDestroyView, and each onStop cancels the location source.
 */
package quebec.artm.chrono.ui.meltario.station

import app.analytics.AnalyticsEvent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import base.BaseFragment
import app.ui.clicks.StationSearchResult
import app.search.suggestions.SearchResultContract
import app.coroutines.ContextHolder
import app.ui.binding.BookingFormBinding as CommunautoBookingBinding
import app.injection.ViewModelFactory
import java.util.Calendar
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import app.navigation5.MainNavigator
import quebec.artm.chrono.R
import app.meltario.station.MeltarioStationBookingViewModel
import app.meltario.station.MeltarioStationMainViewModel
import app.meltario.station.DatePickerClickListener
import app.meltario.station.StationBookingEventHandler
import app.meltario.station.TimePickerClickListener
import analytics2.AnalyticsTracker

class MeltarioStationBookingFragment : BaseFragment() {

    /**
     * Set only between onCreateView and onDestroyView, so every binding!! access must happen
     * inside that window.
     */
    var binding: CommunautoBookingBinding? = null
    @Inject lateinit var router: MainNavigator
    @Inject lateinit var viewModelFactory: ViewModelFactory
    @Inject lateinit var analytics: AnalyticsTracker

    /**
     * Registered as a field initializer so the launcher exists before the fragment is started, as
     * the Activity Result API requires; results go to StationSearchResult with this fragment.
     */
    val searchLauncher = registerForActivityResult(SearchResultContract(), StationSearchResult(this, 2))

    lateinit var stationBookingViewModel: MeltarioStationBookingViewModel
    lateinit var stationMainViewModel: MeltarioStationMainViewModel

    /**
     * The getter runs on every access, combining the main dispatcher with whatever
     * ContextHolder.newContext() returns at that moment.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + ContextHolder.newContext()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Fragment-scoped, while the main view model is shared through the activity with
        // MeltarioStationMainFragment and carries the tab switch state.
        stationBookingViewModel = ViewModelProvider(this, viewModelFactory).get(MeltarioStationBookingViewModel::class.java)

        // Scoped to the activity
        stationMainViewModel = ViewModelProvider(requireActivity(), viewModelFactory).get(MeltarioStationMainViewModel::class.java)

        // The cast throws if pendingMessage is not a LiveData; observers here use the fragment
        // itself as owner, so they survive view recreation and end only when the fragment is
        // destroyed.
        val pendingActions = stationBookingViewModel.pendingMessage as LiveData<MeltarioStationAction>
        pendingActions.observe(this, StationBookingEventHandler(this, 0))

        stationBookingViewModel.messages.observe(this, StationBookingEventHandler(this, 1))

        // Comes from the activity-scoped view model, so switch changes made by the main fragment
        // reach this observer too.
        stationMainViewModel.switchState.observe(this, StationBookingEventHandler(this, 2))

        // Runs on every onCreate, so a recreated fragment logs the event again.
        analytics.logEvent(AnalyticsEvent.MELTARIO_STATION_SERVICE_ACCESS)
    }



    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_meltario_station_booking,container,false)

        // The layout needs the view model set and the view lifecycle owner attached before its
        // LiveData expressions update, and they stop updating when the view is destroyed.
        binding!!.viewModel = stationBookingViewModel
        binding!!.setLifecycleOwner(viewLifecycleOwner)

        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }


    override fun onStop() {
        super.onStop()
        // The safe call makes this a no-op when no location source exists; cancellation happens on
        // every stop, not just on destroy.
        stationBookingViewModel.locationSource?.cancel(null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The current moment is passed as the lower bound for the start date picker.
        val minDate = Calendar.getInstance()
        val startCalendar = stationBookingViewModel.startCalendar
        val endCalendar = stationBookingViewModel.endCalendar
        val startDatePickerListener = DatePickerClickListener(this, startCalendar, minDate, 0)
        binding!!.nameInput.setOnClickListener(startDatePickerListener)
        // The end date picker receives the start Calendar instance itself, not a copy, so later
        // edits to the start are visible through the same object.
        val endDatePickerListener = DatePickerClickListener(this, endCalendar, startCalendar, 1)
        binding!!.emailInput.setOnClickListener(endDatePickerListener)
        val startTimePickerListener = TimePickerClickListener(this, startCalendar, 0)
        binding!!.codeInput.setOnClickListener(startTimePickerListener)
        val endTimePickerListener = TimePickerClickListener(this, startCalendar, 1)
        binding!!.noteInput.setOnClickListener(endTimePickerListener)

    }
}
