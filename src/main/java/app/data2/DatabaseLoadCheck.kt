/*
 * Opens the GTFS database from the provider, reads the departures for one agency, traffic,
 * service, update time and version through the repository holder, and returns that read's result
 * unchanged. Any exception is logged with the database state and the tag, and is returned as a
 * Failure.
 */
package app.data2

import app.logging.ChronoLogEvent
import app.result.Failure
import app.result.Result2

class DatabaseLoadCheck(
    private val provider: TransitRepository,
    private val tag: String,
    private val repositoryHolder: TransitRepository,
    private val agencyId: String,
    private val trafficId: String,
    private val serviceId: String,
    private val updatedAt: Long,
    private val version: Int
) {

    suspend fun check(): Result2<*> {
        return try {
            val realm = provider.getRealm()
            // use closes the database once the read ends, even when it throws, so the catch below
            // only has to log and wrap the error.
            val departures = realm.use {
                repositoryHolder.fillFavoriteData.fetchDepartures(
                    it,
                    agencyId,
                    trafficId,
                    serviceId,
                    updatedAt,
                    version
                )
            }
            departures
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
