/*
 * Runs history repository reads, saves and removal on the IO dispatcher. Reads are turned into a
 * plain list.
 */
package app.dashboard

import app.meltario.History
import app.repository.HistoryRepository
import app.result.Failure
import app.result.Success
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetHistoryUseCase @Inject constructor(
    private val historyRepository: HistoryRepository
) {
    suspend fun getHistory(): List<History> {
        val result = withContext(Dispatchers.IO) {
            historyRepository.getHistory()
        }
        // A failed read becomes an empty list, so callers cannot tell an error apart from having
        // no history.
        return when (result) {
            is Success -> result.value
            is Failure -> emptyList()
        }
    }

    /**
     * Returns whatever the repository's save returns, after the switch to IO.
     */
    suspend fun saveHistory(history: History) = withContext(Dispatchers.IO) {
        historyRepository.saveHistory(history)
    }

    suspend fun removeHistory() = withContext(Dispatchers.IO) {
        historyRepository.removeHistory()
    }
}
