/*
 * Room migration from version 8 to 9 that adds isShuttleEnabled to marker_filter_config_table,
 * with 1 in every existing row.
 */
package app.database.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class AddShuttleEnabledMigration : Migration(8, 9) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE `marker_filter_config_table` ADD `isShuttleEnabled` INTEGER NOT NULL DEFAULT 1")
    }
}
