package app.database.migration

import schema.Migration
import sqlite.DatabaseConnection

class CreatePendingLogMigration : Migration(4, 5) {
    override fun migrate(database: DatabaseConnection) {
        // logDate is stored as TEXT rather than INTEGER. message, exception and screenName may be
        // null.
        database.execute(
                "CREATE TABLE IF NOT EXISTS `pending_log_table` (" +
                        "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                        "`logType` TEXT NOT NULL, " +
                        "`message` TEXT, " +
                        "`exception` TEXT, " +
                        "`screenName` TEXT, " +
                        "`logDate` TEXT NOT NULL)")
    }
}
