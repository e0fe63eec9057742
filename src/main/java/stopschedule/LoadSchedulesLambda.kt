/*
 * Fetches one more batch of stop schedules for the date and filters held in the view model, using
 * the calendar given at construction. On success it hands buildTripSchedule a new list made of the
 * current scheduleItems followed by the newly built items. On failure it logs the error with the
 * current filters instead.
 */
package stopschedule

import app.result.Failure
import app.result.Success
import app.data2.getStopSchedule
import app.routes.ScheduleBundle
import kotlinx.coroutines.CoroutineScope
import java.util.Calendar

// Loads the schedules of the given day and appends them to the ones already shown.
class LoadSchedulesLambda(
    private val viewModel: StopScheduleViewModel,
    private val calendar: Calendar
) {

    suspend operator fun CoroutineScope.invoke() {
        with(viewModel) {
            // Every live value read here must be non-null, or the !! throws before the query is
            // made.
            dataService.getStopSchedule(
                date = selectedDateLive.value!!,
                routeId = routeLive.value!!,
                stopId = stopLive.value!!,
                direction = selectedDirection.value!!.value.toLong(),
                selectedStopId = selectedFilterLive.value!!,
                scheduleCount = (tripFilterLive.value!! as Number).toLong(),
                trip = (tripLive.value!! as Number).toInt(),
                calendar = this@LoadSchedulesLambda.calendar
            )
        }.let { result ->
            if (result is Success) viewModel.createScheduleItems(calendar, (result.data as ScheduleBundle).schedules)
                .let { schedules ->
                    ArrayList<StopScheduleItem>().apply {
                        // Existing items go first so the new batch lands after what is already
                        // shown; the two calls fill a fresh list and do not modify scheduleItems
                        // itself.
                        addAll(viewModel.scheduleItems)
                        addAll(schedules)
                    }
                }.also(viewModel::buildTripSchedule) else if (result is Failure) {
                // isLoadingMore is true only when scheduleItemsLive already holds a non-empty
                // list.
                viewModel.logError(
                    result.error,
                    occurrence = viewModel.tripFilterLive.value,
                    selectedDate = viewModel.selectedDateLive.value,
                    stopId = viewModel.selectedFilterLive.value,
                    null,
                    isLoadingMore = viewModel.scheduleItemsLive.value.run { this != null && isNotEmpty() }
                )
            } else null
        }
    }
}
