/*
 * Room builds one statement from createQuery and runs bind on it for each entity it is handed, so
 * both methods switch on the same kind and must agree: kind 1 binds a single id, and any other
 * kind binds eleven values.
 */
package app.card.ui

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import app.entity.BookmarkEntity
import app.entity.ChronoMetaEntity

/**
 * Room's deletion and update adapters of two DAOs, by kind: 1 deletes a bookmark (RalriVioDao),
 * any other updates the marker filter (MarkerFilterConfigDao, kind 2).
 */
class BookmarkDao(
    owner: Any,
    database: RoomDatabase,
    val kind: Int,
) : EntityDeletionOrUpdateAdapter<Any>(database) {

    override fun createQuery(): String = when (kind) {
        1 -> "DELETE FROM `bookmark_table` WHERE `id` = ?"
        else -> "UPDATE OR ABORT `marker_filter_config_table` SET `id` = ?,`isBusEnabled` = ?,`isTrainEnabled` = ?,`isMetroEnabled` = ?,`isBixiEnabled` = ?,`isRalriVioEnabled` = ?,`isShuttleEnabled` = ?,`isFlexEnabled` = ?,`isMeltarioStationEnabled` = ?,`isREMEnabled` = ? WHERE `id` = ?"
    }

    override fun bind(statement: SupportSQLiteStatement, entity: Any) {
        when (kind) {
            // With kind 1 the entity must be a BookmarkEntity, or the cast throws
            // ClassCastException.
            1 -> statement.bindLong(1, (entity as BookmarkEntity).id)
            else -> {
                val config = entity as ChronoMetaEntity
                RecordDao.bindMarkerFilter(statement, config)
                // Indexes 1 to 10 fill the SET list, and the id is bound again at 11 for the WHERE
                // clause.
                statement.bindLong(11, config.id)
            }
        }
    }
}
