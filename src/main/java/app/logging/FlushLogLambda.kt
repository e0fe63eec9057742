/*
 * Uploads pending log entries by casting the logger's repository to LogRepositoryImpl.
 */
package app.logging

import app.repository.LogRepositoryImpl

internal class FlushLogLambda(private val logger: RemoteLogger) {
    suspend fun invoke() {
        (logger.logRepository as LogRepositoryImpl).uploadPendingLogs()
    }
}
