/*
 * Looks up the stored account for one agency in the GTFS database and returns it as an agency
 * model wrapped in Success. Any exception is logged with the database state and the tag, and is
 * returned as a Failure.
 */
package app.data2

import app.data3.Account
import app.db.ext.toAgencyModel
import app.logging.ChronoLogEvent
import app.result.Failure
import app.result.Result2
import app.result.Success

class DatabaseValidityCheck(
    private val provider: TransitRepository,
    private val tag: String,
    private val repositoryHolder: TransitRepository,
    private val agencyId: String
) {

    suspend fun check(): Result2<*> {
        return try {
            val realm = provider.getRealm()
            val account =
            realm.use {
                val query = realm.L(Account::class.java)
                query.f("agencyId", agencyId)
                // The safe call passes null through, so a missing account gives Success(null), not
                // a Failure.
                query.h()?.toAgencyModel()
            }
            Success(account)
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
