/*
 * Keeps a feed list and a single feed-info row. getFeedInfo and both update statements address
 * that row by the same fixed id literal, so the literal here and in FeedDeleteQuery must match.
 * Feeds are read newest first. Writes use two helpers. insert runs one of two FeedInsertAdapter
 * kinds in a transaction, choosing the list or single-entity form by whether the argument is
 * Iterable. run executes a FeedDeleteQuery statement in a transaction, binding a value only when
 * one is given.
 */
package app.markerfilter.dao;

import android.database.Cursor;

import chrono.artm.quebec.chronoapiclient.data.localDB.database.ChronoDatabase;
import chrono.artm.quebec.chronoapiclient.data.localDB.entity.FeedEntity;
import chrono.artm.quebec.chronoapiclient.data.localDB.entity.FeedInfoEntity;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

public final class FeedInfoDao implements FeedDao {
    public final RoomDatabase database;
    public final FeedInsertAdapter __insertionAdapterOfFeedEntity;
    public final FeedInsertAdapter __insertionAdapterOfFeedInfoEntity;
    public final FeedDeleteQuery __preparedStmtOfDeleteAll;
    public final FeedDeleteQuery __preparedStmtOfUpdateNumberUnseenFeed;
    public final FeedDeleteQuery __preparedStmtOfUpdateLastSeen;

    public FeedInfoDao(ChronoDatabase chronoDB) {
        this.database = chronoDB;
        this.__insertionAdapterOfFeedEntity = new FeedInsertAdapter(chronoDB, 0);
        this.__insertionAdapterOfFeedInfoEntity = new FeedInsertAdapter(chronoDB, 1);
        // Statement kinds: 0 clears feed_table, 1 sets numberUnseenFeed and 2 sets lastSeen on the
        // info row.
        this.__preparedStmtOfDeleteAll = new FeedDeleteQuery(chronoDB, 0);
        this.__preparedStmtOfUpdateNumberUnseenFeed = new FeedDeleteQuery(chronoDB, 1);
        this.__preparedStmtOfUpdateLastSeen = new FeedDeleteQuery(chronoDB, 2);
    }

    @Override
    public final FeedInfoEntity getFeedInfo() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM feed_info_table WHERE id=\"254d9f31-1321-48ba-b83d-75b0cbb2d4c1\" LIMIT 1", 0);
        RoomDatabase db = this.database;
        // Throws when called on the main thread.
        db.assertNotMainThread();
        Cursor cursor = DBUtil.query(db, query, false, null);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "lastSeen");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "numberUnseenFeed");
            // Stays null when no row has the fixed id.
            FeedInfoEntity feedInfoEntity = null;
            String id = null;
            if (cursor.moveToFirst()) {
                // A NULL id column yields a null id. lastSeen and numberUnseenFeed are read
                // without such a check.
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

    @Override
    public final List<FeedEntity> getFeeds() {
        // Newest first, by creationTimestamps DESC.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM feed_table ORDER BY creationTimestamps DESC", 0);
        RoomDatabase db = this.database;
        db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(db, query, false, null);
        try {
            int id = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int title = CursorUtil.getColumnIndexOrThrow(cursor, "title");
            int message = CursorUtil.getColumnIndexOrThrow(cursor, "message");
            int creationTimestamps = CursorUtil.getColumnIndexOrThrow(cursor, "creationTimestamps");
            int url = CursorUtil.getColumnIndexOrThrow(cursor, "url");
            int cause = CursorUtil.getColumnIndexOrThrow(cursor, "cause");
            int agencyId = CursorUtil.getColumnIndexOrThrow(cursor, "agencyId");
            int routeId = CursorUtil.getColumnIndexOrThrow(cursor, "routeId");
            int stopId = CursorUtil.getColumnIndexOrThrow(cursor, "stopId");
            int type = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            List<FeedEntity> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // url, cause, agencyId, routeId and stopId are nullable and checked with isNull.
                // title, message and type are read directly.
                result.add(new FeedEntity(cursor.getLong(id), cursor.getString(title), cursor.getString(message),
                        cursor.getLong(creationTimestamps),
                        cursor.isNull(url) ? null : cursor.getString(url),
                        cursor.isNull(cause) ? null : cursor.getString(cause),
                        cursor.isNull(agencyId) ? null : cursor.getString(agencyId),
                        cursor.isNull(routeId) ? null : cursor.getString(routeId),
                        cursor.isNull(stopId) ? null : cursor.getString(stopId),
                        cursor.getString(type)));
            }
            return result;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public final void insertFeeds(List<FeedEntity> feeds) {
        // A List is Iterable, so insert takes the adapter's list form.
        insert(this.__insertionAdapterOfFeedEntity, feeds);
    }

    @Override
    public final void insertFeedInfo(FeedInfoEntity feedInfo) {
        // A single entity that is not Iterable takes the adapter's single-object insert.
        insert(this.__insertionAdapterOfFeedInfoEntity, feedInfo);
    }

    @Override
    public final void deleteAll() {
        // null binds nothing, which fits the clear statement because it has no placeholder.
        run(this.__preparedStmtOfDeleteAll, null);
    }

    @Override
    public final void updateLastTimestamp(long timestamp) {
        // Binds timestamp to lastSeen on the info row.
        run(this.__preparedStmtOfUpdateLastSeen, timestamp);
    }

    @Override
    public final void storeTimestamp(long timestamp) {
        run(this.__preparedStmtOfUpdateNumberUnseenFeed, timestamp);
    }

    @Override
    public final void updateNumberUnseenFeed(long count) {
        // Binds count to numberUnseenFeed on the info row.
        run(this.__preparedStmtOfUpdateNumberUnseenFeed, count);
    }

    private void insert(FeedInsertAdapter adapter, Object entities) {
        RoomDatabase db = this.database;
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            // The runtime check picks between the adapter's Iterable and single-object insert. For
            // example, insertFeeds passes a List and takes the first branch.
            if (entities instanceof Iterable) {
                adapter.insert((Iterable) entities);
            } else {
                adapter.insert(entities);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /** Runs a statement in a transaction; a non-null value is bound to its one placeholder. */
    private void run(FeedDeleteQuery statementOwner, Long value) {
        RoomDatabase db = this.database;
        db.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = statementOwner.acquire();
        // Null means the statement has no placeholder. Any other value goes to position 1.
        if (value != null) {
            statement.bindLong(1, value);
        }
        try {
            db.beginTransaction();
            try {
                statement.executeUpdateDelete();
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        } finally {
            statementOwner.release(statement);
        }
    }
}
