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
import services.DataStore
import app.meltario.station.MeltarioStationMainViewModel

class MeltarioStationBookingUpdateFragment : BaseFragment() {

    @Inject
    lateinit var navigator: MainNavigator

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var dataStore: DataStore

    @Inject
    lateinit var analyticsTracker: AnalyticsTracker

    private var binding: UpcomingBookingUpdateFormBinding? = null

    private lateinit var bookingUpdateViewModel: MeltarioStationBookingViewModel
    private var bookingId: Long? = null

    /**
     * The form is enabled only while the status holds a value. A null status disables it.
     */
    private val updateListener: (MeltarioStationBookingUpdateDataModel?) -> Unit = {
        bookingUpdateViewModel.enableForm(it != null)
    }

    /**
     * Only these three actions are expected. Anything else throws.
     */
    private val refreshListener: (MeltarioStationAction) -> Unit = {
        when (it) {
            is BookingDeleted -> {
                // After a delete, this pops back to the booking list instead of just closing this
                // screen.
                navigator.goBackTo(R.id.meltarioStationBookingListFragment)
            }

            is BookingRefresh -> {
                navigator.closeFragment()
            }

            is BackPressed -> {
                navigator.closeFragment()
            }
            else -> {
                throw IllegalStateException("Unknown result state [$it]")
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bookingUpdateViewModel = ViewModelProvider(this, viewModelFactory)
            .get(MeltarioStationBookingViewModel::class.java)
        // Obtains the activity-scoped view model; the result itself is not used here
        var activityViewModel = ViewModelProvider(requireActivity(), viewModelFactory)
            .get(MeltarioStationMainViewModel::class.java)

        // The observers use the fragment as owner, and binding is read with !! when they fire.
        bookingUpdateViewModel.updateResult.observe(this) { refreshListener(it) }
        bookingUpdateViewModel.errorState.observe(this) { result ->
            showMessage(result, binding!!.linearLayout)
        }
        bookingUpdateViewModel.messages.observe(this) { result ->
            showMessage(result, binding!!.linearLayout)
        }
        bookingUpdateViewModel.statusLiveData.observe(this) { updateListener(it) }
        // With no arguments, bookingId stays null and refreshStation loads nothing.
        arguments?.let { bundle ->
            val args = MeltarioBookingArgs.fromBundle(bundle)
            bookingId = args.bookingId
        }
    }

    override fun coroutineContext(): CoroutineContext {
        return Dispatchers.Main + SupervisorJob()
    }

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
        it!!.viewModel = bookingUpdateViewModel
        it.lifecycleOwner = this


        it.backButton.setOnClickListener {
            navigator.closeFragment()
        }

        it.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The booking is reloaded every time the view is created, including on return from the
        // back stack.
        refreshStation()
        // Used only to seed the start-date dialog, which opens on today rather than the current
        // start date.
        val now = Calendar.getInstance()
        // The picker callbacks write straight into these calendars, so each pick changes them in
        // place.
        val fromDate = bookingUpdateViewModel.startCalendar
        val toDate = bookingUpdateViewModel.endCalendar

        binding!!.startDatePicker.setOnClickListener {
            now.run {
                DatePickerDialog(requireActivity(),
                    { _: DatePicker, year: Int, month: Int, dayOfMonth: Int ->
                        fromDate.set(Calendar.YEAR, year)
                        // DatePickerDialog months are 0-based like Calendar.MONTH; picking March
                        // gives 2 and is stored unchanged. Hour and minute are left untouched.
                        fromDate.set(Calendar.MONTH, month)
                        fromDate.set(Calendar.DAY_OF_MONTH, dayOfMonth)
                    },
                    get(Calendar.YEAR),
                    get(Calendar.MONTH),
                    get(Calendar.DAY_OF_MONTH)
                )
            }.show()
        }

        binding!!.endDatePicker.setOnClickListener {
            // The end-date dialog opens on the current end date.
            toDate.run {
                DatePickerDialog(requireActivity(),
                    { _: DatePicker, year: Int, month: Int, dayOfMonth: Int ->
                        toDate.set(Calendar.YEAR, year)
                        // Same 0-based month as above; only the date fields change.
                        toDate.set(Calendar.MONTH, month)
                        toDate.set(Calendar.DAY_OF_MONTH, dayOfMonth)
                    },
                    get(Calendar.YEAR),
                    get(Calendar.MONTH),
                    get(Calendar.DAY_OF_MONTH)
                )
            }.show()
        }


        binding!!.startTimePicker.setOnClickListener {
            fromDate.run {
                // The last argument is true, so the dialog uses a 24-hour clock. Only hour and
                // minute change; the date stays.
                TimePickerDialog(
                    requireActivity(), { _: TimePicker?, hourOfDay: Int, minute: Int ->
                        fromDate.set(Calendar.HOUR_OF_DAY, hourOfDay)
                        fromDate.set(Calendar.MINUTE, minute)
                    }, get(Calendar.HOUR_OF_DAY), get(Calendar.MINUTE), true
                )
            }.show()
        }

        binding!!.endTimePicker.setOnClickListener {
            fromDate.run {
                TimePickerDialog(
                    requireActivity(), { _: TimePicker?, hourOfDay: Int, minute: Int ->
                        bookingUpdateViewModel.endCalendar.set(Calendar.HOUR_OF_DAY, hourOfDay)
                        bookingUpdateViewModel.endCalendar.set(Calendar.MINUTE, minute)

                    }, get(Calendar.HOUR_OF_DAY), get(Calendar.MINUTE), true
                )
            }.show()
        }
    }

    /**
     * Does nothing when no booking id came in the arguments.
     */
    private fun refreshStation() {
        bookingId?.let {
            bookingUpdateViewModel.loadStationBooking(it)
        }
    }

}
