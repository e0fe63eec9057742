package app.database.migration

import schema.Migration
import sqlite.DatabaseConnection

class AddBookmarkIndexMigration : Migration(5, 6) {
    override fun migrate(database: DatabaseConnection) {
        // SQLite needs a default to add a NOT NULL column, so existing bookmarks all get index 0.
        database.execute("ALTER TABLE `bookmark_table` ADD `index` INTEGER NOT NULL DEFAULT 0")
    }
}
