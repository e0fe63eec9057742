package app.dbsync

import app.result.Result2

/**
 * Downloads a database archive (the schedule or the crowding one) into the app's download folder
 * under the file name given (implemented by GtfsDbLoaderImpl).
 */
interface BookingRepository {
    suspend fun loadGtfs(url: String, file: String): Result2<Boolean>
}
