package app.repository

import app.meltario.History
import app.result.Result2

/** The places the user searched, newest first, kept on the device. */
interface HistoryRepository {
    suspend fun getHistory(): Result2<List<History>>

    suspend fun saveHistory(history: History)

    /** Clears the whole history. */
    suspend fun removeHistory()
}
