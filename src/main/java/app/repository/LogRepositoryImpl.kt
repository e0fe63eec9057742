/*
 * Each entry is written to the local log store under a mutex. Each upload then reads all pending
 * entries, sends them in one batch, and clears the store only on Success.
 */
package app.repository

import app.booking4.InsertRecordLambda2
import app.booking4.LoadPendingLogsLambda
import app.booking4.LogRepository2
import app.booking4.SaveLogsLambda
import app.logging.LogEntry
import app.result.Success
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * Entries are kept in the local database until the backend has taken them, so none is lost while
 * the device is offline.
 */
class LogRepositoryImpl @Inject constructor(
    private val remote: app.booking4.LogRepository,
    private val local: LogRepository2
) : LogRepository {

    /**
     * An insert waits while an upload holds the lock, so no entry is added between reading the
     * pending entries and clearing the store.
     */
    private val logMutex = Mutex()

    override suspend fun uploadLog(entry: LogEntry) {
        withContext(Dispatchers.IO) { logMutex.withLock { InsertRecordLambda2(local, entry)() } }
        // This call comes after the lock is released, because Mutex is not reentrant and
        // uploadPendingLogs takes the lock again.
        uploadPendingLogs()
    }

    override suspend fun uploadPendingLogs() = withContext(Dispatchers.IO) {
        logMutex.withLock {
            // A failed local load counts as no entries, so nothing is sent.
            val pending = (LoadPendingLogsLambda(local)() as? Success)?.value.orEmpty()
            if (pending.isNotEmpty() && SaveLogsLambda(remote, pending)() is Success) {
                local.logDao.clearFlows()
            }
        }
    }
}
