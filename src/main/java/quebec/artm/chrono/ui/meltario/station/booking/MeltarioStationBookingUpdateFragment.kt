/*
 * Lets the user change a booking's start and end times. onCreate gets a booking view model owned
 * by this fragment and routes its update result, bottom sheet, message and status LiveData to
 * StationBookingCallbacks. It also reads the booking id from the arguments. onCreateView binds the
 * form and the back button. onViewCreated reloads the booking, then gives each of the four date
 * and time fields a click listener built on the view model's start or end Calendar.
 */
package quebec.artm.chrono.ui.meltario.station.booking

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import android.widget.TimePicker
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import base.BaseFragment
import app.meltario.booking.MeltarioBookingArgs
import app.meltario.booking.MeltarioStationBookingViewModel
import app.ui.binding.MeltarioBookingUpdateBinding as UpcomingBookingUpdateFormBinding
import app.injection.ViewModelFactory
import java.util.Calendar
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import app.navigation5.MainNavigator
import quebec.artm.chrono.R
import quebec.artm.chrono.ui.meltario.station.MeltarioStationAction
import analytics2.AnalyticsTracker
import app.meltario.station.MeltarioStationMainViewModel
import app.chrono.MeltarioAuthenticator
import app.chrono.MeltarioPhoneCaller
import app.meltario.booking.BookingActionObserver
import app.meltario.booking.BookingDetailLoadJob
import app.ui.clicks.BookingStartDateClick
import app.meltario.booking.DateTimeClickListener
import app.meltario.booking.StationBookingCallbacks
import kotlinx.coroutines.launch

class MeltarioStationBookingUpdateFragment : BaseFragment() {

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
     * Non-null only between onCreateView and onDestroyView; onViewCreated relies on it already
     * being set.
     */
    var binding: UpcomingBookingUpdateFormBinding? = null

    lateinit var bookingUpdateViewModel: MeltarioStationBookingViewModel
    /**
     * Stays null without arguments, and then refreshStation starts nothing.
     */
    private var bookingId: Long? = null

    // The answers of the sheets the change of times shows (StationBookingCallbacks): the car share's login
    // asked first, a refused change's actions.
    internal val updateListener = BookingActionObserver(this, 0)

    /**
     * Both listeners are built once with the fragment, so they keep their identity when the view
     * is recreated.
     */
    internal val refreshListener = BookingActionObserver(this, 1)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bookingUpdateViewModel = ViewModelProvider(this, viewModelFactory)
            .get(MeltarioStationBookingViewModel::class.java)
        // Obtains the activity-scoped view model; the result itself is not used here
        var activityViewModel = ViewModelProvider(requireActivity(), viewModelFactory)
            .get(MeltarioStationMainViewModel::class.java)

        // These observers use the fragment's lifecycle, not the view's. Each emission creates a
        // new StationBookingCallbacks with its own index.
        bookingUpdateViewModel.updateResult.observe(this) { StationBookingCallbacks(this, 0)(it) }
        bookingUpdateViewModel.bottomSheetData.observe(this) { StationBookingCallbacks(this, 1)(it) }
        bookingUpdateViewModel.messages.observe(this) { StationBookingCallbacks(this, 2)(it) }
        bookingUpdateViewModel.statusLiveData.observe(this) { StationBookingCallbacks(this, 3)(it) }
        arguments?.let { bundle ->
            val args = MeltarioBookingArgs.fromBundle(bundle)
            // Read after the observers are registered, but before any view exists, so
            // onViewCreated can use it.
            bookingId = args.bookingId
        }
    }

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + SupervisorJob()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = DataBindingUtil.inflate<UpcomingBookingUpdateFormBinding?>(
        inflater,
        R.layout.fragment_meltario_station_booking_update,
        container,
        false
    ).let {
        binding = it
        // Binding the view model with the view's lifecycle owner keeps the form's fields in step
        // with its LiveData.
        it!!.viewModel = bookingUpdateViewModel
        it.lifecycleOwner = viewLifecycleOwner


        it.backButton.setOnClickListener {
            // Leaving the form only navigates back; nothing is submitted on the way out.
            navigator.navigateBack()
        }

        it.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The reload is started before the field listeners are attached, and both happen again on
        // each view creation.
        refreshStation()
        // The start-date dialog's lower bound: today.
        val now = Calendar.getInstance()
        // Read once here, so both start listeners get this one Calendar reference and both end
        // listeners the other.
        val fromDate = bookingUpdateViewModel.startCalendar
        val toDate = bookingUpdateViewModel.endCalendar

        // The start date, start time, end date and end time fields (LoginFormBinding3's password, name,
        // email and confirm inputs, in the layout's order).
        binding!!.passwordInput.setOnClickListener(BookingStartDateClick(this, fromDate, now))
        // Only the start-date field uses BookingStartDateClick with the current time. The other
        // three share DateTimeClickListener and are told apart by its last argument.
        binding!!.emailInput.setOnClickListener(DateTimeClickListener(this, toDate, 0))
        binding!!.nameInput.setOnClickListener(DateTimeClickListener(this, fromDate, 1))
        binding!!.confirmInput.setOnClickListener(DateTimeClickListener(this, toDate, 2))
    }

    private fun refreshStation() {
        bookingId?.let {
            // The job runs in the view model's scope and is invoked with no arguments, since the
            // view model and id are captured when it is built.
            bookingUpdateViewModel.launch { BookingDetailLoadJob(bookingUpdateViewModel, it)() }
        }
    }

}
