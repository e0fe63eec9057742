package app.booking4

import app.meltario.History
import app.entity.HistoryEntity
import app.result.Success
import java.util.Date

/**
 * Lambda inserting a history record into the local store.
 *
 * @property repository The [HistoryRepository] providing access to the history database.
 * @property history The [History] entry to be persisted.
 */
class InsertRecordLambda(
    private val repository: HistoryRepository,
    private val history: History,
) {
    /**
     * Inserts the history record, signalling success to the caller.
     *
     * @return [Success] once the record has been inserted.
     */
    suspend operator fun invoke(): Any {
        // The stored date is the insertion time, not a time taken from the history entry.
        repository.historyDAO.insert(history.run {
            HistoryEntity(id, fullAddress, placeId, Date(System.currentTimeMillis()))
        })
        // Returns the original history entry, not the stored entity; insert errors propagate
        // rather than becoming Failure.
        return Success(history)
    }
}
