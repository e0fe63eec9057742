/*
 * Keeps the predictive traffic Realm database in step with the server's version.
 * updateTrafficDatabase fetches the version and compares it with the file and model versions saved
 * in SharedPreferences. When they differ or the data is invalid, downloadDatabase loads the
 * archive and initializeTrafficDatabase copies, extracts and checks it. The versions are saved
 * only after that check, so a failed update is tried again on the next call.
 */
package app.dbsync

import android.content.Context
import android.content.SharedPreferences
import app.data2.TransitRepository
import app.logging.ChronoLogEvent
import app.logging.RemoteLogger
import app.repository.GtfsDbRepository
import app.result.Failure
import app.result.Result2
import app.result.Success
import chrono.artm.quebec.chronoapiclient.data.rest.response.DBVersion
import java.io.File
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import quebec.artm.chrono.db.RealmDbType

class TrafficDbManager @Inject constructor(
    context: Context,
    private val gtfsDbRepository: GtfsDbRepository,
    private val dataService: TransitRepository,
    private val customDownloadManager: BookingRepository,
    private val dbExtractor: DbArchiveManager,
    private val chronoLog: RemoteLogger
) {
    /**
     * Holds the file and model versions of the last database that passed the validity check.
     */
    private val preferences: SharedPreferences =
        context.getSharedPreferences(REALM_PREF_NAME, Context.MODE_PRIVATE)

    init {
        val events = dataService.realmGtfsRepository.events
    }

    /**
     * Returns true and logs when the traffic data is not valid, and callers treat true as needing
     * a new download.
     */
    suspend fun isDatabaseOutdated(): Boolean {
        val isValidTrafficDb = dataService.hasPredictiveTraffic()
        if (!isValidTrafficDb) {
            chronoLog.log(
                ChronoLogEvent.INVALID_TRAFFIC_DATABASE,
                "Traffic Database is not valid, but version was current"
            )
        }
        return !isValidTrafficDb
    }
    
    suspend fun updateTrafficDatabase(): Result2<Boolean> {
        // A fetch failure is passed straight back, so nothing is downloaded.
        val result = gtfsDbRepository.fetchVersion(1, forceFreshCall = true)
        val dbVersion = when (result) {
            is Success -> result.value
            is Failure -> return Failure(result.error)
        }

        // Both versions default to 0, so a first run downloads unless the server reports 0 for
        // both. For example, stored 5/2 against server 6/2 skips this branch and downloads.
        // Matching versions still download when the data is invalid.
        if (preferences.getInt(TRAFFIC_FILE_VERSION_KEY, 0) == dbVersion.fileVersion &&
            preferences.getInt(TRAFFIC_MODEL_VERSION_KEY, 0) == dbVersion.modelVersion) {
            if (!isDatabaseOutdated())
                return Success(value = false)
        }

        return downloadDatabase(dbVersion)
    }

    suspend fun downloadDatabase(dbVersion: DBVersion): Result2<Boolean> {
        // A failed load is returned unchanged, and extraction is not attempted.
        val result = customDownloadManager.loadGtfs(dbVersion.fileUrl, dbVersion.file)
        return if (result is Success) initializeTrafficDatabase(dbVersion) else result
    }

    suspend fun initializeTrafficDatabase(dbVersion: DBVersion): Result2<Boolean> {
        // For example, modelVersion 2 and fileVersion 5 give predictiveTraffic_gtfs_2_5.
        val realmDbName = "$TRAFFIC_REALM_NAME${dbVersion.modelVersion}_${dbVersion.fileVersion}"
        val zipFileName = dbVersion.file

        val isUpdated = withContext(Dispatchers.IO) {
            val zipFilePath = String.format("%s/%s", dbExtractor.appFileAbsolutePath, INIT_TRAFFIC_DB_ZIP_FILE)
            val downloadedFilePath = String.format("%s/%s", dbExtractor.externalFilePath, zipFileName)
            try {
                val downloadedFile = File(downloadedFilePath)
                val zipFile = File(zipFilePath)
                // Copy the downloaded archive to the location the extraction reads from
                if (downloadedFile.exists()) {
                    try {
                        downloadedFile.copyTo(zipFile, overwrite = true)
                    } catch (e: IOException) {
                        // Copy errors are mapped with the archive size rather than its path.
                        return@withContext dbExtractor.mapExtractionError(
                            throwable = e,
                            zipSize = downloadedFile.length()
                        )
                    }
                }
                // If no downloaded file exists, extraction reads whatever archive is already at
                // zipFilePath.
                dbExtractor.extractZip(
                    zipPath = zipFilePath,
                    dbName = realmDbName,
                    dbType = RealmDbType.TRAFFIC
                )
                Success(value = true)
            } catch (e: Exception) {
                dbExtractor.mapExtractionError(
                    throwable = e,
                    zipPath = zipFilePath
                )
            } finally {
                // Runs after success and after both error paths, including the early return on a
                // copy failure.
                dbExtractor.cleanUpZipFiles()
            }
        }
        
        if (isUpdated !is Success) return isUpdated

        // Validity is checked again so that versions are saved only for usable data.
        if (!dataService.hasPredictiveTraffic()) {
            return Failure(RuntimeException("Could not initialize traffic database"))
        }

        // The versions are saved only here. If any step above fails, the old versions remain and
        // the next update compares against them.
        preferences.edit().putInt(TRAFFIC_FILE_VERSION_KEY, dbVersion.fileVersion).apply()
        preferences.edit().putInt(TRAFFIC_MODEL_VERSION_KEY, dbVersion.modelVersion).apply()

        return isUpdated
    }

    companion object {
        private const val REALM_PREF_NAME = "REALM_PREF_NAME"
        private const val TRAFFIC_FILE_VERSION_KEY = "TRAFFIC_FILE_VERSION_KEY"
        private const val TRAFFIC_MODEL_VERSION_KEY = "TRAFFIC_MODEL_VERSION_KEY"
        private const val TRAFFIC_REALM_NAME = "predictiveTraffic_gtfs_"
        private const val INIT_TRAFFIC_DB_ZIP_FILE = "initial_traffic_db.zip"
    }
}
