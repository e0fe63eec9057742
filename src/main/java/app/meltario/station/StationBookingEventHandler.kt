/*
 * Reacts to observed values for the station booking fragment, and kind decides what the value is.
 * Kind 0 handles navigation actions, kind 1 shows error dialogs, and any other kind copies a
 * booking's times into the view model. The same object serves as an Observer and as a one-argument
 * function because onChanged just calls invoke.
 */
package app.meltario.station

import android.app.Application
import android.content.Intent
import quebec.artm.chrono.ui.meltario.station.MeltarioStationBookingFragment
import quebec.artm.chrono.ui.meltario.station.characteristics.MeltarioVehicleCharacteristicsActivity
import quebec.artm.chrono.ui.error.ErrorData
import app.chrono.support.TimeFormatter
import app.booking3.CancelBookingRequest
import quebec.artm.chrono.ui.error.showErrorDialog
import androidx.lifecycle.Observer
import quebec.artm.chrono.R
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlin.Unit
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

class StationBookingEventHandler(
    val fragment: MeltarioStationBookingFragment,
    val kind: Int
) : Lambda<Unit>(1), Function1<Any?, Unit>, Observer<Any?> {
    override fun onChanged(value: Any?) {
        invoke(value)
    }

    override fun invoke(value: Any?): Unit {
        when (kind) {
            // A null action or an unlisted subtype matches no branch and does nothing; a value of
            // another type throws on the cast.
            0 -> when (val action = value as NoArgsDirections?) {
                is NoArgsDirectionOne -> {
                    fragment.searchLauncher.launch(0)
                }
                is GoToGetAvailableVehicles -> {
                    // The destination's arguments are built from the start, end and trip location
                    // carried by the action.
                    fragment.router.bottomSheetNavController.navigate(R.id.action_meltario_main_to_station_available_vehicles,
                        ActionMeltarioMainToStationAvailableVehicles(
                            action.startDateTime,
                            action.endDateTime,
                            action.tripGeoLocation
                        ).arguments
                    )
                }
                is NoArgsDirectionSix -> {
                    val context = fragment.requireContext()
                    context.startActivity(
                        Intent(
                            context,
                            MeltarioVehicleCharacteristicsActivity::class.java
                        )
                    )
                }
                else -> Unit
            }
            1 -> {
                // Null is skipped, so clearing the error value shows no dialog.
                val errorData = value as ErrorData?
                if (errorData != null) {
                    showErrorDialog(errorData, fragment.parentFragmentManager)
                }
            }
            else -> {
                val data = value as CancelBookingRequest?
                if (data != null) {
                    fragment.stationBookingViewModel.apply {
                        // The request holds epoch seconds, so 1,700,000,000 becomes
                        // 1,700,000,000,000 milliseconds before it fills the calendar.
                        startCalendar.time = Date(TimeUnit.SECONDS.toMillis(data.startTime))
                        endCalendar.time = Date(TimeUnit.SECONDS.toMillis(data.endTime))
                        // startDate and endDate are read back from the calendars, so these lines
                        // must follow the two calendar updates.
                        startDate = startCalendar.time
                        endDate = endCalendar.time
                        // The four texts are formatted from startDate and endDate, so they must
                        // run after those assignments: dates as day and short month, times as hour
                        // and minute.
                        startDateText.setValue(TimeFormatter.formatDayAndShortMonth(getApplication<Application>(), startDate.time))
                        endDateText.setValue(TimeFormatter.formatDayAndShortMonth(getApplication<Application>(), endDate.time))
                        startTimeText.setValue(TimeFormatter.formatHourMinute(getApplication<Application>(), startDate.time))
                        endTimeText.setValue(TimeFormatter.formatHourMinute(getApplication<Application>(), endDate.time))
                    }
                }
            }
        }
    }
}
