/*
 * Turns each LogEntry into a request using the repository's config and posts all of them in one
 * saveLogs call.
 */
package app.booking4

import app.card.ui.AppUtils
import app.logging.LogEntry
import app.result.Failure
import app.result.Result2
import app.result.Success
import chrono.artm.quebec.chronoapiclient.common.log.SaveLogsRequest

class SaveLogsLambda(private val repository: LogRepository, private val logs: List<LogEntry>) {
    suspend operator fun invoke(): Result2<Unit> {
        try {
            // Mapping runs inside the try, so one failing entry aborts the batch before anything
            // is sent.
            val request = logs.map { AppUtils.toLogRequest(it, repository.configProvider) }
            repository.chronoApi.saveLogs(SaveLogsRequest(request)).await()
            return Success(Unit)
        } catch (e: Exception) {
            return Failure(e)
        }
    }
}
