/*
 * Holds a station booking under edit with its new start and end dates, checks them, and sends the
 * change to the server. updateBooking runs isBookingValid first, which tests the duration and then
 * the field-error strings that setFieldError fills and clearFieldErrors empties, so those must be
 * current beforehand. Only a valid request goes to the network data source on the IO dispatcher;
 * success lands in updateResult, failures in messages.
 */
package app.meltario.booking

import android.app.Application
import androidx.annotation.StringRes
import androidx.lifecycle.MutableLiveData
import app.compose.ComposeUtils
import chrono.artm.quebec.chronoutils.common.error.ApiException
import app.result.Result2 as Result
import app.meltario.MeltarioStationBookingDetail
import app.meltario.station.BookingLoadedState
import app.dashboard.MeltarioStationProvider
import app.repository.MeltarioStationRepositoryImpl
import base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext
import quebec.artm.chrono.ui.meltario.station.MeltarioStationBookingFieldError
import quebec.artm.chrono.ui.error.ErrorData
import app.result.Failure
import app.result.Success

/**
 * ViewModel to handle user input on update station booking screen
 */
@HiltViewModel
class MeltarioStationBookingViewModel @Inject constructor(
    application: Application,
    private val meltarioStationDataProvider: MeltarioStationProvider,
) : BaseViewModel(application) {

    private var stationBooking: Job? = null

    /**
     * The booking being edited, also read and written through selection; while it is null
     * updateBooking returns at once without touching loading.
     */
    var booking: MeltarioStationBookingDetail? = null
    // Meltario flow liveData
    val statusLiveData = MutableLiveData<Any?>()
    /**
     * Set only on success, with the server's reply wrapped in BookingLoadedState; every failure
     * path writes messages instead.
     */
    val updateResult = MutableLiveData<BookingLoadedState>()
    // date
    val startCalendar: Calendar = ComposeUtils.newCalendar()
    val endCalendar: Calendar = ComposeUtils.newCalendar()

    /**
     * Calendar.getTime returns a new Date, so these start as copies of the calendars' times and
     * don't follow later calendar changes unless reassigned.
     */
    var startDate: Date = startCalendar.time
    var endDate: Date = endCalendar.time
    var lastSelectedDate = endCalendar.time

    /**
     * isBookingValid rejects anything shorter; the cap below works out to 31 × 24 × 60 = 44,640
     * minutes.
     */
    val minBookingMinutes = 30
    val minDurationStep = 15
    // maximum booking duration of 31 days
    val maxBookingMinutes = TimeUnit.MINUTES.convert(31 * 24L, TimeUnit.HOURS)

    //region Error handling
    @JvmField val titleLiveData = MutableLiveData("")
    @JvmField val subtitleLiveData = MutableLiveData("")
    @JvmField val detailLiveData = MutableLiveData("")
    @JvmField val infoLiveData = MutableLiveData("")
    @JvmField val noteLiveData = MutableLiveData("")
    @JvmField val warningLiveData = MutableLiveData("")
    /**
     * The four field errors start empty and clearFieldErrors empties them again; isBookingValid
     * refuses the update while any holds other text.
     */
    @JvmField val dateError = MutableLiveData("")
    @JvmField val stationNameError = MutableLiveData("")
    @JvmField val addressError = MutableLiveData("")
    @JvmField val durationError = MutableLiveData("")
    @JvmField val submitEnabled = MutableLiveData(true)

    @JvmField val loading = MutableLiveData(false)

    /**
     * Call on the main thread: validation and the results set LiveData values directly, and
     * withContext returns to the caller's dispatcher after the IO call.
     */
    suspend fun updateBooking() {
        val bookingDetail = booking ?: return
        loading.value = true
        if (isBookingValid()) {
            // The network data source is reached through the concrete
            // MeltarioStationRepositoryImpl; any other repository type makes this cast throw.
            val result = withContext(Dispatchers.IO) {
                (meltarioStationDataProvider.meltarioStationRepository as MeltarioStationRepositoryImpl)
                    .networkStationDataSource.updateBooking(
                        bookingDetail.reservationId,
                        startDate.time,
                        endDate.time,
                        false
                    )
            }
            when (result) {
                is Success -> updateResult.value = BookingLoadedState(result.value)
                is Failure -> (result.error as? ApiException)?.let {
                    showApiError(it)
                } ?: run {
                    messages.value =
                        ErrorData.MELTARIO_STATION_BOOKING_UPDATE_ERROR
                }
            }
        }
        loading.value = false
    }

    fun clearFieldErrors() {
        dateError.value = ""
        stationNameError.value = ""
        addressError.value = ""
        durationError.value = ""
    }

    /**
     * Sets only the field matching the error's kind and leaves the others, so several errors can
     * show at once.
     */
    fun setFieldError(error: MeltarioStationBookingFieldError) {
        when (error) {
            MeltarioStationBookingFieldError.MELTARIO_STATION_END_DATE_ERROR -> stationNameError.value =
                errorText(error.message)
            MeltarioStationBookingFieldError.MELTARIO_STATION_START_TIME_ERROR -> addressError.value =
                errorText(error.message)
            MeltarioStationBookingFieldError.MELTARIO_STATION_START_DATE_ERROR -> dateError.value =
                errorText(error.message)
            // The end time's errors (before the start, past the next reservation) share one field.
            MeltarioStationBookingFieldError.MELTARIO_STATION_END_TIME_ERROR, MeltarioStationBookingFieldError.MELTARIO_STATION_AFTER_NEXT_RES_ERROR -> {
                durationError.value = errorText(error.message)
            }
        }
    }

    /**
     * Only the first failing check posts its message: above the cap, below the floor, then any
     * field error. Example: 10:00 to 10:20 is 20 minutes and fails as below minimum.
     */
    fun isBookingValid(): Boolean {
        // convert truncates, so 29 minutes 59 seconds counts as 29 and fails; an end before the
        // start gives a negative count, which also fails.
        val durationInMin =
            TimeUnit.MINUTES.convert(endDate.time - startDate.time, TimeUnit.MILLISECONDS)
        return if (durationInMin > maxBookingMinutes) {
            messages.value = ErrorData.MELTARIO_FIELD_VALUES_EXCEED_MAX_BOOKING_ERROR
            false
        } else if (durationInMin < minBookingMinutes) {
            messages.value = ErrorData.MELTARIO_FIELD_VALUES_BELOW_MINIMUM_BOOKING_ERROR
            false
        } else if (
            dateError.value != ""
            || stationNameError.value != ""
            || addressError.value != ""
            || durationError.value != ""
        ) {
            messages.value = ErrorData.MELTARIO_STATION_BOOKING_UPDATE_FIELDS_ERROR
            false
        } else true
    }


    // The form's fields are (start date, start time, end date, end time): dateError, addressError,
    // stationNameError and durationError hold their messages, as the layout pairs them.

    private fun errorText(@StringRes message: Int): String = getString(message)

    /** The provider, and the booking being changed, under the names the loading job uses. */
    val stationDataProvider: MeltarioStationProvider
        get() = meltarioStationDataProvider

    var selection: MeltarioStationBookingDetail?
        get() = booking
        set(value) {
            booking = value
        }
}
