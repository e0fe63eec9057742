/*
 * Declares the Room database's contract: one abstract getter per data access object, plus a
 * companion that holds the schema migration objects as shared static instances.
 * ChronoDatabase_Impl extends this class and supplies the getter bodies.
 */
package chrono.artm.quebec.chronoapiclient.data.localDB.database

import androidx.room.RoomDatabase
import dao.ActionDao
import dao.BookmarkDao
import app.markerfilter.dao.CardDao
import app.markerfilter.dao.FeedDao
import dao.HistoryDao
import app.markerfilter.dao.FavoriteDao
import app.markerfilter.dao.MarkerFilterConfigDao
import app.markerfilter.dao.PendingLogDao
import app.markerfilter.dao.RalriVioDao
import app.markerfilter.dao.RalriVioScheduleDao
import app.database.migration.AddBookmarkIndexMigration
import app.database.migration.AddFlexAndMeltarioMigration
import app.database.migration.AddRemEnabledMigration
import app.database.migration.AddShuttleEnabledMigration
import app.database.migration.CreateBookmarkAndHistoryMigration
import app.database.migration.CreateFeedTablesMigration
import app.database.migration.CreateMarkerFilterConfigMigration
import app.database.migration.CreatePendingLogMigration
import app.database.migration.CreateRalriVioTablesMigration
import app.database.migration.RecreateFavoriteTablesMigration

/**
 * Each abstract getter is overridden in ChronoDatabase_Impl, which creates the object on the first
 * call and returns that same object afterwards.
 */
abstract class ChronoDatabase : RoomDatabase() {
    abstract fun getCardDao(): CardDao
    abstract fun getBookmarkDao(): BookmarkDao
    abstract fun getHistoryDao(): HistoryDao
    abstract fun getActionDao(): ActionDao
    abstract fun getFeedDao(): FeedDao
    abstract fun getPendingLogDao(): PendingLogDao
    abstract fun getRalriVioDao(): RalriVioDao
    abstract fun getScheduleDao(): RalriVioScheduleDao
    abstract fun getFavoriteDao(): FavoriteDao
    abstract fun getMarkerFilterConfigDao(): MarkerFilterConfigDao

    companion object {
        // Schema migrations
        @JvmField
        val migrationOne = CreateBookmarkAndHistoryMigration()
        @JvmField
        val migrationTwo = CreateFeedTablesMigration()
        @JvmField
        val migrationThree = CreateMarkerFilterConfigMigration()
        @JvmField
        val migrationFour = CreatePendingLogMigration()
        @JvmField
        val migrationFive = AddBookmarkIndexMigration()
        @JvmField
        val migrationSix = RecreateFavoriteTablesMigration()
        @JvmField
        val migrationSeven = CreateRalriVioTablesMigration()
        @JvmField
        val migrationEight = AddShuttleEnabledMigration()
        @JvmField
        val migrationNine = AddFlexAndMeltarioMigration()
        @JvmField
        val migrationTen = AddRemEnabledMigration()

    }
}
