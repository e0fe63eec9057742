/*
 * Downloads a GTFS database archive through the repository and streams its bytes into a file under
 * the app's external file path, reporting the outcome as a Result2. After a successful fetch, the
 * byte copy runs on the IO dispatcher. On any exception it deletes the partly written file and
 * logs the error. It then turns the exception into a Failure, with a dedicated low-storage failure
 * when the device is out of space. A failed fetch is passed on without touching the disk.
 */
package app.dbsync

import android.system.ErrnoException
import android.system.OsConstants
import analytics2.AnalyticsTracker
import app.analytics.AnalyticsEvent
import app.logging.ChronoLogEvent
import app.logging.RemoteLogger
import app.repository.GtfsDbRepository
import app.result.Failure
import app.result.Result2
import app.result.Success
import chrono.artm.quebec.realm_client.LowStorageDbLoadingException
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

class GtfsDbLoaderImpl @Inject constructor(
    @Named("AppExternalFilePath") private val externalFilePath: String,
    private val gtfsDbRepository: GtfsDbRepository,
    private val chronoLog: RemoteLogger,
    private val analytics: AnalyticsTracker,
) : BookingRepository {
    /**
     * Chunk size in bytes for each read from the download stream and each write to the file.
     */
    private val bufferSize = 4096

    override suspend fun loadGtfs(
        gtfsUrl: String,
        dbPath: String
    ): Result2<Boolean> {
        // Logged on every call, before the fetch, whatever the outcome.
        analytics.logEvent(AnalyticsEvent.GTFS_BG_GET_ZIP)
        return when (val archiveResult = gtfsDbRepository.fetchGtfsDb(gtfsUrl)) {
            is Success -> {
                // Blocking stream and file I/O are kept off the caller's dispatcher; the block's
                // last expression becomes the method's result.
                withContext(Dispatchers.IO) {
                    // For example, a dbPath of "gtfs.db" lands in externalFilePath followed by the
                    // platform separator and "gtfs.db".
                    val filePath = externalFilePath + File.separator + dbPath
                    var localFile: File? = null
                    var reader: InputStream? = null
                    var writer: FileOutputStream? = null

                    try {
                        localFile = File(filePath)
                        val buffer = ByteArray(bufferSize)
                        reader = archiveResult.value.byteStream()
                        // Passing false truncates any existing file, so each load fully replaces
                        // the previous database.
                        writer = FileOutputStream(localFile, false)
                        do {
                            val numBytes = reader.read(buffer)
                            // read returns -1 only at end of stream; a count of 0 still falls
                            // through to write, which writes nothing.
                            if (numBytes < 0) {
                                break
                            }
                            writer.write(buffer, 0, numBytes)
                        } while (true)
                        writer.flush()
                        Success(true)
                    } catch (e: Exception) {
                        // Removes the partial file so an incomplete database is not left at
                        // dbPath.
                        try {
                            localFile?.delete()
                        } catch (e: IOException) {
                            chronoLog.log(
                                ChronoLogEvent.DELETE_GTFS_FILE_BETA,
                                "Error while deleting temp gtfs file", e
                            )
                        } catch (e: SecurityException) {
                            chronoLog.log(
                                ChronoLogEvent.DELETE_GTFS_FILE_BETA,
                                "Error while deleting temp gtfs file", e
                            )
                        }
                        // The archive's content length is passed so a low-storage failure can
                        // report the size that did not fit.
                        e.toLoadResult(archiveResult.value.contentLength())
                    } finally {
                        // Streams are closed on success and failure alike; either may still be
                        // null if setup threw early.
                        reader?.close()
                        writer?.close()
                    }
                }
            }

            is Failure -> Failure(archiveResult.exception)
        }
    }

    /**
     * Logs the streaming error, then inspects only the direct cause: an ErrnoException carrying
     * ENOSPC becomes LowStorageDbLoadingException with the given size. Any other exception,
     * including an ENOSPC nested deeper, is wrapped in Failure unchanged.
     */
    private fun Exception.toLoadResult(size: Long): Failure {
        chronoLog.log(ChronoLogEvent.STREAMING_GTFS_BETA, "Error while streaming gtfs db", this)
        return when {
            cause is ErrnoException && (cause as ErrnoException).errno == OsConstants.ENOSPC -> {
                Failure(
                    LowStorageDbLoadingException(
                        size
                    )
                )
            }

            else -> Failure(this)
        }
    }
}
