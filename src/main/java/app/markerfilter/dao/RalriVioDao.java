/*
 * Stores BookmarkEntity rows in bookmark_table. insert runs a RecordDao adapter in a transaction.
 * delete runs the delete-by-id statement in its own transaction, acquiring it before and releasing
 * it after. getBookmarks reads every row ordered by `index` and turns the stored bookmarkType
 * string into its typed value through BookmarkTypeParser. The clear and update-index statements
 * are built in the constructor alongside the rest.
 */
package app.markerfilter.dao;

import chrono.artm.quebec.chronoapiclient.data.localDB.database.ChronoDatabase;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.entity.BookmarkEntity;
import app.entity.BookmarkTypeParser;
import app.card.ui.BookmarkDao;
import app.card.ui.RecordDao;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapters and statements are built once per DAO. BookmarkDeleteQuery kinds 0, 1 and 2 give
 * delete-by-id, clear and update-index SQL, and each must stay paired with its field.
 */
public final class RalriVioDao implements dao.BookmarkDao {
    public final BookmarkDao __deletionAdapterOfBookmarkEntity;
    public final BookmarkDeleteQuery __preparedStmtOfClear;
    public final BookmarkDeleteQuery __preparedStmtOfDeleteAddress;
    public final BookmarkDeleteQuery __preparedStmtOfUpdateIndexes;
    public final RoomDatabase __db;
    public final RecordDao __insertionAdapterOfBookmarkEntity;
    public final BookmarkTypeParser bookmarkTypeParser = BookmarkTypeParser.INSTANCE;
    public RalriVioDao(ChronoDatabase chronoDB) {
        this.__db = chronoDB;
        // Kind 7 of RecordDao is the bookmark insert behaviour here; PendingLogDao uses kind 8 of
        // the same class.
        this.__insertionAdapterOfBookmarkEntity = new RecordDao(this, chronoDB, 7);
        this.__deletionAdapterOfBookmarkEntity = new BookmarkDao(this, chronoDB, 1);
        this.__preparedStmtOfDeleteAddress = new BookmarkDeleteQuery(chronoDB, 0);
        this.__preparedStmtOfClear = new BookmarkDeleteQuery(chronoDB, 1);
        this.__preparedStmtOfUpdateIndexes = new BookmarkDeleteQuery(chronoDB, 2);
    }

    @Override
    public final void insert(BookmarkEntity entity) {
        RoomDatabase db = this.__db;
        // Throws when called on the main thread. The insert and the commit then happen in one
        // transaction.
        db.assertNotMainThread();
        db.beginTransaction();
        try {
            this.__insertionAdapterOfBookmarkEntity.insert(entity);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public final void delete(long id) {
        RoomDatabase db = this.__db;
        db.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = this.__preparedStmtOfDeleteAddress.acquire();
        // Bound before the transaction begins; the id fills the statement's only placeholder.
        statement.bindLong(1, id);
        try {
            db.beginTransaction();
            try {
                statement.executeUpdateDelete();
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        } finally {
            this.__preparedStmtOfDeleteAddress.release(statement);
        }
    }

    @Override
    public final List<BookmarkEntity> getBookmarks() {
        // `index` is quoted because INDEX is an SQL keyword. Rows come back in ascending index
        // order.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM bookmark_table ORDER BY `index`", 0);
        RoomDatabase db = this.__db;
        db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(db, query, false, null);
        try {
            int id = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int name = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int fullAddress = CursorUtil.getColumnIndexOrThrow(cursor, "fullAddress");
            int latitude = CursorUtil.getColumnIndexOrThrow(cursor, "latitude");
            int longitude = CursorUtil.getColumnIndexOrThrow(cursor, "longitude");
            int bookmarkType = CursorUtil.getColumnIndexOrThrow(cursor, "bookmarkType");
            int type = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            int index = CursorUtil.getColumnIndexOrThrow(cursor, "index");
            List<BookmarkEntity> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // latitude and longitude are read with getFloat, and index with getInt.
                result.add(new BookmarkEntity(cursor.getLong(id), cursor.getString(name), cursor.getString(fullAddress),
                        cursor.getFloat(latitude), cursor.getFloat(longitude),
                        bookmarkTypeParser.parseBookmarkType(cursor.getString(bookmarkType)),
                        cursor.getString(type), cursor.getInt(index)));
            }
            return result;
        } finally {
            cursor.close();
            query.release();
        }
    }
}
