/*
 * Room migration from version 2 to 3 that creates feed_table for feed items and feed_info_table
 * for a lastSeen value and an unseen count per id.
 */
package app.database.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class CreateFeedTablesMigration : Migration(2, 3) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // AUTOINCREMENT makes SQLite assign each id and never reuse the id of a deleted row. url,
        // cause, agencyId, routeId and stopId are the only nullable columns.
        database.execSQL(
                "CREATE TABLE IF NOT EXISTS `feed_table` (" +
                        "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                        "`title` TEXT NOT NULL, " +
                        "`message` TEXT NOT NULL, " +
                        "`creationTimestamps` INTEGER NOT NULL, " +
                        "`url` TEXT, " +
                        "`cause` TEXT, " +
                        "`agencyId` TEXT, " +
                        "`routeId` TEXT, " +
                        "`stopId` TEXT, " +
                        "`type` TEXT NOT NULL)")

        // feed_info_table is keyed by a caller-supplied TEXT id and has no declared link to
        // feed_table rows.
        database.execSQL(
                "CREATE TABLE IF NOT EXISTS `feed_info_table` (" +
                        "`id` TEXT NOT NULL, " +
                        "`lastSeen` INTEGER NOT NULL, " +
                        "`numberUnseenFeed` INTEGER NOT NULL, " +
                        "PRIMARY KEY(`id`))")
    }
}
