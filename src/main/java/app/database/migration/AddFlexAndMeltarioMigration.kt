package app.database.migration

import schema.Migration
import sqlite.DatabaseConnection

class AddFlexAndMeltarioMigration : Migration(9, 10) {
    override fun migrate(database: DatabaseConnection) {
        // Flex defaults to 0 (off) for existing rows, while Meltario stations default to 1 (on).
        database.execute("ALTER TABLE `marker_filter_config_table` ADD `isFlexEnabled` INTEGER NOT NULL DEFAULT 0")
        database.execute("ALTER TABLE `marker_filter_config_table` ADD `isMeltarioStationEnabled` INTEGER NOT NULL DEFAULT 1")
    }
}
