package app.database.migration

import schema.Migration
import sqlite.DatabaseConnection

class AddShuttleEnabledMigration : Migration(8, 9) {
    override fun migrate(database: DatabaseConnection) {
        // DEFAULT 1 turns the shuttle filter on for existing config rows.
        database.execute("ALTER TABLE `marker_filter_config_table` ADD `isShuttleEnabled` INTEGER NOT NULL DEFAULT 1")
    }
}
