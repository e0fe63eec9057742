/*
 * Opens the GTFS database and loads a trip name for one agency and update time through the
 * repository holder, returning that result unchanged. Any exception is logged with the database
 * state and the tag, and is returned as a Failure.
 */
package app.data2

import app.logging.ChronoLogEvent
import app.result.Failure
import app.result.Result2

class LoadTripCheck(
    private val updatedAt: Long,
    private val provider: TransitRepository,
    private val repositoryHolder: TransitRepository,
    private val tag: String,
    private val agencyId: String
) {
    suspend fun check(): Result2<*> {
        return try {
            val realm = provider.getRealm()
            // use closes the database after the load, even when it throws.
            realm.use {
                repositoryHolder.gtfsStopName.loadTripName(
                    updatedAt,
                    realm,
                    agencyId
                )
            }
        } catch (error: Exception) {
            // Any failure while opening or reading the database is logged with the database state
            val hasValidDatabase = provider.hasGtfsData()
            provider.chronoLog.log(
                ChronoLogEvent.CALLBACK_GTFS_SERVICE_BETA,
                "HAS VALID DATABASE $hasValidDatabase $tag",
                error
            )
            Failure(error)
        }
    }

}
