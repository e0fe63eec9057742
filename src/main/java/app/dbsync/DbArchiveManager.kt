/*
 * Unpacks downloaded database zips into fresh timestamped folders under the app files directory
 * and removes older extracted folders and leftover zips. extractZip validates and extracts,
 * updates the Realm configuration on the main dispatcher, records the GTFS directory for GTFS
 * databases, then deletes older folders and the zip. mapExtractionError turns extraction failures
 * into a Failure and reports out-of-space errors as LowStorageDbLoadingException.
 */
package app.dbsync

import android.app.Application
import android.system.ErrnoException
import android.system.OsConstants
import chrono.artm.quebec.realm_client.LowStorageDbLoadingException
import app.filter.FileNameFilter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.logging.ChronoLogEvent
import app.logging.RemoteLogger
import net.lingala.zip4j.ZipFile
import net.lingala.zip4j.exception.ZipException
import quebec.artm.chrono.db.RealmDbType
import app.data2.GtfsPathStoreHolder
import app.result.Failure
import java.io.File
import javax.inject.Inject
import javax.inject.Named

class DbArchiveManager @Inject constructor(
    application: Application,
    @Named("AppFileAbsolutePath") val appFileAbsolutePath: String,
    @Named("AppExternalFilePath") val externalFilePath: String,
    private val realmConfigurationRepository: GtfsPathStoreHolder,
    private val chronoLog: RemoteLogger,
) {
    /**
     * Both directories are cleaned inside one try, so a failure in the external directory skips
     * the app directory; the error is only logged, never rethrown.
     */
    fun cleanUpZipFiles() {
        try {
            deleteZipFiles(externalFilePath)
            deleteZipFiles(appFileAbsolutePath)
        } catch (e: Exception) {
            chronoLog.log(ChronoLogEvent.DELETE_ZIP_FILE_BETA, "Error while deleting zip file", e)
        }
    }

    @Throws(ZipException::class)
    suspend fun extractZip(zipPath: String, dbName: String, dbType: RealmDbType) {
        // The timestamp keeps each extraction distinct, e.g. dbName "x" at 1234 ms gives "x-1234";
        // this name later spares the new folder from deletion.
        val extractedPath = "$dbName-${System.currentTimeMillis()}"
        val outputPath = "$appFileAbsolutePath/$extractedPath"
        val zipFile = ZipFile(File(zipPath))

        if (!zipFile.isValidZipFile) {
            throw IllegalArgumentException("Downloaded zip is not a valid file format")
        }

        zipFile.extractAll(outputPath)

        // Main.immediate runs the update on the main thread without redispatching if already
        // there; it comes before deletion so the configuration names the new folder before older
        // ones go.
        withContext(Dispatchers.Main.immediate) {
            realmConfigurationRepository.realmConfigurationDataSource.updateRealmConfiguration(dbType, outputPath)
        }

        when (dbType) {
            RealmDbType.GTFS -> realmConfigurationRepository.realmConfigurationDataSource.setGtfsDirectoryPath(outputPath)
            else -> {}
        }

        deleteOldRealmFiles(dbType, extractedPath)
        zipFile.file.delete()
    }

    private fun deleteOldRealmFiles(dbType: RealmDbType, currentPath: String) {
        val pattern = when (dbType) {
            RealmDbType.GTFS -> "^rtm_gtfs.*"
            else -> "^predictiveTraffic_gtfs.*"
        }
        val filter = FileNameFilter(pattern, 2)
        val files = File(appFileAbsolutePath).listFiles(filter) ?: emptyArray()
        files.forEach {
            // A match is kept only if its name contains currentPath; an empty currentPath deletes
            // every match.
            if (currentPath.isEmpty() || currentPath !in it.name) {
                it.deleteRecursively()
            }
        }
    }

    private fun deleteZipFiles(filePath: String, path: String = "") {
        val filter = FileNameFilter("zip", 1)
        val files = File(filePath).listFiles(filter) ?: emptyArray()
        files.forEach {
            // An empty path deletes every filtered file; otherwise only the file whose name equals
            // path is deleted.
            if (path.isEmpty() || path == it.name) {
                it.delete()
            }
        }
    }

    fun mapExtractionError(
        throwable: Exception,
        zipPath: String? = null,
        zipSize: Long? = null,
    ): Failure {
        chronoLog.log(ChronoLogEvent.EXTRACT_ZIP_FILE_BETA, "Error while extracting zip file", throwable)

        // For a ZipException the cause of its cause is checked; any other exception is checked one
        // level down.
        val cause = when (throwable) {
            is ZipException -> throwable.cause?.cause
            else -> throwable.cause
        }

        return when (cause) {
            is ErrnoException -> {
                if (cause.errno == OsConstants.ENOSPC) {
                    // The size reported is zipSize when given, else the uncompressed size of the
                    // first entry read from zipPath.
                    val freeSpace = zipSize ?: java.util.zip.ZipFile(zipPath).use { zf ->
                        zf.entries().toList()[0].size
                    }
                    Failure(LowStorageDbLoadingException(freeSpace))
                } else {
                    Failure(throwable)
                }
            }
            else -> Failure(throwable)
        }
    }
}
