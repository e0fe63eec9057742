package app.repository

import app.logging.LogEntry

/**
 * Keeps the app's remote log entries and sends them to the backend.
 */
interface LogRepository {
    /** Stores the entry, then sends every stored entry. */
    suspend fun uploadLog(entry: LogEntry)

    /** Sends the stored entries; they are removed once the backend has taken them. */
    suspend fun uploadPendingLogs()
}
