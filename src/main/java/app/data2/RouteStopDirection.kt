package app.data2

import app.result.Result2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The direction of line [gtfsRouteId] of agency [agencyId] whose stops hold the stop [stopId] (its
 * row id), read from the schedule database (ServiceRangeTask); null when none or several do.
 */
suspend fun TransitRepository.getRouteStopDirection(gtfsRouteId: String, stopId: Long, agencyId: Long): Result2<*> =
    withContext(Dispatchers.IO) {
        ServiceRangeTask(this@getRouteStopDirection, "[getRouteStopDirection][routeId=$gtfsRouteId][stopId=$stopId]",
            this@getRouteStopDirection, gtfsRouteId, stopId, agencyId).run()
    }
