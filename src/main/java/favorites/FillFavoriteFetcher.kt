package favorites

import app.result.Result2 as Result
import app.routes.RouteScheduleData
import app.data2.TransitRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.result.Success
import app.result.Failure
import app.data2.getFillFavorite
import app.logging.ChronoLogEvent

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

    /**
     * Runs [load]; when it fails, points the schedule database again (a newer one may have been
     * installed meanwhile), logs [tag] and tries once more.
     */
    private suspend fun <T> loadOrAttemptReload(tag: String, load: suspend () -> Result<T>): Result<T> {
        val result = load()
        if (result !is Failure) return result
        dataService.chronoLog.log(ChronoLogEvent.CALLBACK_GTFS_SERVICE_BETA, tag, result.exception)
        dataService.setupRealm()
        return load()
    }
}
