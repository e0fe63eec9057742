/*
 * Room migration from version 10 to 11 that adds isREMEnabled to marker_filter_config_table, with
 * 1 in every existing row.
 */
package app.database.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class AddRemEnabledMigration : Migration(10, 11) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE `marker_filter_config_table` ADD `isREMEnabled` INTEGER NOT NULL DEFAULT 1")
    }
}
