/*
 * Room migration from version 1 to 2 that creates bookmark_table first and history_table second.
 * Both statements use IF NOT EXISTS, so a table that already exists keeps its current columns and
 * rows.
 */
package app.database.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class CreateBookmarkAndHistoryMigration : Migration(1, 2) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL(
                "CREATE TABLE IF NOT EXISTS `bookmark_table` (" +
                        "`id` INTEGER NOT NULL, " +
                        "`name` TEXT NOT NULL, " +
                        "`fullAddress` TEXT NOT NULL, " +
                        "`latitude` REAL NOT NULL, " +
                        "`longitude` REAL NOT NULL, " +
                        "`bookmarkType` TEXT NOT NULL, " +
                        "`type` TEXT NOT NULL, " +
                        "PRIMARY KEY(`id`))")

        // history_table is keyed by a TEXT id, so SQLite never generates ids here and each insert
        // must supply a distinct one.
        database.execSQL(
                "CREATE TABLE IF NOT EXISTS `history_table` (" +
                        "`id` TEXT NOT NULL, " +
                        "`fullAddress` TEXT NOT NULL, " +
                        "`placeId` TEXT NOT NULL, " +
                        " " +
                        "`createdAt` INTEGER NOT NULL, " +
                        "PRIMARY KEY(`id`))")
    }
}
