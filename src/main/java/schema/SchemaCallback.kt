/*
 * Drives the opening of the database for Room. createAllTables and dropAllTables walk the same
 * TABLES map, creating with its values and dropping by its keys, so both cover exactly the listed
 * tables. Once the database is open, control passes to the database's own onDatabaseOpened. Before
 * a migration the FTS sync triggers are dropped, and after one nothing runs. Schema validation
 * returns a passing result unconditionally, so a file whose tables differ from TABLES still opens
 * without a reported mismatch.
 */
package schema

import androidx.room.RoomOpenHelper
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.db.SupportSQLiteDatabase
import chrono.artm.quebec.chronoapiclient.data.localDB.database.ChronoDatabase_Impl

/**
 * What Room's annotation processor writes into ChronoDatabase_Impl as its open helper's delegate:
 * the tables of schema version [version] (the state the migrations in app/database/migration lead
 * to), and the database's start-up once it is open.
 */
internal class SchemaCallback(
    private val database: ChronoDatabase_Impl,
    version: Int,
) : RoomOpenHelper.Delegate(version) {

    /**
     * Runs each statement in the map's insertion order, which linkedMapOf keeps. Every statement
     * is CREATE TABLE IF NOT EXISTS, so a table that already exists is left as it is and is not
     * altered to match.
     */
    override fun createAllTables(db: SupportSQLiteDatabase) {
        TABLES.values.forEach { db.execSQL(it) }
    }

    override fun dropAllTables(db: SupportSQLiteDatabase) {
        // Drops by key, so each key must equal the table name inside its statement. IF EXISTS
        // makes a missing table a no-op rather than an error.
        TABLES.keys.forEach { db.execSQL("DROP TABLE IF EXISTS `$it`") }
    }

    /**
     * No rows are inserted when the database file is first created.
     */
    override fun onCreate(db: SupportSQLiteDatabase) {
    }

    override fun onOpen(db: SupportSQLiteDatabase) {
        // Hands the opened connection to the database object so that its own open-time setup runs.
        database.onDatabaseOpened(db)
    }

    override fun onPreMigrate(db: SupportSQLiteDatabase) {
        // Removes Room's FTS content-sync triggers so that the migration statements run without
        // them firing.
        dropFtsSyncTriggers(db)
    }

    override fun onPostMigrate(db: SupportSQLiteDatabase) {
    }

    override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult =
        RoomOpenHelper.ValidationResult(true, null)

    /**
     * Keys are table names and values their creation statements. For example,
     * marker_filter_config_table's later flag columns carry defaults: 1 for most, 0 for
     * isFlexEnabled. A row inserted without those columns gets those values.
     */
    companion object {
        /** Each table of the schema and the statement that creates it. */
        val TABLES: Map<String, String> = linkedMapOf(
            "bookmark_table" to "CREATE TABLE IF NOT EXISTS `bookmark_table` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `fullAddress` TEXT NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `bookmarkType` TEXT NOT NULL, `type` TEXT NOT NULL, `index` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`id`))",
            "history_table" to "CREATE TABLE IF NOT EXISTS `history_table` (`id` TEXT NOT NULL, `fullAddress` TEXT NOT NULL, `placeId` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, PRIMARY KEY(`id`))",
            "feed_table" to "CREATE TABLE IF NOT EXISTS `feed_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT NOT NULL, `message` TEXT NOT NULL, `creationTimestamps` INTEGER NOT NULL, `url` TEXT, `cause` TEXT, `agencyId` TEXT, `routeId` TEXT, `stopId` TEXT, `type` TEXT NOT NULL)",
            "feed_info_table" to "CREATE TABLE IF NOT EXISTS `feed_info_table` (`id` TEXT NOT NULL, `lastSeen` INTEGER NOT NULL, `numberUnseenFeed` INTEGER NOT NULL, PRIMARY KEY(`id`))",
            "card_table" to "CREATE TABLE IF NOT EXISTS `card_table` (`id` INTEGER NOT NULL, `title` TEXT NOT NULL, `texteCarte` TEXT NOT NULL, `texteLong` TEXT NOT NULL, `date` TEXT NOT NULL, `urlIcone` TEXT NOT NULL, `couleurTexte` TEXT NOT NULL, `couleurArrierePlanIcone` TEXT NOT NULL, `couleurArrierePlanTexte` TEXT NOT NULL, PRIMARY KEY(`id`))",
            "action_table" to "CREATE TABLE IF NOT EXISTS `action_table` (`id` TEXT NOT NULL, `cardId` INTEGER NOT NULL, `type` TEXT NOT NULL, PRIMARY KEY(`id`))",
            "data_action_table" to "CREATE TABLE IF NOT EXISTS `data_action_table` (`id` TEXT NOT NULL, `actionId` TEXT NOT NULL, `key` TEXT NOT NULL, `value` TEXT NOT NULL, PRIMARY KEY(`id`))",
            "stop_favorite_table" to "CREATE TABLE IF NOT EXISTS `stop_favorite_table` (`id` INTEGER NOT NULL, `index` INTEGER NOT NULL, `agencyId` TEXT NOT NULL, `routeId` TEXT NOT NULL, `routeShortName` TEXT NOT NULL, `stopId` TEXT NOT NULL, `stopCode` TEXT NOT NULL, `direction` TEXT NOT NULL, `hasNotifications` INTEGER NOT NULL, `canCreateNotifications` INTEGER NOT NULL, PRIMARY KEY(`id`))",
            "bixi_favorite_table" to "CREATE TABLE IF NOT EXISTS `bixi_favorite_table` (`id` INTEGER NOT NULL, `index` INTEGER NOT NULL, `agencyId` TEXT NOT NULL, `stationId` TEXT NOT NULL, PRIMARY KEY(`id`))",
            "marker_filter_config_table" to "CREATE TABLE IF NOT EXISTS `marker_filter_config_table` (`id` INTEGER NOT NULL, `isBusEnabled` INTEGER NOT NULL, `isTrainEnabled` INTEGER NOT NULL, `isMetroEnabled` INTEGER NOT NULL, `isBixiEnabled` INTEGER NOT NULL, `isRalriVioEnabled` INTEGER NOT NULL DEFAULT 1, `isShuttleEnabled` INTEGER NOT NULL DEFAULT 1, `isFlexEnabled` INTEGER NOT NULL DEFAULT 0, `isMeltarioStationEnabled` INTEGER NOT NULL DEFAULT 1, `isREMEnabled` INTEGER NOT NULL DEFAULT 1, PRIMARY KEY(`id`))",
            "pending_log_table" to "CREATE TABLE IF NOT EXISTS `pending_log_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `logType` TEXT NOT NULL, `message` TEXT, `exception` TEXT, `screenName` TEXT, `logDate` TEXT NOT NULL)",
            "sale_point_table" to "CREATE TABLE IF NOT EXISTS `sale_point_table` (`id` INTEGER NOT NULL, `district` TEXT, `postalCode` TEXT, `complement` TEXT, `streetDirection` TEXT, `operator` TEXT, `latitude` REAL, `longitude` REAL, `city` TEXT, `civicNumber` TEXT, `name` TEXT, `streetName` TEXT, `type` TEXT, `phoneNumber` TEXT, `streetType` TEXT, PRIMARY KEY(`id`))",
            "sale_point_schedule_table" to "CREATE TABLE IF NOT EXISTS `sale_point_schedule_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `ralriVioId` INTEGER NOT NULL, `day` INTEGER NOT NULL, `begin` INTEGER, `end` INTEGER, `isClosedAllDay` INTEGER NOT NULL)",
            "sale_point_table_metadata" to "CREATE TABLE IF NOT EXISTS `sale_point_table_metadata` (`id` INTEGER NOT NULL, `last_update` INTEGER, PRIMARY KEY(`id`))",
        )
    }
}
