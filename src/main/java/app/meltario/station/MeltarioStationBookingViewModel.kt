/*
 * Holds the booking form state for a station: start and end calendars, their dates, and the
 * formatted date and time labels and per-field error texts, which are exposed as LiveData.
 * Construction rounds the start up to the next quarter hour, sets the end thirty minutes past that
 * rounded minute, and then refreshes the labels. fetchLocation resolves an address through the
 * place provider. The field error methods fill or clear the error texts.
 */
package app.meltario.station

import android.app.Application
import analytics2.AnalyticsTracker
import app.chrono.support.TimeFormatter
import app.dashboard.CurrentPlaceUseCase
import app.flags.LocationDefaults
import base.BaseViewModel
import chrono.artm.quebec.chronoutils.common.location.GeoLocation
import chrono.artm.quebec.chronoutils.common.location.Location
import app.compose.ComposeUtils
import kotlinx.coroutines.Job
import androidx.lifecycle.MutableLiveData
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import quebec.artm.chrono.R
import quebec.artm.chrono.ui.meltario.station.MeltarioStationBookingFieldError
import app.result.Failure
import app.result.Success

class MeltarioStationBookingViewModel @Inject constructor(
    application: Application,
    private val placeProvider: CurrentPlaceUseCase,
    @JvmField val analytics: AnalyticsTracker
) : BaseViewModel(application) {
    /**
     * Written by UpdateGeoLocationCoroutine after a place lookup, and null until then.
     */
    @JvmField var currentLocation: GeoLocation? = null
    var locationSource: Job? = null
    @JvmField val endOffsetMinutes: Int = 30
    val roundingMinutes: Int = 15
    /**
     * Longest booking span in minutes: 31 days times 24 hours is 744 hours, or 44640 minutes.
     */
    @JvmField val maxBookingDuration = TimeUnit.MINUTES.convert(31 * 24L, TimeUnit.HOURS)
    @JvmField val pendingMessage = MutableLiveData<NoArgsDirections?>()
    /**
     * Each calendar is read once at construction. Init moves its minute field, and startDate and
     * endDate copy the result.
     */
    val startCalendar: Calendar = ComposeUtils.newCalendar()
    val endCalendar: Calendar = ComposeUtils.newCalendar()
    @JvmField var startDate: Date = startCalendar.time
    @JvmField var endDate: Date = endCalendar.time
    @JvmField val minDate: Date
    @JvmField val startDateText: MutableLiveData<String>
    @JvmField val startTimeText: MutableLiveData<String>
    @JvmField val endDateText: MutableLiveData<String>
    @JvmField val endTimeText: MutableLiveData<String>
    @JvmField val startDateError: MutableLiveData<String>
    @JvmField val endDateError: MutableLiveData<String>
    @JvmField val startTimeError: MutableLiveData<String>
    @JvmField val endTimeError: MutableLiveData<String>
    @JvmField val positionLabel: MutableLiveData<String>

    init {
        // Earliest allowed date, ten minutes before the moment the view model is built. It is not
        // updated afterwards.
        minDate = Date(Calendar.getInstance().timeInMillis - TimeUnit.MINUTES.toMillis(10L))
        startDateText = MutableLiveData(
            TimeFormatter.formatDayAndShortMonth(
                getApplication(),
                startDate.getTime()
            )
        )
        startTimeText = MutableLiveData<String>(
            TimeFormatter.formatHourMinute(
                getApplication(),
                startDate.getTime()
            )
        )
        endDateText = MutableLiveData(
            TimeFormatter.formatDayAndShortMonth(
                getApplication(),
                endDate.getTime()
            )
        )
        endTimeText = MutableLiveData<String>(
            TimeFormatter.formatHourMinute(
                getApplication(),
                endDate.getTime()
            )
        )
        startDateError = MutableLiveData<String>("")
        endDateError = MutableLiveData<String>("")
        startTimeError = MutableLiveData<String>("")
        endTimeError = MutableLiveData<String>("")
        positionLabel = MutableLiveData<String>(getString(R.string.meltario_position))
        MutableLiveData(true)
        // Round the start up to the next quarter hour; the end follows after the default offset.
        val minute: Int = startCalendar.get(Calendar.MINUTE)
        // Adds the distance to the next multiple of 15. For example, minute 7 gives 15 - 7 + 7 =
        // 15, and minute 50 gives 15 - 5 + 50 = 60. A minute already on a quarter, such as 30,
        // still moves ahead to 45.
        val roundedMinute: Int = roundingMinutes - minute % roundingMinutes + minute
        // If the calendar is lenient, a value of 60 or more rolls into the next hour. Seconds and
        // milliseconds keep their current values.
        startCalendar.set(
            Calendar.MINUTE,
            roundedMinute
        )
        // The end uses the same rounded minute plus the 30-minute offset, e.g. 15 + 30 = 45, but
        // on its own calendar, so its hour comes from that calendar's own reading.
        endCalendar.set(
            Calendar.MINUTE,
            roundedMinute + endOffsetMinutes
        )
        // Reading the time after the set calls gives the adjusted instants. The labels made
        // earlier in init still show the unrounded values until the updates below.
        startDate = startCalendar.getTime()
        endDate = endCalendar.getTime()
        // The date and time labels are refreshed here to match the rounded dates.
        startDateText.setValue(
            TimeFormatter.formatDayAndShortMonth(
                getApplication(),
                startDate.getTime()
            )
        )
        endDateText.setValue(
            TimeFormatter.formatDayAndShortMonth(
                getApplication(),
                endDate.getTime()
            )
        )
        startTimeText.setValue(
            TimeFormatter.formatHourMinute(
                getApplication(),
                startDate.getTime()
            )
        )
        endTimeText.setValue(
            TimeFormatter.formatHourMinute(
                getApplication(),
                endDate.getTime()
            )
        )
    }

    /**
     * A null query is searched as an empty string. Any Failure from the place provider falls back
     * to the default location instead of being passed on.
     */
    suspend fun fetchLocation(query: String?): Location {
        return when (val resultLocation = placeProvider.searchPlace(query.orEmpty())) {
            is Success -> {
                resultLocation.value
            }
            is Failure -> {
                LocationDefaults.DEFAULT_LOCATION
            }
        }
    }
    // Validations

    fun clearFieldErrors() {
        // Resets all four error texts to the same empty value they start with in init.
        startDateError.setValue("")
        endDateError.setValue("")
        startTimeError.setValue("")
        endTimeError.setValue("")
    }

    fun showFieldError(e: MeltarioStationBookingFieldError) {
        // Resolves the error's message resource with getString and sets it on the LiveData for
        // that field, which must happen on the main thread. Any other error value is ignored, and
        // no text changes.
        when (e) {
            MeltarioStationBookingFieldError.MELTARIO_STATION_START_DATE_ERROR -> startDateError.setValue(
                getString(
                    e.message
                )
            )

            MeltarioStationBookingFieldError.MELTARIO_STATION_END_DATE_ERROR -> endDateError.setValue(
                getString(
                    e.message
                )
            )

            MeltarioStationBookingFieldError.MELTARIO_STATION_START_TIME_ERROR -> startTimeError.setValue(
                getString(
                    e.message
                )
            )

            MeltarioStationBookingFieldError.MELTARIO_STATION_END_TIME_ERROR -> endTimeError.setValue(
                getString(
                    e.message
                )
            )

            else -> {}
        }
    }


}
