package dao

import app.entity.HistoryEntity

/** The searched places (history_table), read and written by HistoryRepository. */
interface HistoryDao {
    fun insert(entity: HistoryEntity)

    /** Newest first. */
    fun loadHistory(): List<HistoryEntity>

    fun deleteAll()
}
