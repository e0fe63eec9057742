/*
 * Room migration from version 6 to 7 that rebuilds stop_favorite_table and bixi_favorite_table
 * from scratch. In the new schema, each table has an `index` column next to its id.
 */
package app.database.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class RecreateFavoriteTablesMigration : Migration(6, 7) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // Dropping first discards every stored stop favorite, so the CREATE below always makes a
        // fresh, empty table with the new columns.
        database.execSQL("DROP TABLE IF EXISTS `stop_favorite_table`")
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `stop_favorite_table` (" +
                    "`id` INTEGER NOT NULL, " +
                    "`index` INTEGER NOT NULL, " +
                    "`agencyId` TEXT NOT NULL, " +
                    "`routeId` TEXT NOT NULL, " +
                    "`routeShortName` TEXT NOT NULL, " +
                    "`stopId` TEXT NOT NULL, " +
                    "`stopCode` TEXT NOT NULL, " +
                    "`direction` TEXT NOT NULL, " +
                    "`hasNotifications` INTEGER NOT NULL, " +
                    "`canCreateNotifications` INTEGER NOT NULL, " +
                    "PRIMARY KEY(`id`))"
        )

        // The same drop-and-create is applied to bixi_favorite_table. Its rows are lost too, and
        // after the drop, IF NOT EXISTS never finds an existing table.
        database.execSQL("DROP TABLE IF EXISTS `bixi_favorite_table`")
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `bixi_favorite_table` (" +
                    "`id` INTEGER NOT NULL, " +
                    "`index` INTEGER NOT NULL, " +
                    "`agencyId` TEXT NOT NULL, " +
                    "`stationId` TEXT NOT NULL, " +
                    "PRIMARY KEY(`id`))"
        )
    }
}
