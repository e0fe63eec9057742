/*
 * Implements HistoryRepository over the local history source: reading and saving go through
 * LoadHistoryLambda and InsertRecordLambda, each built per call and invoked at once, and removal
 * calls the DAO's deleteAll directly.
 */
package app.repository

import app.booking4.InsertRecordLambda
import app.booking4.LoadHistoryLambda
import app.meltario.History
import app.result.Result2
import javax.inject.Inject

/**
 * The history as the local source keeps it.
 */
class HistoryRepository2 @Inject constructor(
    private val localHistoryDataSource: app.booking4.HistoryRepository): HistoryRepository {
    override suspend fun getHistory(): Result2<List<History>> = LoadHistoryLambda(localHistoryDataSource)()

    override suspend fun saveHistory(history: History) {
        InsertRecordLambda(localHistoryDataSource, history)()
    }

    override suspend fun removeHistory() = localHistoryDataSource.historyDAO.deleteAll()
}
