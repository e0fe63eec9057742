/*
 * Room data access for the single marker filter config row with id 1: a blocking read, a Flow that
 * reruns that read whenever the table changes, and insert and update calls that each run in their
 * own transaction. The read turns each integer flag column into a boolean and returns null when
 * the row is absent. Insert and update hand the actual writing to helper objects built in the
 * constructor over the same database.
 */
package app.markerfilter.dao;

import android.database.Cursor;

import chrono.artm.quebec.chronoapiclient.data.localDB.database.ChronoDatabase;

import app.card.ui.BookmarkDao;
import app.card.ui.RecordDao;
import app.entity.ChronoMetaEntity;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import kotlinx.coroutines.flow.Flow;

public final class MarkerFilterConfigDao implements MarkerFilterConfigSource {
    public final RoomDatabase database;
    public final RecordDao recordDao;
    public final BookmarkDao bookmarkDao;

    /**
     * Both helpers are built on the same database held in database, so their writes join the
     * transactions opened below.
     */
    public MarkerFilterConfigDao(ChronoDatabase chronoDatabase) {
        this.database = chronoDatabase;
        this.recordDao = new RecordDao(this, chronoDatabase, 10);
        this.bookmarkDao = new BookmarkDao(this, chronoDatabase, 2);
    }

    @Override
    public final ChronoMetaEntity getFilterConfig() {
        // Always asks for id 1 with no bind arguments; other ids are never read.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM marker_filter_config_table WHERE id=1 LIMIT 1", 0);
        RoomDatabase roomDatabase = this.database;
        // Room rejects this blocking read while a suspending transaction is active on the current
        // thread.
        roomDatabase.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(roomDatabase, query, false, null);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "isBusEnabled");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "isTrainEnabled");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, "isMetroEnabled");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursor, "isRalriVioEnabled");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursor, "isShuttleEnabled");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursor, "isREMEnabled");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursor, "isBixiEnabled");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(cursor, "isMeltarioStationEnabled");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(cursor, "isFlexEnabled");
            ChronoMetaEntity chronoMetaEntity = null;
            if (cursor.moveToFirst()) {
                chronoMetaEntity = new ChronoMetaEntity(cursor.getLong(columnIndexOrThrow), cursor.getInt(columnIndexOrThrow2) != 0, cursor.getInt(columnIndexOrThrow3) != 0, cursor.getInt(columnIndexOrThrow4) != 0, cursor.getInt(columnIndexOrThrow5) != 0, cursor.getInt(columnIndexOrThrow6) != 0, cursor.getInt(columnIndexOrThrow7) != 0, cursor.getInt(columnIndexOrThrow8) != 0, cursor.getInt(columnIndexOrThrow9) != 0, cursor.getInt(columnIndexOrThrow10) != 0);
            }
            return chronoMetaEntity;
        } finally {
            cursor.close();
            // Released after the cursor is closed so the query object can return to Room's pool.
            query.release();
        }
    }

    /** getFilterConfig again each time marker_filter_config_table changes. */
    @Override
    public final Flow<ChronoMetaEntity> flowOrNull() {
        return CoroutinesRoom.Companion.createFlow(this.database, false,
                new String[]{"marker_filter_config_table"}, this::getFilterConfig);
    }

    @Override
    public final void insertFilterConfig(ChronoMetaEntity config) {
        RoomDatabase db = this.database;
        db.assertNotSuspendingTransaction();
        // A failure inside insert skips setTransactionSuccessful, so endTransaction rolls the
        // write back.
        db.beginTransaction();
        try {
            this.recordDao.insert(config);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public final void updateConfig(ChronoMetaEntity config) {
        RoomDatabase db = this.database;
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            // Same transaction pattern as insert, with the update helper doing the write.
            this.bookmarkDao.handle(config);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }
}
