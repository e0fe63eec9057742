/*
 * Room migration from version 3 to 4 that creates marker_filter_config_table with four INTEGER
 * flag columns keyed by id.
 */
package app.database.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class CreateMarkerFilterConfigMigration : Migration(3, 4) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // None of these flags has a DEFAULT, so every insert must set all four. Later migrations
        // add further flags that do have defaults.
        database.execSQL(
                "CREATE TABLE IF NOT EXISTS `marker_filter_config_table` (" +
                        "`id` INTEGER NOT NULL, " +
                        "`isBusEnabled` INTEGER NOT NULL, " +
                        "`isTrainEnabled` INTEGER NOT NULL, " +
                        "`isMetroEnabled` INTEGER NOT NULL, " +
                        "`isBixiEnabled` INTEGER NOT NULL, " +
                        "PRIMARY KEY(`id`))")
    }
}
