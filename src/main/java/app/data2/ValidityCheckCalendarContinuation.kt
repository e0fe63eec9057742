package app.data2

import app.logging.ChronoLogEvent
import app.result.Failure
import app.result.Result2
import kotlinx.coroutines.CoroutineScope
import java.util.Calendar

/**
 * Loads departures for a copy of the given calendar in an opened Realm; on an
 * exception, logs whether GTFS data is still present and returns the failure.
 */
class ValidityCheckCalendarContinuation(
    val source: TransitRepository,
    val databaseName: String,
    val service: TransitRepository,
    val calendar: Calendar,
    val locale: String,
    val feedId: String,
    val agencyId: String,
    val timestamp: Long,
    val serviceId: String,
    val lastUpdate: Long,
    val window: Int,
) : suspend (CoroutineScope) -> Result2<*> {
    override suspend fun invoke(scope: CoroutineScope): Result2<*> = try {
        // use closes the Realm whether the block returns or throws. findDepartures gets a clone,
        // so any change it makes never reaches the caller's calendar.
        source.realm.use { realm ->
            val calendarClone: Calendar = calendar.clone() as Calendar
            service.scheduleData.findDepartures(
                realm, calendarClone, locale, feedId, agencyId,
                timestamp, serviceId, lastUpdate, window,
            )
        }
    } catch (e: Exception) {
        // Runs after the Realm is closed; the failure is logged and returned, not rethrown.
        val hasValidDatabase = source.hasGtfsData()
        val message = "HAS VALID DATABASE $hasValidDatabase $databaseName"
        source.chronoLog.log(ChronoLogEvent.CALLBACK_GTFS_SERVICE_BETA, message, e)
        Failure(e)
    }
}
