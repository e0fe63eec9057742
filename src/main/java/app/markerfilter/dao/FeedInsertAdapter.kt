/*
 * Writes feed messages and per-id feed info rows through Room, selecting the table by kind. Feeds
 * use INSERT OR REPLACE while feed info uses INSERT OR IGNORE, so re-inserting a feed overwrites
 * it, but re-inserting feed info for an existing key leaves the stored counters as they were.
 */
package app.markerfilter.dao

import androidx.room.EntityInsertionAdapter
import androidx.sqlite.db.SupportSQLiteStatement
import chrono.artm.quebec.chronoapiclient.data.localDB.database.ChronoDatabase
import chrono.artm.quebec.chronoapiclient.data.localDB.entity.FeedEntity
import chrono.artm.quebec.chronoapiclient.data.localDB.entity.FeedInfoEntity

// kind 0: feeds, other: feed info
class FeedInsertAdapter(
    database: ChronoDatabase,
    val kind: Int,
) : EntityInsertionAdapter<Any>(database) {
    protected override fun createQuery(): String = when (kind) {
        // nullif(?, 0) turns a bound id of 0 into NULL: a feed.id of 0 reaches the table as NULL,
        // while a feed.id of 42 is stored as 42.
        0 -> "INSERT OR REPLACE INTO `feed_table` (`id`,`title`,`message`,`creationTimestamps`,`url`,`cause`,`agencyId`,`routeId`,`stopId`,`type`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)"
        else -> "INSERT OR IGNORE INTO `feed_info_table` (`id`,`lastSeen`,`numberUnseenFeed`) VALUES (?,?,?)"
    }

    protected override fun bind(
        statement: SupportSQLiteStatement,
        entity: Any,
    ) {
        when (kind) {
            0 -> {
                val feed = entity as FeedEntity
                // The id is bound as is; the nullif in the SQL, not this code, handles the 0 case.
                statement.bindLong(1, feed.id)
                val _tmpTitle: String? = feed.title
                if (_tmpTitle == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindString(2, _tmpTitle)
                }
                val _tmpMessage: String? = feed.message
                if (_tmpMessage == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindString(3, _tmpMessage)
                }
                // creationTimestamps is a non-null Long, so it has no NULL branch.
                statement.bindLong(4, feed.creationTimestamps)
                val _tmpUrl: String? = feed.url
                if (_tmpUrl == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindString(5, _tmpUrl)
                }
                val _tmpCause: String? = feed.cause
                if (_tmpCause == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindString(6, _tmpCause)
                }
                val _tmpAgencyId: String? = feed.agencyId
                if (_tmpAgencyId == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindString(7, _tmpAgencyId)
                }
                val _tmpRouteId: String? = feed.routeId
                if (_tmpRouteId == null) {
                    statement.bindNull(8)
                } else {
                    statement.bindString(8, _tmpRouteId)
                }
                val _tmpStopId: String? = feed.stopId
                if (_tmpStopId == null) {
                    statement.bindNull(9)
                } else {
                    statement.bindString(9, _tmpStopId)
                }
                // type is the tenth and last placeholder; adding a column means extending both the
                // SQL and this sequence.
                val _tmpType: String? = feed.type
                if (_tmpType == null) {
                    statement.bindNull(10)
                } else {
                    statement.bindString(10, _tmpType)
                }
            }
            else -> {
                val info = entity as FeedInfoEntity
                val _tmpId: String? = info.id
                if (_tmpId == null) {
                    statement.bindNull(1)
                } else {
                    statement.bindString(1, _tmpId)
                }
                // lastSeen and numberUnseenFeed are non-null Longs, bound at 2 and 3 after the
                // nullable id.
                statement.bindLong(2, info.lastSeen)
                statement.bindLong(3, info.numberUnseenFeed)
            }
        }
    }
}
