/*
 * Builds ChronoDatabase as "chrono-db" with ten migrations and hands out its DAOs as singletons
 * that all share that one database. Dagger matches on return type, so several DAO types come from
 * differently named getters; for example, FeedInfoDao comes from getCardDao(). After building, the
 * database provider starts a background job that seeds three metadata tables when their rows are
 * missing. It then returns without waiting for that job.
 */
package app.di3

import android.app.Application
import app.compose.ComposeUtils
import app.db.ext.getColumnIndexOrThrow
import app.entity.ChronoMetaEntity
import app.entity.RalriVioEntityMetadata
import app.markerfilter.dao.ActionTypeConverter
import app.markerfilter.dao.CardDao
import app.markerfilter.dao.BookmarkDataSource
import app.markerfilter.dao.FeedDao
import app.markerfilter.dao.FeedInfoDao
import app.markerfilter.dao.MarkerFilterConfigDao
import app.markerfilter.dao.RalriVioDao
import app.markerfilter.dao.RalriVioDao2
import app.room.DatabaseBuilderFactory
import app.room.RoomSqlQuery
import chrono.artm.quebec.chronoapiclient.data.localDB.database.ChronoDatabase
import chrono.artm.quebec.chronoapiclient.data.localDB.entity.FeedInfoEntity
import dagger.Provides
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import javax.inject.Singleton

/**
 * ## [DatabaseModule]
 *
 * Provides the [ChronoDatabase] and the DAOs obtained from its accessor methods. These provider methods are
 * annotated with @Singleton annotation, so each of them yields a single instance within the application.
 */
class DatabaseModule
{
    @Provides
    @Singleton
    /** Provides [ActionTypeConverter] instance. */
    fun provideDaoA(chronoDatabase: ChronoDatabase) : ActionTypeConverter {
        return chronoDatabase.getActionDao()
    }

    @Provides
    @Singleton
    /** Provides [CardDao] instance. */
    fun provideDaoB(chronoDatabase: ChronoDatabase) : CardDao {
        return chronoDatabase.getBookmarkDao()
    }

    @Provides
    @Singleton
    /** Provides [BookmarkDataSource] instance. */
    fun provideDaoC(chronoDatabase: ChronoDatabase) : BookmarkDataSource {
        return chronoDatabase.getHistoryDao()
    }

    @Provides
    @Singleton
    /** Provides [FeedInfoDao] instance. */
    fun provideDaoD(chronoDatabase: ChronoDatabase) : FeedInfoDao {
        // FeedInfoDao is bound to getCardDao(); the seeding job below uses the same getter for the
        // feed-info row.
        return chronoDatabase.getCardDao()
    }

    @Provides
    @Singleton
    /** Provides [FeedDao] instance. */
    fun provideDaoE(chronoDatabase: ChronoDatabase) : FeedDao {
        return chronoDatabase.getFeedDao()
    }

    @Provides
    @Singleton
    /** Provides [RalriVioDao] instance. */
    fun provideDaoF(chronoDatabase: ChronoDatabase) : RalriVioDao {
        return chronoDatabase.getRalriVioDao()
    }

    @Provides
    @Singleton
    /** Provides [MarkerFilterConfigDao] instance. */
    fun provideDaoG(chronoDatabase: ChronoDatabase) : MarkerFilterConfigDao {
        // MarkerFilterConfigDao comes from getPendingLogDao(), which the seeding job also uses for
        // the filter config row.
        return chronoDatabase.getPendingLogDao()
    }

    @Provides
    @Singleton
    /** Provides the [ChronoDatabase] instance. */
    fun provideChronoDatabase(application: Application) : ChronoDatabase
    {
        // Every DAO provider depends on this method, so the builder runs once per component.
        val databaseBuilder = DatabaseBuilderFactory.databaseBuilder(
            application,
            ChronoDatabase::class.java, "chrono-db")

        // Migrations are registered before build() so that the built database carries them.
        databaseBuilder.addMigrations(
          ChronoDatabase.migrationOne,
          ChronoDatabase.migrationTwo,
          ChronoDatabase.migrationThree,
          ChronoDatabase.migrationFour,
          ChronoDatabase.migrationFive,
          ChronoDatabase.migrationSix,
          ChronoDatabase.migrationSeven,
          ChronoDatabase.migrationEight,
          ChronoDatabase.migrationNine,
          ChronoDatabase.migrationTen
        )

        // Both flags are set before build(); they govern the upgrade and downgrade steps that the
        // ten registered migrations do not cover.
        databaseBuilder.allowDestructiveMigration = true
        databaseBuilder.allowDestructiveMigrationOnDowngrade = true

        val database = databaseBuilder.build()
        // The cast gives access to the DAO getters that the seeding job needs.
        val chronoDatabase = database as ChronoDatabase

        // Seeds the default metadata rows in the background when they are missing.
        GlobalScope.launch(Dispatchers.IO) {
            // The job is tied to no lifecycle, and the method returns at once. Early readers may
            // therefore find these rows absent until the job finishes. Each check-then-insert runs
            // on Dispatchers.IO.
            val feedResponse = chronoDatabase.getCardDao()

            // A row is inserted only when none is found, so repeated app starts leave an existing
            // row untouched.
            if (feedResponse.getFeedInfo() == null)
            {
                feedResponse.insertFeedInfo(FeedInfoEntity(null, 0L, 0L))
            }

            val markerFilterConfigResponse = chronoDatabase.getPendingLogDao()

            // The same rule applies to the filter config: the seed is written only when
            // getFilterConfig() finds nothing.
            if (markerFilterConfigResponse.getFilterConfig() == null)
            {
                markerFilterConfigResponse.insertFilterConfig(ChronoMetaEntity(1))
            }

            val ralriVioScheduleResponse = chronoDatabase.getScheduleDao()

            var metadataHelper : RalriVioEntityMetadata? = null

            // There are zero bind arguments because the id is written into the SQL text. The
            // acquired query must be released, which the finally block below does.
            val query = RoomSqlQuery.acquire(0, "SELECT * from sale_point_table_metadata where id=1")

            val roomDatabase = ralriVioScheduleResponse.database

            // This is Room's check that the caller is not inside a suspending transaction; it runs
            // before the blocking query on this thread.
            roomDatabase.assertNotSuspendingTransaction()
            val cursor = ComposeUtils.query(
                roomDatabase,
                query,
                false
            )
            // Whatever happens while reading, the finally block closes the cursor and releases the
            // query.
            try {
                val columnIndexOrThrow = getColumnIndexOrThrow(cursor, "id")
                val columnIndexOrThrow2 = getColumnIndexOrThrow(cursor, "last_update")
                if (cursor.moveToFirst()) {
                    val i = cursor.getLong(columnIndexOrThrow)
                    // A NULL last_update becomes null rather than the value getLong would return
                    // for NULL.
                    val serverUpdateTime = if (cursor.isNull(columnIndexOrThrow2)) null else cursor.getLong(
                        columnIndexOrThrow2
                    )
                    metadataHelper = RalriVioEntityMetadata(i, serverUpdateTime)
                }
            } finally {
                cursor.close()
                query.release()
            }

            // metadataHelper stays null when the table has no row with id 1, and only then is a
            // seed row inserted.
            if (metadataHelper == null) {
                ralriVioScheduleResponse.insertMetadata(RalriVioEntityMetadata(0))
            }

        }

        return chronoDatabase
    }

    @Provides
    @Singleton
    /** Provides [RalriVioDao2] instance. */
    fun provideDaoI(chronoDatabase: ChronoDatabase) : RalriVioDao2 {
        // This DAO comes from the same getScheduleDao() that the seeding job reads through.
        return chronoDatabase.getScheduleDao()
    }
}
