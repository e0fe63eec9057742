package app.markerfilter.dao;

import android.database.Cursor;

import chrono.artm.quebec.chronoapiclient.data.localDB.database.ChronoDatabase;

import app.card.ui.BookmarkDao;
import app.card.ui.RecordDao;
import app.db.ext.AppUtilsKt;
import app.entity.ChronoMetaEntity;
import roomdb.RoomDatabase;
import roomdb.RoomSqlQuery;
import utils.ComposeUtils;

/**
 * Reads the marker filter configuration row from the database it is given.
 */
public final class MarkerFilterConfigDao implements MarkerFilterConfigSource {
    public final RoomDatabase database;
    public final RecordDao recordDao;
    public final BookmarkDao bookmarkDao;

    public MarkerFilterConfigDao(ChronoDatabase chronoDatabase) {
        this.database = chronoDatabase;
        this.recordDao = new RecordDao(this, chronoDatabase, 10);
        this.bookmarkDao = new BookmarkDao(this, chronoDatabase, 2);
    }

    /**
     * Returns the row with id 1, or null when no such row exists. The query runs synchronously on
     * the calling thread.
     */
    public final ChronoMetaEntity getMarkerFilterConfig() {
        // The fixed id and LIMIT 1 treat the table as a single-row store. The query takes no bind
        // arguments.
        RoomSqlQuery query = RoomSqlQuery.acquire(0, "SELECT * FROM marker_filter_config_table WHERE id=1 LIMIT 1");
        RoomDatabase roomDatabase = this.database;
        // Must pass before a cursor is opened; if it throws, no query runs.
        roomDatabase.checkQueryAllowed();
        Cursor cursor = ComposeUtils.query(roomDatabase, query, false);
        try {
            int columnIndexOrThrow = AppUtilsKt.getColumnIndexOrThrow(cursor, "id");
            int columnIndexOrThrow2 = AppUtilsKt.getColumnIndexOrThrow(cursor, "isBusEnabled");
            int columnIndexOrThrow3 = AppUtilsKt.getColumnIndexOrThrow(cursor, "isTrainEnabled");
            int columnIndexOrThrow4 = AppUtilsKt.getColumnIndexOrThrow(cursor, "isMetroEnabled");
            int columnIndexOrThrow5 = AppUtilsKt.getColumnIndexOrThrow(cursor, "isRalriVioEnabled");
            int columnIndexOrThrow6 = AppUtilsKt.getColumnIndexOrThrow(cursor, "isShuttleEnabled");
            int columnIndexOrThrow7 = AppUtilsKt.getColumnIndexOrThrow(cursor, "isREMEnabled");
            int columnIndexOrThrow8 = AppUtilsKt.getColumnIndexOrThrow(cursor, "isBixiEnabled");
            int columnIndexOrThrow9 = AppUtilsKt.getColumnIndexOrThrow(cursor, "isMeltarioStationEnabled");
            int columnIndexOrThrow10 = AppUtilsKt.getColumnIndexOrThrow(cursor, "isFlexEnabled");
            ChronoMetaEntity chronoMetaEntity = null;
            if (cursor.moveToFirst()) {
                // Flags are stored as integers; any non-zero value reads as true.
                chronoMetaEntity = new ChronoMetaEntity(cursor.getLong(columnIndexOrThrow), cursor.getInt(columnIndexOrThrow2) != 0, cursor.getInt(columnIndexOrThrow3) != 0, cursor.getInt(columnIndexOrThrow4) != 0, cursor.getInt(columnIndexOrThrow5) != 0, cursor.getInt(columnIndexOrThrow6) != 0, cursor.getInt(columnIndexOrThrow7) != 0, cursor.getInt(columnIndexOrThrow8) != 0, cursor.getInt(columnIndexOrThrow9) != 0, cursor.getInt(columnIndexOrThrow10) != 0);
            }
            return chronoMetaEntity;
        } finally {
            // The cursor and the acquired query are both released, even when reading a column
            // throws.
            cursor.close();
            query.release();
        }
    }
}
