package app.booking4

import app.db.ext.toLogEntry
import app.logging.LogEntry
import app.markerfilter.dao.MarkerFilterStore
import app.result.Result2
import app.result.Success

class LoadPendingLogsLambda(private val source: LogRepository2) {
    suspend operator fun invoke(): Result2<List<LogEntry>> {
        // Always returns Success; an error from the cast or getLogs goes to the caller.
        val logs = (source.logDao as MarkerFilterStore).getLogs()
        return logs.map { it.toLogEntry() }.let { Success(it) }
    }
}
