/*
 * Room migration from version 7 to 8 that creates sale_point_table, sale_point_schedule_table and
 * sale_point_table_metadata. After the tables exist, it adds isRalriVioEnabled to
 * marker_filter_config_table. All four statements run in order within one migrate call.
 */
package app.database.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class CreateRalriVioTablesMigration : Migration(7, 8) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // Every column except id is nullable, so a sale point row may carry nothing but its id.
        // latitude and longitude are REAL.
        database.execSQL(
                "CREATE TABLE IF NOT EXISTS `sale_point_table` (" +
                        "`id` INTEGER NOT NULL, " +
                        "`district` TEXT, " +
                        "`postalCode` TEXT, " +
                        "`complement` TEXT, " +
                        "`streetDirection` TEXT, " +
                        "`operator` TEXT, " +
                        "`latitude` REAL, " +
                        "`longitude` REAL, " +
                        "`city` TEXT, " +
                        "`civicNumber` TEXT, " +
                        "`name` TEXT, " +
                        "`streetName` TEXT, " +
                        "`type` TEXT, " +
                        "`phoneNumber` TEXT, " +
                        "`streetType` TEXT, " +
                        "PRIMARY KEY(`id`))")


        // ralriVioId refers to sale_point_table ids without a FOREIGN KEY clause, so SQLite
        // neither checks nor cascades it. begin and end may be null.
        database.execSQL(
                "CREATE TABLE IF NOT EXISTS `sale_point_schedule_table` (" +
                        "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                        "`ralriVioId` INTEGER NOT NULL, " +
                        "`day` INTEGER NOT NULL, " +
                        "`begin` INTEGER, " +
                        "`end` INTEGER, " +
                        "`isClosedAllDay` INTEGER NOT NULL)")


        // The metadata table holds one nullable last_update value per caller-supplied id and has
        // no declared link to the other tables.
        database.execSQL(
                "CREATE TABLE IF NOT EXISTS `sale_point_table_metadata` (" +
                        "`id` INTEGER NOT NULL, " +
                        "`last_update` INTEGER, " +
                        "PRIMARY KEY(`id`))")

        // Every existing filter config row gets 1 for the new flag, so this filter starts switched
        // on after the upgrade.
        database.execSQL("ALTER TABLE `marker_filter_config_table` ADD `isRalriVioEnabled` INTEGER NOT NULL DEFAULT 1")
    }
}
