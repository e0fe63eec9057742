/*
 * Loads one station booking by id and fills the booking-update view model with its dates and
 * display texts, or reports a load error. Only the first result of the repository's station flow
 * is read. On success the job stores the selection and turns its second-based timestamps into
 * Dates. It then derives the title, subtitle, detail, info, note, warning and status values from
 * those dates. On failure an ApiException goes to showApiError, and any other exception sets a
 * generic loading error; submitEnabled is set true before the load and false after it.
 */
package app.meltario.booking

import android.app.Application
import app.meltario.booking.MeltarioStationBookingViewModel as BookingUpdateViewModel
import app.meltario.booking.MeltarioStationBookingUpdateDataModel as BookingUpdateDataModel
import app.chrono.support.TimeFormatter
import app.util.awaitFirstValue as awaitFirstResult
import app.repository.MeltarioStationRepositoryImpl
import app.result.Failure
import app.result.Success
import app.card.ui.AppUtils
import chrono.artm.quebec.chronoutils.common.error.ApiException
import java.util.Date
import java.util.concurrent.TimeUnit
import quebec.artm.chrono.R
import quebec.artm.chrono.ui.error.ErrorData

class BookingDetailLoadJob(
    private val viewModel: BookingUpdateViewModel,
    private val bookingId: Long
) {
    suspend operator fun invoke() {
        viewModel.submitEnabled.value = true

        // The cast requires stationRepository to be a MeltarioStationRepositoryImpl, and any
        // other implementation throws ClassCastException. Only the first result of the flow is
        // used.
        when (val result =
            (viewModel.stationDataProvider.stationRepository as MeltarioStationRepositoryImpl)
                .observeStation(bookingId)
                .awaitFirstResult()) {
            is Success -> {
                // The loaded station is kept on the view model, and the block below works on it.
                // If the data is null, nothing else is updated.
                viewModel.selection = result.data
                viewModel.selection?.let {
                    viewModel.run {
                        // Stored times are seconds since the epoch, so 1,700,000,000 s becomes
                        // 1,700,000,000,000 ms before wrapping in a Date.
                        startDate = Date(TimeUnit.SECONDS.toMillis(it.startDate))
                        endDate = Date(TimeUnit.SECONDS.toMillis(it.endDate))
                        // The next reservation's start in seconds, or null when none follows. It
                        // decides both lastSelectedDate and the two status texts built further
                        // down.
                        val nextRes = it.startDateNextRes
                        // Without a next reservation, the last date is the longest booking
                        // from the start; the note and warning below are built from it.
                        lastSelectedDate = nextRes?.let { nextResDate ->
                            Date(
                                TimeUnit.SECONDS.toMillis(nextResDate)
                            )
                        } ?: Date(startDate.time + TimeUnit.MINUTES.toMillis(maxBookingMinutes))
                        val application = getApplication<Application>()
                        // Title and subtitle show the start day and time; detail and info below
                        // show the end day and time.
                        titleLiveData.value = TimeFormatter.formatDayAndShortMonth(
                            application, startDate.time
                        )
                        subtitleLiveData.value = TimeFormatter.formatHourMinute(
                            application, startDate.time
                        )
                        detailLiveData.value = TimeFormatter.formatDayAndShortMonth(
                            application, endDate.time
                        )
                        infoLiveData.value = TimeFormatter.formatHourMinute(
                            application, endDate.time
                        )
                        // The note joins the last selectable day-month and its time with " - ".
                        noteLiveData.value = "${
                            TimeFormatter.formatDayAndMonth(
                                application, lastSelectedDate.time
                            )
                        } - ${
                            TimeFormatter.formatHourMinute(
                                application,
                                lastSelectedDate.time
                            )
                        }"
                        // The same last date and time are first put into the formatted-date
                        // string, whose result is then the argument of the next-reservation
                        // description.
                        warningLiveData.value = getStringWithArgs(
                            R.string.meltario_booking_detail_next_res_date_content_description,
                            getStringWithArgs(
                                R.string.meltario_booking_formatted_date_content_description,
                                TimeFormatter.formatDayAndMonth(
                                    application, lastSelectedDate.time
                                ),
                                TimeFormatter.formatHourMinute(
                                    application,
                                    lastSelectedDate.time
                                )
                            )
                        )
                        // The calendars are set to the same instants as startDate and endDate.
                        startCalendar.time = startDate
                        endCalendar.time = endDate
                        // This fallback text is used for both status texts when there is no next
                        // reservation.
                        val startResDateTime = application.getString(R.string.unknown_information)
                        val startResDate = nextRes?.let {
                            TimeUnit.SECONDS.toMillis(
                                nextRes
                            )
                        }
                        // With a next reservation, this is its formatted date and time; otherwise
                        // it is the fallback text.
                        val startResDateTimeText =
                            startResDate?.let {
                                AppUtils.formatDateTime(application, startResDate)
                            } ?: startResDateTime
                        // With a next reservation, this is its described date inside the
                        // next-reservation description; otherwise it is the fallback text.
                        val startDateWithDayText =
                            startResDate?.let {
                                application.getString(
                                    R.string.meltario_booking_detail_next_res_date_content_description,
                                    AppUtils.describeBookingDate(application, startResDate)
                                )
                            }
                                ?: startResDateTime
                        // Note that the raw start value in seconds is passed here, not the
                        // converted startDate.
                        statusLiveData.value = BookingUpdateDataModel(
                            it.reservationId,
                            it.startDate,
                            startResDateTimeText,
                            startDateWithDayText
                        )
                    }
                }
            }

            is Failure -> {
                with(viewModel) {
                    // API errors go to the view model's own handler; every other exception maps to
                    // the booking loading error.
                    when (result.exception) {
                        is ApiException -> {
                            showApiError(result.exception)
                        }

                        else -> {
                            messages.value =
                                ErrorData.MELTARIO_BOOKING_LOADING_ERROR
                        }
                    }
                }
            }
        }

        // This reset runs after either the success or the failure branch.
        viewModel.submitEnabled.value = false
    }
}
