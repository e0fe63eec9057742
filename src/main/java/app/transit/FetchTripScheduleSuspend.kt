/*
 * Loads a trip's schedule on the IO dispatcher, then copies its route, agency, route id, route
 * summary and direction into the view model's live values. It also turns the stops into a list
 * with a selection flag, publishes that list and calls buildTripList. When both route and trip are
 * present, it launches a coroutine that loads the head sign and posts a localized version of it to
 * alertsLive. On failure it logs the missing data together with the current selection. In both
 * cases realtimeService.start runs last, using the values as they stand at that point.
 */
package app.transit

import app.card.ui.AppUtils
import app.result.Failure
import app.result.Success
import app.compose.ComposeUtils
import app.data2.cacheEntryLoader
import app.data2.ValidityCheckPrefsContinuation
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.routes.DataResult
import app.schedule2.StopTripData
import kotlinx.coroutines.Dispatchers
import quebec.artm.chrono.data.DirectionType

/**
 * Loads the schedule of [uniqueTripId], updates the trip's live data and then
 * fetches the head sign of the route in the background.
 */
internal suspend fun TripInfoViewModel.fetchTripSchedule(uniqueTripId: String) {
    val tripIdToUse = uniqueTripId
    // Both selectedServiceDate and stopLive must already be set, because the !! operator throws on
    // null.
    val date = selectedServiceDate.value!!
    val uniqueId = stopLive.value!!

    val logTag = "[getTripSchedule][tripId=" + tripIdToUse + "]"

    // The stop value is cast to Long, so a stop value of any other type throws ClassCastException
    // before the load starts.
    val result = withContext(
        Dispatchers.IO,
        ValidityCheckPrefsContinuation(dataService, logTag, dataService, tripIdToUse, date, uniqueId as Long)
    )

    when (result) {
        is Success -> {
            val data = result.value as DataResult
            val route = data.route
            selectedServiceDate.value = route?.routeId
            selectedAgency.value = route?.agency?.agencyId
            val trip = data.trip
            selectedRouteId.value = trip?.routeId
            selectedStop.value = route?.let { ComposeUtils.toRouteSummary(it) }
            val directionType = trip?.directionId?.toInt()
            selectedDirection.value = DirectionType.toDirectionType(directionType)

            val dirType = selectedDirection.value
            if (dirType != null && selectedStop.value != null) {
                dirType.value.toString()
            }

            val schedules = data.tripSchedules
            val finalList = ArrayList<StopTripData>()
            val iterator = schedules.iterator()
            // The index starts at 1 and advances only on rows whose stopId matches selectedTripId,
            // so the nth matching row is flagged when selectedTripIndex is n. For example, if a
            // trip passes the same stop twice and selectedTripIndex is 2, the first match gets
            // index 1 and stays unselected, while the second gets index 2 and is selected.
            var index = 1
            while (iterator.hasNext()) {
                val item = iterator.next()
                val selectedTrip = item.stopId == selectedTripId.value
                val selected: Boolean
                if (!selectedTrip) {
                    selected = false
                } else {
                    val selTripIdx = selectedTripIndex.value
                    selected = selTripIdx != null && index == selTripIdx
                    index++
                }
                // The two trailing flags are always false for every row built here.
                finalList.add(StopTripData(item.stopId, item.stopName, item.schedule, selected, false, false))
            }
            tripsLive.value = finalList
            // This call runs only after tripsLive holds the newly built list.
            buildTripList()

            if (route != null && trip != null) {
                // Because launch returns at once, realtimeService.start below does not wait for
                // the head sign to load.
                launch {
                    val routeId = route.id
                    val dir = trip.directionId
                    val logMsg = "[getHeadSign][routeId=" + routeId + "][direction=" + dir + "]"
                    val headSignResult = withContext(
                        Dispatchers.IO
                    ) { cacheEntryLoader(dataService, logMsg, dataService, routeId, dir) }
                    if (headSignResult is Success) {
                        val headSign = headSignResult.value as String?
                        alertsLive.value = AppUtils.localizeCardinal(getApplication(), headSign)
                    }
                }
            }
        }
        is Failure -> {
            val ex = result.error
            val stop = stopLive.value
            val date2 = selectedServiceDate.value
            val tripId2 = selectedTripId.value
            val routeId = selectedRouteId.value
            val trips = tripsLive.value
            // The last argument is true only when tripsLive holds at least one row.
            logDataMissingError(ex, stop as Long?, date2, tripId2, routeId, !(trips == null || trips.isEmpty()))
        }
    }
    // After a failure, this call uses the selection values left over from before the load.
    realtimeService.start(this, selectedAgency.value, selectedServiceDate.value, null, null, selectedRouteId.value)
}
