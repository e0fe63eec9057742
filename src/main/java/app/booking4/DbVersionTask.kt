/*
 * Fetches GTFS database info for the given version and freshness flag and wraps its DBVersion in a
 * Result.
 */
package app.booking4

import app.result.Failure
import app.result.Result2 as Result
import app.result.Success
import chrono.artm.quebec.chronoapiclient.data.rest.response.DBVersion
import chrono.artm.quebec.chronoutils.common.NoConnectivityException
import java.io.IOException

class DbVersionTask(private val apiHolder: ChronoRepository, private val version: Int, private val fresh: Boolean) {

  suspend fun run(): Result<DBVersion> {
    return try {
      val db = apiHolder.chronoApi.getGtfsInfo(version, fresh, "2").await()
      Success(db.DBVersion!!)
    } catch (e: Exception) {
      // An IOException while the device reports no connection becomes the shared
      // NoConnectivityException instance; anything else, including the exception from a null
      // DBVersion, is returned unchanged.
      Failure(
        if (e is IOException && !apiHolder.connectivityHelper.isConnected())
          NoConnectivityException.instance
        else
          e
      )
    }
  }
}
