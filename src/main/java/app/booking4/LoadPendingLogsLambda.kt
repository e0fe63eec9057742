package app.booking4

import app.db.ext.toLogEntry
import app.logging.LogEntry
import app.result.Result2
import app.result.Success

class LoadPendingLogsLambda(private val source: LogRepository2) {
    suspend operator fun invoke(): Result2<List<LogEntry>> {
        // Always returns Success; an error from getLogs goes to the caller.
        val logs = source.logDao.getLogs()
        return logs.map { it.toLogEntry() }.let { Success(it) }
    }
}
