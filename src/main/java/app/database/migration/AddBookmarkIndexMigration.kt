/*
 * Room migration from version 5 to 6 that adds a non-null `index` column to bookmark_table, with 0
 * in every existing row.
 */
package app.database.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class AddBookmarkIndexMigration : Migration(5, 6) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE `bookmark_table` ADD `index` INTEGER NOT NULL DEFAULT 0")
    }
}
