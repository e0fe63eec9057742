package favorites

import app.result.Result2 as Result
import app.routes.RouteScheduleData
import app.data2.TransitRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.result.Success

/**
 * Fetches the fill favorite of a stop by agency, route, stop id and direction.
 */
class FillFavoriteFetcher @Inject constructor(
    private val dataService: TransitRepository
) {
    suspend fun fetchFillFavorite(
        gtfsAgencyId: String,
        gtfsRouteId: String,
        gtfsStopId: String,
        direction: Long
    ): RouteScheduleData? {
        // Label passed to loadOrAttemptReload; stopOccurrence=1 matches the literal 1 passed to
        // getFillFavorite.
        val tagTitle =
            "[getFillFavorite][gtfsAgencyId=$gtfsAgencyId][gtfsRouteId=$gtfsRouteId][gtfsStopId=$gtfsStopId][direction=${direction}][stopOccurrence=1]"

        val result = withContext(Dispatchers.IO) {
            // The repository call runs on the IO dispatcher.
            loadOrAttemptReload(tagTitle) {
                dataService.getFillFavorite(
                    gtfsAgencyId,
                    gtfsRouteId,
                    gtfsStopId,
                    direction,
                    1
                )
            }
        }

        // Any non-Success result is reported to callers as null.
        return if (result is Success) {
            result.data
        } else {
            null
        }
    }
}
