/*
 * Implements the history DAO over raw SQL: the insert and the delete each run in their own
 * transaction, and the query maps cursor rows to HistoryEntity, turning stored epoch milliseconds
 * back into a Date; each method first asserts it is not inside a suspending Room transaction.
 */
package dao

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import app.entity.HistoryEntity
import java.util.Date

/** What Room generates for [HistoryDao]: createdAt is kept as epoch milliseconds. */
class HistoryDao_Impl(private val __db: RoomDatabase) : HistoryDao {

    /**
     * OR REPLACE: a row that clashes with an existing key replaces the old row instead of making
     * the insert fail.
     */
    private val __insertionAdapterOfHistoryEntity = object : EntityInsertionAdapter<HistoryEntity>(__db) {
        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `history_table` (`id`,`fullAddress`,`placeId`,`createdAt`) VALUES (?,?,?,?)"

        // Placeholders are 1-based and follow the column list; a Date 1000 ms after the epoch is
        // stored as 1000.
        override fun bind(statement: SupportSQLiteStatement, entity: HistoryEntity) {
            statement.bindString(1, entity.id)
            statement.bindString(2, entity.fullAddress)
            statement.bindString(3, entity.placeId)
            statement.bindLong(4, entity.createdAt.time)
        }
    }

    override fun insert(entity: HistoryEntity) {
        __db.assertNotSuspendingTransaction()
        __db.beginTransaction()
        try {
            __insertionAdapterOfHistoryEntity.insert(entity)
            // Without this before endTransaction, the insert is rolled back.
            __db.setTransactionSuccessful()
        } finally {
            __db.endTransaction()
        }
    }

    private val __preparedStmtOfDeleteAll = object : SharedSQLiteStatement(__db) {
        override fun createQuery(): String = "DELETE FROM history_table"
    }

    override fun deleteAll() {
        __db.assertNotSuspendingTransaction()
        val statement = __preparedStmtOfDeleteAll.acquire()
        __db.beginTransaction()
        try {
            statement.executeUpdateDelete()
            __db.setTransactionSuccessful()
        } finally {
            __db.endTransaction()
            // Released only after the transaction ends, so the shared statement can be reused by
            // the next call.
            __preparedStmtOfDeleteAll.release(statement)
        }
    }

    override fun loadHistory(): List<HistoryEntity> {
        // No bound arguments (0); DESC on the millisecond values puts the newest row first.
        val statement = RoomSQLiteQuery.acquire("SELECT * FROM history_table ORDER BY createdAt DESC", 0)
        __db.assertNotSuspendingTransaction()
        val cursor = query(__db, statement, false, null)
        try {
            // Indexes are looked up once by name, so the mapping does not depend on the column
            // order of SELECT *; a missing column throws.
            val id = getColumnIndexOrThrow(cursor, "id")
            val fullAddress = getColumnIndexOrThrow(cursor, "fullAddress")
            val placeId = getColumnIndexOrThrow(cursor, "placeId")
            val createdAt = getColumnIndexOrThrow(cursor, "createdAt")
            val result = ArrayList<HistoryEntity>(cursor.count)
            while (cursor.moveToNext()) {
                result.add(
                    HistoryEntity(
                        cursor.getString(id),
                        cursor.getString(fullAddress),
                        cursor.getString(placeId),
                        Date(cursor.getLong(createdAt)),
                    )
                )
            }
            return result
        } finally {
            // The cursor and the query are released even when mapping a row throws.
            cursor.close()
            statement.release()
        }
    }
}
