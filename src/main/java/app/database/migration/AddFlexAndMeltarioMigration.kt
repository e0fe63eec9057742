package app.database.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class AddFlexAndMeltarioMigration : Migration(9, 10) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // Flex defaults to 0 (off) for existing rows, while Meltario stations default to 1 (on).
        database.execSQL("ALTER TABLE `marker_filter_config_table` ADD `isFlexEnabled` INTEGER NOT NULL DEFAULT 0")
        database.execSQL("ALTER TABLE `marker_filter_config_table` ADD `isMeltarioStationEnabled` INTEGER NOT NULL DEFAULT 1")
    }
}
