package app.repository

import app.result.Result2
import chrono.artm.quebec.chronoapiclient.data.rest.response.DBVersion
import okhttp3.ResponseBody

/** The offline databases on offer on the backend (GtfsDbRepository2). */
interface GtfsDbRepository {
    /** The schedule database on offer for the model version this build reads. */
    suspend fun fetchRemoteDbVersion(): Result2<DBVersion>

    /** The database on offer for model [version]: the crowding one when [forceFreshCall]. */
    suspend fun fetchVersion(version: Int, forceFreshCall: Boolean): Result2<DBVersion>

    /** The archive at [name], a URL the version names. */
    suspend fun fetchGtfsDb(name: String): Result2<ResponseBody>
}
