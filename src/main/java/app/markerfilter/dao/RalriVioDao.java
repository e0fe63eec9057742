package app.markerfilter.dao;

import chrono.artm.quebec.chronoapiclient.data.localDB.database.ChronoDatabase;

import app.entity.BookmarkEntity;
import app.entity.BookmarkTypeParser;
import room.RoomDatabase;
import app.card.ui.BookmarkDao;
import app.card.ui.RecordDao;

/**
 * Adapters and statements are built once per DAO. BookmarkQuery kinds 0, 1 and 2 give
 * delete-by-id, clear and update-index SQL, and each must stay paired with its field.
 */
public final class RalriVioDao implements ActionTypeConverter {
    public final BookmarkDao __deletionAdapterOfBookmarkEntity;
    public final BookmarkQuery __preparedStmtOfClear;
    public final BookmarkQuery __preparedStmtOfDeleteAddress;
    public final BookmarkQuery __preparedStmtOfUpdateIndexes;
    public final RoomDatabase __db;
    public final RecordDao __insertionAdapterOfBookmarkEntity;
    public final BookmarkTypeParser bookmarkTypeParser = new BookmarkTypeParser();
    public RalriVioDao(ChronoDatabase chronoDB) {
        this.__db = chronoDB;
        this.__insertionAdapterOfBookmarkEntity = new RecordDao(this, chronoDB, 7);
        this.__deletionAdapterOfBookmarkEntity = new BookmarkDao(this, chronoDB, 1);
        this.__preparedStmtOfDeleteAddress = new BookmarkQuery(chronoDB, 0);
        this.__preparedStmtOfClear = new BookmarkQuery(chronoDB, 1);
        this.__preparedStmtOfUpdateIndexes = new BookmarkQuery(chronoDB, 2);
    }

    /**
     * Rejects the main thread, then inserts inside a transaction. setTransactionSuccessful is
     * reached only if insert returns normally, and endTransaction runs either way.
     */
    public final void insertBookmark(BookmarkEntity entity) {
        RoomDatabase db = this.__db;
        db.assertNotMainThread();
        db.beginTransaction();
        try {
            this.__insertionAdapterOfBookmarkEntity.insert(entity);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }
}
