/*
 * Implements RalriVioDao2 over Room: it reads every sale point with its schedules, replaces the
 * whole set in one write, and reads or writes the metadata timestamp. Insert adapters and
 * RalriVioDeleteQuery statements are built once as fields, while reads build a RoomSQLiteQuery per
 * call. getAllSalePoints collects sale point ids into a LongSparseArray, lets loadSchedules fill
 * one list per id through IN queries, then rewinds its cursor to build the results. Each
 * overridden method is blocking and first asserts it is not inside a suspending transaction.
 */
package app.markerfilter.dao

import androidx.collection.LongSparseArray
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndex
import androidx.room.util.query
import androidx.room.util.recursiveFetchLongSparseArray
import app.entity.RalriVioEntity
import app.entity.RalriVioEntityMetadata
import app.entity.RalriVioScheduleEntity
import app.entity.RalriVioWithSchedule
import androidx.room.util.getColumnIndexOrThrow
import chrono.artm.quebec.chronoapiclient.data.localDB.database.ChronoDatabase

class RalriVioScheduleDao(
    database: ChronoDatabase,
) : RalriVioDao2 {
    /**
     * Exposed as RoomDatabase for the interface; every statement and transaction in this class
     * runs on this one instance.
     */
    override val database: RoomDatabase = database

    /**
     * Kinds 0, 1 and 2 select sale points, schedules and metadata in RalriVioInsertAdapter; 2
     * reaches its "other" branch.
     */
    val ralriVioInsertAdapter = RalriVioInsertAdapter(database, 0)
    val scheduleInsertAdapter = RalriVioInsertAdapter(database, 1)

    val metadataInsertAdapter = RalriVioInsertAdapter(database, 2)

    /**
     * Used only in saveSalePointsWithSchedule: the first two execute with no arguments, while
     * metadataDeleteAdapter gets the current time bound at index 1 before it runs.
     */
    val ralriVioDeleteAdapter = RalriVioDeleteQuery(database, 0)
    val scheduleDeleteAdapter = RalriVioDeleteQuery(database, 1)

    val metadataDeleteAdapter = RalriVioDeleteQuery(database, 2)

    // Fills each sale point's list with the schedules whose ralriVioId is the key
    fun loadSchedules(map: LongSparseArray<ArrayList<RalriVioScheduleEntity>>) {
        // An empty map returns at once, so no statement is acquired or run.
        if (map.isEmpty()) {
            return
        }
        // Large key sets are fetched in chunks of 999
        if (map.size() > 999) {
            // 999 matches SQLite's long-standing default cap on bound parameters per statement;
            // 2500 keys, for example, are fetched as 999, 999 and 502, each chunk re-entering this
            // method below the limit.
            recursiveFetchLongSparseArray(map, true) { tmpMap ->
                loadSchedules(tmpMap)
            }
            return
        }
        val size = map.size()
        buildString {
            append("SELECT `id`,`ralriVioId`,`day`,`begin`,`end`,`isClosedAllDay` FROM `sale_point_schedule_table` WHERE `ralriVioId` IN (")
            // Adds one placeholder per key, comma separated, so 3 keys give IN (?,?,?).
            appendPlaceholders(this, size)
            append(")")
        }.let { sql ->
            val statement = RoomSQLiteQuery.acquire(sql, size)
            // bind the keys
            var argIndex = 1
            // LongSparseArray keeps keys in ascending order, so with keys 7 and 12, index 1 gets 7
            // and index 2 gets 12.
            for (index in 0 until map.size()) {
                val item = map.keyAt(index)
                statement.bindLong(argIndex, item)
                argIndex++
            }

            val cursor = query(database, statement, false)
            try {
                // A missing ralriVioId column returns early; the finally block still closes the
                // cursor, and every list stays as it was.
                val _cursorIndexRalriVioId: Int = getColumnIndex(cursor, "ralriVioId")
                if (_cursorIndexRalriVioId == -1) {
                    return
                }
                // Fixed indexes are valid because the SELECT above names these six columns in this
                // order; changing that column list means changing these values too.
                val _cursorIndexRalriVioScheduleEntityId: Int = 0
                val _cursorIndexRalriVioScheduleEntityRalriVioId: Int = 1
                val _cursorIndexRalriVioScheduleEntityDay: Int = 2
                val _cursorIndexRalriVioScheduleEntityBegin: Int = 3
                val _cursorIndexRalriVioScheduleEntityEnd: Int = 4
                val _cursorIndexRalriVioScheduleEntityIsClosedAllDay: Int = 5
                while (cursor.moveToNext()) {
                    val _key: Long
                    _key = cursor.getLong(_cursorIndexRalriVioId)
                    // get the existing list (may be empty)
                    val list = map.get(_key)
                    // Rows whose ralriVioId is not a key are skipped. A key with no rows keeps
                    // its list unchanged.
                    if (list != null) {
                        // there is a corresponding key -> add a new entity
                        val _item: RalriVioScheduleEntity
                        val _tmpId: Long
                        _tmpId = cursor.getLong(_cursorIndexRalriVioScheduleEntityId)
                        val _tmpRalriVioId: Long
                        _tmpRalriVioId = cursor.getLong(_cursorIndexRalriVioScheduleEntityRalriVioId)
                        val _tmpDay: Int
                        _tmpDay = cursor.getInt(_cursorIndexRalriVioScheduleEntityDay)
                        val _tmpBegin: Int?
                        if (cursor.isNull(_cursorIndexRalriVioScheduleEntityBegin)) {
                            _tmpBegin = null
                        } else {
                            _tmpBegin = cursor.getInt(_cursorIndexRalriVioScheduleEntityBegin)
                        }
                        val _tmpEnd: Int?
                        if (cursor.isNull(_cursorIndexRalriVioScheduleEntityEnd)) {
                            _tmpEnd = null
                        } else {
                            _tmpEnd = cursor.getInt(_cursorIndexRalriVioScheduleEntityEnd)
                        }
                        val _tmpIsClosedAllDay: Boolean
                        // Any nonzero integer reads as true, matching the 1/0 written by
                        // RalriVioInsertAdapter.
                        _tmpIsClosedAllDay = cursor.getInt(_cursorIndexRalriVioScheduleEntityIsClosedAllDay) != 0
                        _item = RalriVioScheduleEntity(_tmpId, _tmpRalriVioId, _tmpDay, _tmpBegin, _tmpEnd, _tmpIsClosedAllDay)
                        list.add(_item)
                    }
                }
            } finally {
                cursor.close()
            }
        }
    }

    /** The outlets in one read transaction, each with its schedules (loadSchedules). */
    override fun getAllSalePoints(): List<RalriVioWithSchedule> {
        // No arguments are bound; with SELECT *, the column indexes are looked up by name below
        // rather than fixed.
        val statement = RoomSQLiteQuery.acquire("SELECT * FROM sale_point_table", 0)
        database.assertNotSuspendingTransaction()
        // The read runs in one transaction so the sale point rows and the schedule queries from
        // loadSchedules see the same database state.
        database.beginTransaction()
        try {
            val cursor = query(database, statement, true, null)
            try {
                val id = getColumnIndexOrThrow(cursor, "id")
                val columns = listOf(
                    "district", "postalCode", "complement", "streetDirection", "operator", "latitude", "longitude",
                    "city", "civicNumber", "name", "streetName", "type", "phoneNumber", "streetType",
                ).associateWith { getColumnIndexOrThrow(cursor, it) }
                val schedules = LongSparseArray<ArrayList<RalriVioScheduleEntity>>()
                while (cursor.moveToNext()) {
                    val key = cursor.getLong(id)
                    // First pass: every sale point id gets an empty list once, and a repeated id
                    // keeps its first list.
                    if (schedules.indexOfKey(key) < 0) {
                        schedules.put(key, ArrayList())
                    }
                }
                // Rewinds to before the first row so the second loop starts again at row 0 after
                // the first pass consumed the cursor.
                cursor.moveToPosition(-1)
                // Must run before the entities are built, so each list is already filled when it
                // is attached to its sale point.
                loadSchedules(schedules)
                fun text(column: String): String? = columns.getValue(column).let { if (cursor.isNull(it)) null else cursor.getString(it) }
                fun number(column: String): Double? = columns.getValue(column).let { if (cursor.isNull(it)) null else cursor.getDouble(it) }
                val result = ArrayList<RalriVioWithSchedule>(cursor.count)
                while (cursor.moveToNext()) {
                    val entity = RalriVioEntity(
                        cursor.getLong(id), text("district"), text("postalCode"), text("complement"),
                        text("streetDirection"), text("operator"), number("latitude"), number("longitude"),
                        text("city"), text("civicNumber"), text("name"), text("streetName"), text("type"),
                        text("phoneNumber"), text("streetType"),
                    )
                    // The get never misses, since the first pass put every id from this cursor; a
                    // point with no schedules gets an empty list.
                    result.add(RalriVioWithSchedule(entity, schedules.get(entity.id)))
                }
                // Marks the read as successful before returning; the outer finally still runs
                // endTransaction after the return value is computed.
                database.setTransactionSuccessful()
                return result
            } finally {
                cursor.close()
                statement.release()
            }
        } finally {
            database.endTransaction()
        }
    }

    /**
     * Replaces every outlet and schedule in one transaction and stamps the metadata row with the
     * time of the update.
     */
    override fun saveSalePointsWithSchedule(salePoints: List<RalriVioWithSchedule>) {
        database.assertNotSuspendingTransaction()
        database.beginTransaction()
        try {
            // Both delete statements run before any insert, so the rows they remove are gone
            // before the new rows are written.
            listOf(ralriVioDeleteAdapter, scheduleDeleteAdapter).forEach { owner ->
                val statement = owner.acquire()
                try {
                    statement.executeUpdateDelete()
                } finally {
                    owner.release(statement)
                }
            }
            // Each point is written before its own schedules; a null schedules list writes the
            // point alone.
            salePoints.forEach { salePoint ->
                ralriVioInsertAdapter.insert(salePoint.ralriVio)
                salePoint.schedules?.let { scheduleInsertAdapter.insert(it) }
            }
            // Runs after the inserts and inside the same transaction, so the stored time only
            // changes when the whole replacement commits.
            val statement = metadataDeleteAdapter.acquire()
            try {
                statement.bindLong(1, System.currentTimeMillis())
                statement.executeUpdateDelete()
            } finally {
                metadataDeleteAdapter.release(statement)
            }
            // If any step above throws, this is skipped and endTransaction rolls back the deletes
            // and inserts together, leaving the previous data in place.
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }

    /**
     * Reads outside any transaction and returns null when no row has id 1 or its last_update is
     * NULL.
     */
    override fun getLastUpdate(): Long? {
        val statement = RoomSQLiteQuery.acquire("SELECT last_update FROM sale_point_table_metadata WHERE id = 1", 0)
        database.assertNotSuspendingTransaction()
        val cursor = query(database, statement, false, null)
        try {
            return if (cursor.moveToFirst() && !cursor.isNull(0)) cursor.getLong(0) else null
        } finally {
            cursor.close()
            statement.release()
        }
    }

    override fun insertMetadata(metadata: RalriVioEntityMetadata) {
        database.assertNotSuspendingTransaction()
        database.beginTransaction()
        try {
            metadataInsertAdapter.insert(metadata)
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }
}
