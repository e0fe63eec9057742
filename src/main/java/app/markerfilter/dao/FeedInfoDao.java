package app.markerfilter.dao;

import android.database.Cursor;

import chrono.artm.quebec.chronoapiclient.data.localDB.database.ChronoDatabase;
import chrono.artm.quebec.chronoapiclient.data.localDB.entity.FeedInfoEntity;

import app.db.ext.AppUtilsKt;
import util.ComposeUtils;
import room.RoomDatabase;
import room.RoomSqlQuery;

public final class FeedInfoDao implements FeedDao {
    public final RoomDatabase database;
    public final FeedForwardInsertAdapter __insertionAdapterOfFeedEntity;
    public final FeedForwardInsertAdapter __insertionAdapterOfFeedInfoEntity;
    public final FeedDeleteQuery __preparedStmtOfDeleteAll;
    public final FeedDeleteQuery __preparedStmtOfUpdateNumberUnseenFeed;
    public final FeedDeleteQuery __preparedStmtOfUpdateLastSeen;

    public FeedInfoDao(ChronoDatabase chronoDB) {
        this.database = chronoDB;
        this.__insertionAdapterOfFeedEntity = new FeedForwardInsertAdapter(chronoDB, 0);
        this.__insertionAdapterOfFeedInfoEntity = new FeedForwardInsertAdapter(chronoDB, 1);
        this.__preparedStmtOfDeleteAll = new FeedDeleteQuery(chronoDB, 0);
        this.__preparedStmtOfUpdateNumberUnseenFeed = new FeedDeleteQuery(chronoDB, 1);
        this.__preparedStmtOfUpdateLastSeen = new FeedDeleteQuery(chronoDB, 2);
    }

    /**
     * Returns null when no row has the fixed id. LIMIT 1 means only the first match is read.
     */
    public final FeedInfoEntity getFeedInfo() {
        RoomSqlQuery query = RoomSqlQuery.acquire(0, "SELECT * FROM feed_info_table WHERE id=\"254d9f31-1321-48ba-b83d-75b0cbb2d4c1\" LIMIT 1");
        RoomDatabase db = this.database;
        // Checked before any query work starts.
        db.assertNotMainThread();
        Cursor cursor = ComposeUtils.query(db, query, false);
        try {
            int columnIndexOrThrow = AppUtilsKt.getColumnIndexOrThrow(cursor, "id");
            int columnIndexOrThrow2 = AppUtilsKt.getColumnIndexOrThrow(cursor, "lastSeen");
            int columnIndexOrThrow3 = AppUtilsKt.getColumnIndexOrThrow(cursor, "numberUnseenFeed");
            FeedInfoEntity feedInfoEntity = null;
            String id = null;
            if (cursor.moveToFirst()) {
                // id stays null when its column is null. The two counters are read with getLong
                // without a null check.
                if (!cursor.isNull(columnIndexOrThrow)) {
                    id = cursor.getString(columnIndexOrThrow);
                }
                long lastSeen = cursor.getLong(columnIndexOrThrow2);
                long numberUnseenFeed = cursor.getLong(columnIndexOrThrow3);
                feedInfoEntity = new FeedInfoEntity(id, lastSeen, numberUnseenFeed);
            }
            return feedInfoEntity;
        } finally {
            cursor.close();
            query.release();
        }
    }
}
