/*
 * Builds timestamped log entries and uploads each one from a coroutine launched on the main
 * dispatcher. Entries stored so far are sent through flush. Every log call casts the repository to
 * LogRepositoryImpl, so the injected LogRepository must be that class.
 */
package app.logging

import app.repository.LogRepository
import app.repository.LogRepositoryImpl
import javax.inject.Inject
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import timber.log.Timber

class RemoteLogger @Inject constructor(val logRepository: LogRepository) :
    CoroutineScope {
    /**
     * The getter creates a fresh SupervisorJob on every access, so each launched upload gets its
     * own parent job and one failing upload does not cancel another.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + SupervisorJob()

    /**
     * Logs a failed schedule-database lookup ([logMessage] names it): on the device, and also
     * uploaded (as CALLBACK_GTFS_SERVICE_BETA) when [serverLog] is true.
     */
    fun logError(throwable: Throwable, logMessage: String, serverLog: Boolean) {
        Timber.e(throwable, logMessage)
        if (serverLog) log(ChronoLogEvent.CALLBACK_GTFS_SERVICE_BETA, logMessage, throwable)
    }

    /** Sends the entries stored so far (MainActivity does so at its creation). */
    suspend fun flush() = logRepository.uploadPendingLogs()

    fun log(logId: ChronoLogEvent, message: String? = null, exception: Throwable? = null, screenName: String? = null) {
        val exceptionStr = exception?.stackTraceToString()
        // The pattern writes the current instant in UTC with milliseconds and a literal Z suffix.
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
            .also { it.timeZone = TimeZone.getTimeZone("UTC") }
        val upToNow: String = simpleDateFormat.format(Calendar.getInstance().time)

        // The entry and its timestamp are built synchronously at call time, and only the upload
        // runs in the launched coroutine, so log returns before the upload finishes.
        LogEntry(logId, message, exceptionStr, screenName, upToNow).let { entry ->
            launch {
                (logRepository as LogRepositoryImpl).uploadLog(entry)
            }
        }
    }
}
