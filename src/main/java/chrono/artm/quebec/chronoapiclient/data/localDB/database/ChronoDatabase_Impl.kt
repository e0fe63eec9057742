/*
 * Supplies the concrete Room database: it builds the SQLite open helper around a schema callback,
 * lists the tables whose changes can be observed, hands out the data access objects and can wipe
 * all stored data. Each DAO getter creates its object on first use and caches it in a @Volatile
 * field, so later calls from any thread share one instance. No automatic migrations or type
 * converters are declared. onDatabaseOpened must run before the invalidation tracker can report
 * changes.
 */
package chrono.artm.quebec.chronoapiclient.data.localDB.database

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import dao.ActionDao
import dao.ActionDao_Impl
import dao.BookmarkDao
import app.markerfilter.dao.CardDao
import app.markerfilter.dao.CardDao2
import app.markerfilter.dao.FavoriteDao
import app.markerfilter.dao.FeedDao
import app.markerfilter.dao.FeedInfoDao
import app.markerfilter.dao.MarkerFilterConfigDao
import dao.HistoryDao
import dao.HistoryDao_Impl
import app.markerfilter.dao.PendingLogDao
import app.markerfilter.dao.RalriVioDao
import app.markerfilter.dao.RalriVioScheduleDao
import schema.SchemaCallback

@Suppress("NAME_SHADOWING", "UNCHECKED_CAST")
internal class ChronoDatabase_Impl : ChronoDatabase() {
  @Volatile
  @JvmField
  var bookmarkDao: BookmarkDao? = null


  @Volatile
  @JvmField
  var historyDao: HistoryDao_Impl? = null


  @Volatile
  @JvmField
  var actionDao: ActionDao_Impl? = null


  @Volatile
  @JvmField
  var cardDao: CardDao2? = null


  @Volatile
  @JvmField
  var feedDao: FeedInfoDao? = null


  @Volatile
  @JvmField
  var pendingLogDao: PendingLogDao? = null


  @Volatile
  @JvmField
  var ralriVioDao: RalriVioDao? = null


  @Volatile
  @JvmField
  var scheduleDao: RalriVioScheduleDao? = null


  @Volatile
  @JvmField
  var favoriteDao: FavoriteDao? = null


  @Volatile
  @JvmField
  var markerFilterConfigDao: MarkerFilterConfigDao? = null

  /**
   * Room calls this to get the helper that opens the file named in config; RoomOpenHelper checks
   * the two identity strings against the opened file.
   */
  override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper =
      config.sqliteOpenHelperFactory.create(configuration = SupportSQLiteOpenHelper.Configuration.builder(context = config.context).run { 
          name(config.name)
          callback(RoomOpenHelper(config, SchemaCallback(this@ChronoDatabase_Impl, 11), "803e2d166a3ea6662c37e08db7f5ade5", "b68a437c18bb30db25f4cad4e5ead737"))
          build()
      })

  /**
   * The two empty maps mean there are no shadow tables or views. Observers can subscribe only to
   * the fourteen table names listed here, so a new table must be added to this list before it can
   * be tracked.
   */
  override fun createInvalidationTracker(): InvalidationTracker = InvalidationTracker(this, HashMap<String, String>(0), HashMap<String, Set<String>>(0), "bookmark_table", "history_table", "feed_table", "feed_info_table", "card_table", "action_table", "data_action_table", "stop_favorite_table", "bixi_favorite_table", "marker_filter_config_table", "pending_log_table", "sale_point_table", "sale_point_table_metadata", "sale_point_schedule_table")

  /**
   * Returns a fresh empty list, so Room runs no automatic migrations for this database.
   */
  override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
      return ArrayList()
  }

  override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> = HashSet()

  /**
   * Every DAO maps to an empty list, so none of them needs a type converter supplied at build
   * time.
   */
  override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> = HashMap<Class<*>, List<Class<*>>>().apply { 
      this[CardDao::class.java] = emptyList()
      this[BookmarkDao::class.java] = emptyList()
      this[HistoryDao::class.java] = emptyList()
      this[ActionDao::class.java] = emptyList()
      this[FeedDao::class.java] = emptyList()
      this[PendingLogDao::class.java] = emptyList()
      this[RalriVioDao::class.java] = emptyList()
      this[RalriVioScheduleDao::class.java] = emptyList()
      this[FavoriteDao::class.java] = emptyList()
      this[MarkerFilterConfigDao::class.java] = emptyList()
  }

  /**
   * Double-checked locking: once the field is set, the first check skips the lock. If two threads
   * both see null, the second to enter the block finds the object the first one created and
   * returns it. The other getters repeat this pattern.
   */
  override fun getActionDao(): ActionDao = if(actionDao != null) actionDao!! else synchronized(lock = this) {
      if(actionDao == null) {
          actionDao = ActionDao_Impl(this)
      }

      actionDao!!
  }


  override fun getBookmarkDao(): BookmarkDao = if(bookmarkDao != null) bookmarkDao!! else synchronized(lock = this) {
      if(bookmarkDao == null) {
          bookmarkDao = RalriVioDao(this)
      }

      bookmarkDao!!
  }


  override fun getHistoryDao(): HistoryDao = if(historyDao != null) historyDao!! else synchronized(lock = this) {
      if(historyDao == null) {
          historyDao = HistoryDao_Impl(this)
      }

      historyDao!!
  }


  override fun getCardDao(): CardDao = if(cardDao != null) cardDao!! else synchronized(lock = this) {
      if(cardDao == null) {
          cardDao = CardDao2(this)
      }

      cardDao!!
  }


  override fun getFeedDao(): FeedDao = if(feedDao != null) feedDao!! else synchronized(lock = this) {
      if(feedDao == null) {
          feedDao = FeedInfoDao(this)
      }

      feedDao!!
  }


  override fun getPendingLogDao(): PendingLogDao = if(pendingLogDao != null) pendingLogDao!! else synchronized(lock = this) {
      if(pendingLogDao == null) {
          pendingLogDao = PendingLogDao(this)
      }

      pendingLogDao!!
  }


  override fun getRalriVioDao(): RalriVioDao = if(ralriVioDao != null) ralriVioDao!! else synchronized(lock = this) {
      if(ralriVioDao == null) {
          ralriVioDao = RalriVioDao(this)
      }

      ralriVioDao!!
  }


  override fun getScheduleDao(): RalriVioScheduleDao = if(scheduleDao != null) scheduleDao!! else synchronized(lock = this) {
      if(scheduleDao == null) {
          scheduleDao = RalriVioScheduleDao(this)
      }

      scheduleDao!!
  }


  override fun getFavoriteDao(): FavoriteDao = if(favoriteDao != null) favoriteDao!! else synchronized(lock = this) {
      if(favoriteDao == null) {
          favoriteDao = FavoriteDao(this)
      }

      favoriteDao!!
  }


  override fun getMarkerFilterConfigDao(): MarkerFilterConfigDao = if(markerFilterConfigDao != null) markerFilterConfigDao!! else synchronized(lock = this) {
      if(markerFilterConfigDao == null) {
          markerFilterConfigDao = MarkerFilterConfigDao(this)
      }

      markerFilterConfigDao!!
  }

  /**
   * Empties every table in one transaction, then reclaims the file's space.
   */
  override fun clearAllTables() {
      // Throws when called on the main thread, unless the configuration allows main-thread
      // queries.
      super.assertNotMainThread()
      val db = super.openHelper.writableDatabase
      try {
          super.beginTransaction()
          // Deletes the rows of each table named in SchemaCallback.TABLES inside one transaction,
          // so a failure leaves every table as it was.
          SchemaCallback.TABLES.keys.forEach { db.execSQL("DELETE FROM `$it`") }
          super.setTransactionSuccessful()
      } finally {
          // Ending the transaction in finally rolls it back whenever setTransactionSuccessful was
          // not reached.
          super.endTransaction()
          // Copies the write-ahead log into the main file so VACUUM can reclaim its pages; the
          // cursor is closed at once because only the side effect is wanted.
          db.query("PRAGMA wal_checkpoint(FULL)").close()
          // SQLite rejects VACUUM inside a transaction, so it runs only when no transaction is
          // open, for example when no outer transaction wraps this call.
          if (!db.inTransaction()) {
              db.execSQL("VACUUM")
          }
      }
  }

  /** Called by the schema delegate once the file is open: starts tracking table changes. */
  fun onDatabaseOpened(db: SupportSQLiteDatabase) {
      // Stores the opened connection for the base class, then sets up the tracker on that same
      // connection.
      mDatabase = db
      internalInitInvalidationTracker(db)
  }

  companion object {
    public const val SCHEMA_VERSION: Int = 0
  }
}
