/*
 * Keeps one insert per table, chosen by kind: createQuery gives the SQL and bind fills its
 * placeholders for each entity, so the two must list the columns in the same order. Bookmarks and
 * the filter replace a conflicting row, while a pending log aborts on one. The companion's helpers
 * are shared with BookmarkDao, whose update binds the filter the same way.
 */
package app.card.ui

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import app.entity.BookmarkEntity
import app.entity.ChronoMetaEntity
import app.entity.LogEntity
import app.markerfilter.dao.PendingLogDao

/**
 * Room's insertion adapters of three DAOs, by kind: 7 bookmarks (RalriVioDao), 8 pending logs
 * (PendingLogDao, whose converter stores the log kind), any other the marker filter
 * (MarkerFilterConfigDao, kind 10).
 */
class RecordDao(
    private val owner: Any,
    database: RoomDatabase,
    val kind: Int,
) : EntityInsertionAdapter<Any>(database) {

    override fun createQuery(): String = when (kind) {
        7 -> "INSERT OR REPLACE INTO `bookmark_table` (`id`,`name`,`fullAddress`,`latitude`,`longitude`,`bookmarkType`,`type`,`index`) VALUES (?,?,?,?,?,?,?,?)"
        // nullif turns an id of 0 into NULL, so SQLite assigns a new one.
        8 -> "INSERT OR ABORT INTO `pending_log_table` (`id`,`logType`,`message`,`exception`,`screenName`,`logDate`) VALUES (nullif(?, 0),?,?,?,?,?)"
        else -> "INSERT OR REPLACE INTO `marker_filter_config_table` (`id`,`isBusEnabled`,`isTrainEnabled`,`isMetroEnabled`,`isBixiEnabled`,`isRalriVioEnabled`,`isShuttleEnabled`,`isFlexEnabled`,`isMeltarioStationEnabled`,`isREMEnabled`) VALUES (?,?,?,?,?,?,?,?,?,?)"
    }

    /**
     * The entity's type must match kind (BookmarkEntity for 7, LogEntity for 8, ChronoMetaEntity
     * otherwise), or the cast throws ClassCastException.
     */
    override fun bind(statement: SupportSQLiteStatement, entity: Any) {
        when (kind) {
            7 -> {
                val bookmark = entity as BookmarkEntity
                statement.bindLong(1, bookmark.id)
                statement.bindString(2, bookmark.name)
                statement.bindString(3, bookmark.fullAddress)
                statement.bindDouble(4, bookmark.latitude.toDouble())
                statement.bindDouble(5, bookmark.longitude.toDouble())
                statement.bindString(6, bookmark.bookmarkType.value)
                statement.bindString(7, bookmark.type)
                statement.bindLong(8, bookmark.index.toLong())
            }
            8 -> {
                val log = entity as LogEntity
                // An id of 0 makes a new row, and any other id that is already taken aborts the
                // insert.
                statement.bindLong(1, log.id)
                // With kind 8 the owner must be a PendingLogDao, whose converter turns the log
                // kind into the stored text.
                statement.bindString(2, (owner as PendingLogDao).converter.fromLogEvent(log.logId))
                bindNullable(statement, 3, log.message)
                bindNullable(statement, 4, log.exception)
                bindNullable(statement, 5, log.screenName)
                statement.bindString(6, log.logDate)
            }
            else -> bindMarkerFilter(statement, entity as ChronoMetaEntity)
        }
    }

    companion object {
        fun bindNullable(statement: SupportSQLiteStatement, index: Int, value: String?) {
            if (value == null) statement.bindNull(index) else statement.bindString(index, value)
        }

        /** Binds the ten columns of marker_filter_config_table, in table order, from index 1. */
        fun bindMarkerFilter(statement: SupportSQLiteStatement, config: ChronoMetaEntity) {
            statement.bindLong(1, config.id)
            // Flags are stored as 1 or 0, and entry i goes to index i + 2: isBusEnabled lands at 2
            // and isREMEnabled at 10, which is the order of both the insert's columns and the
            // update's SET list.
            listOf(
                config.isBusEnabled, config.isTrainEnabled, config.isMetroEnabled, config.isBixiEnabled,
                config.isRalriVioEnabled, config.isShuttleEnabled, config.isFlexEnabled,
                config.isMeltarioStationEnabled, config.isREMEnabled,
            ).forEachIndexed { i, enabled -> statement.bindLong(i + 2, if (enabled) 1L else 0L) }
        }
    }
}
