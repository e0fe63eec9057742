/*
 * Stores two kinds of favourites: BixiFavoriteEntity rows in bixi_favorite_table and
 * StopFavoriteEntity rows in stop_favorite_table. Both are read back ordered by their `index`
 * column. Inserts go through two FavoriteInsertAdapter kinds. Deletes, clears and index updates
 * use six FavoriteDeleteQuery kinds, each one prepared statement. The private run binds longs to a
 * statement and executes it, and runInTransaction wraps that in its own transaction.
 * saveFavoriteEntities calls run directly inside its single transaction, so its clears and inserts
 * commit or roll back together.
 */
package app.markerfilter.dao;

import chrono.artm.quebec.chronoapiclient.data.localDB.database.ChronoDatabase;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.entity.BixiFavoriteEntity;
import app.entity.EntityBase;
import app.entity.StopFavoriteEntity;

import java.util.ArrayList;
import java.util.List;
import androidx.room.RoomDatabase;

public final class FavoriteDao implements BookmarkDataSource {
    public final FavoriteInsertAdapter __insertionAdapterOfBixiFavoriteEntity;
    public final FavoriteInsertAdapter __insertionAdapterOfStopFavoriteEntity;
    public final FavoriteDeleteQuery __preparedStmtOfClearAllBixiFavorite;
    public final FavoriteDeleteQuery __preparedStmtOfClearAllStopFavorite;
    public final FavoriteDeleteQuery __preparedStmtOfDeleteBixiFavorite;
    public final FavoriteDeleteQuery __preparedStmtOfDeleteStopFavorite;
    public final FavoriteDeleteQuery __preparedStmtOfUpdateBixiFavoritesIndexes;
    public final FavoriteDeleteQuery __preparedStmtOfUpdateStopFavoritesIndexes;
    public final RoomDatabase __db;

    public FavoriteDao(ChronoDatabase chronoDB) {
        this.__db = chronoDB;
        // Kind 0 is the adapter handed BixiFavoriteEntity values and kind 1 the one handed
        // StopFavoriteEntity values.
        this.__insertionAdapterOfBixiFavoriteEntity = new FavoriteInsertAdapter(chronoDB, 0);
        this.__insertionAdapterOfStopFavoriteEntity = new FavoriteInsertAdapter(chronoDB, 1);
        // Kinds follow FavoriteDeleteQuery.createQuery: 0 and 1 clear a table, 2 and 3 delete by
        // id, and 4 and 5 update an index. Each field must keep its kind.
        this.__preparedStmtOfClearAllBixiFavorite = new FavoriteDeleteQuery(chronoDB, 0);
        this.__preparedStmtOfClearAllStopFavorite = new FavoriteDeleteQuery(chronoDB, 1);
        this.__preparedStmtOfDeleteBixiFavorite = new FavoriteDeleteQuery(chronoDB, 2);
        this.__preparedStmtOfDeleteStopFavorite = new FavoriteDeleteQuery(chronoDB, 3);
        this.__preparedStmtOfUpdateBixiFavoritesIndexes = new FavoriteDeleteQuery(chronoDB, 4);
        this.__preparedStmtOfUpdateStopFavoritesIndexes = new FavoriteDeleteQuery(chronoDB, 5);
    }

    @Override
    public final void insertBixiFavorite(BixiFavoriteEntity favoriteEntity) {
        RoomDatabase db = this.__db;
        // Throws when called on the main thread. The insert and the commit then happen in one
        // transaction.
        db.assertNotMainThread();
        db.beginTransaction();
        try {
            this.__insertionAdapterOfBixiFavoriteEntity.insert(favoriteEntity);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public final void insertStopFavorite(StopFavoriteEntity favoriteEntity) {
        RoomDatabase db = this.__db;
        db.assertNotMainThread();
        db.beginTransaction();
        try {
            this.__insertionAdapterOfStopFavoriteEntity.insert(favoriteEntity);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public final List<BixiFavoriteEntity> getBixiFavorites() {
        // Ascending `index` order, the position that bixiUpdate writes.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM bixi_favorite_table ORDER BY `index`", 0);
        __db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(__db, query, false, null);
        try {
            int id = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int index = CursorUtil.getColumnIndexOrThrow(cursor, "index");
            int agencyId = CursorUtil.getColumnIndexOrThrow(cursor, "agencyId");
            int stationId = CursorUtil.getColumnIndexOrThrow(cursor, "stationId");
            List<BixiFavoriteEntity> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                result.add(new BixiFavoriteEntity(cursor.getLong(id), cursor.getLong(index),
                        cursor.getString(agencyId), cursor.getString(stationId)));
            }
            return result;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public final List<StopFavoriteEntity> getStopFavorites() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM stop_favorite_table ORDER BY `index`", 0);
        __db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(__db, query, false, null);
        try {
            int id = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int index = CursorUtil.getColumnIndexOrThrow(cursor, "index");
            int agencyId = CursorUtil.getColumnIndexOrThrow(cursor, "agencyId");
            int routeId = CursorUtil.getColumnIndexOrThrow(cursor, "routeId");
            int routeShortName = CursorUtil.getColumnIndexOrThrow(cursor, "routeShortName");
            int stopId = CursorUtil.getColumnIndexOrThrow(cursor, "stopId");
            int stopCode = CursorUtil.getColumnIndexOrThrow(cursor, "stopCode");
            int direction = CursorUtil.getColumnIndexOrThrow(cursor, "direction");
            int hasNotifications = CursorUtil.getColumnIndexOrThrow(cursor, "hasNotifications");
            int canCreateNotifications = CursorUtil.getColumnIndexOrThrow(cursor, "canCreateNotifications");
            List<StopFavoriteEntity> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // hasNotifications and canCreateNotifications are stored as integers. 0 reads as
                // false, and any other value, such as 1, reads as true.
                result.add(new StopFavoriteEntity(cursor.getLong(id), cursor.getLong(index), cursor.getString(agencyId),
                        cursor.getString(routeId), cursor.getString(routeShortName), cursor.getString(stopId),
                        cursor.getString(stopCode), cursor.getString(direction),
                        cursor.getInt(hasNotifications) != 0, cursor.getInt(canCreateNotifications) != 0));
            }
            return result;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * Clears both tables, then inserts each favourite with the adapter of its kind, in one
     * transaction.
     */
    @Override
    public final void saveFavoriteEntities(List<? extends EntityBase> favorites) {
        RoomDatabase db = this.__db;
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            // Both tables are emptied first, so the list fully replaces what was stored. An empty
            // list leaves both tables empty.
            run(this.__preparedStmtOfClearAllBixiFavorite);
            run(this.__preparedStmtOfClearAllStopFavorite);
            for (EntityBase favorite : favorites) {
                // Any entity that is not a BixiFavoriteEntity goes to the stop adapter.
                if (favorite instanceof BixiFavoriteEntity) {
                    this.__insertionAdapterOfBixiFavoriteEntity.insert(favorite);
                } else {
                    this.__insertionAdapterOfStopFavoriteEntity.insert(favorite);
                }
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public final void deleteBixi(long id) {
        // The id is bound to the statement's only placeholder.
        runInTransaction(this.__preparedStmtOfDeleteBixiFavorite, id);
    }

    @Override
    public final void deleteStop(long id) {
        runInTransaction(this.__preparedStmtOfDeleteStopFavorite, id);
    }

    @Override
    public final void bixiUpdate(long index, long id) {
        // index is bound at position 1 and id at 2, matching SET `index`=? WHERE id=?. For
        // example, bixiUpdate(3, 42) sets index 3 on the row with id 42.
        runInTransaction(this.__preparedStmtOfUpdateBixiFavoritesIndexes, index, id);
    }

    @Override
    public final void stopUpdate(long index, long id) {
        // Same binding order as bixiUpdate, applied to stop_favorite_table.
        runInTransaction(this.__preparedStmtOfUpdateStopFavoritesIndexes, index, id);
    }

    /** Runs a statement, binding the values to its placeholders in order. */
    private void run(FavoriteDeleteQuery statementOwner, long... values) {
        SupportSQLiteStatement statement = statementOwner.acquire();
        // Positions start at 1, so values[0] fills the first ?. With no values, as for the clear
        // statements, nothing is bound.
        for (int i = 0; i < values.length; i++) {
            statement.bindLong(i + 1, values[i]);
        }
        try {
            statement.executeUpdateDelete();
        } finally {
            // The statement goes back to its owner even when execution throws, so the shared
            // statement is never left acquired.
            statementOwner.release(statement);
        }
    }

    /**
     * Gives a single statement its own transaction, for the public delete and update methods.
     * assertNotSuspendingTransaction runs before beginTransaction.
     */
    private void runInTransaction(FavoriteDeleteQuery statementOwner, long... values) {
        RoomDatabase db = this.__db;
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            run(statementOwner, values);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }
}
