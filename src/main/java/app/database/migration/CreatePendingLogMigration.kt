/*
 * Room migration from version 4 to 5 that creates pending_log_table, where each row holds one log
 * entry.
 */
package app.database.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class CreatePendingLogMigration : Migration(4, 5) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // Only logType and logDate are required, and logDate is stored as TEXT. message, exception
        // and screenName may be null.
        database.execSQL(
                "CREATE TABLE IF NOT EXISTS `pending_log_table` (" +
                        "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                        "`logType` TEXT NOT NULL, " +
                        "`message` TEXT, " +
                        "`exception` TEXT, " +
                        "`screenName` TEXT, " +
                        "`logDate` TEXT NOT NULL)")
    }
}
