package app.markerfilter.dao;

import chrono.artm.quebec.chronoapiclient.data.localDB.database.ChronoDatabase;

import app.entity.BixiFavoriteEntity;
import app.entity.StopFavoriteEntity;
import room.RoomDatabase;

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

    /**
     * Kinds 0 to 5 line up with the FavoriteDeleteQuery cases. Swapping a number makes a field run
     * another table's statement with no error.
     */
    public FavoriteDao(ChronoDatabase chronoDB) {
        this.__db = chronoDB;
        this.__insertionAdapterOfBixiFavoriteEntity = new FavoriteInsertAdapter(chronoDB, 0);
        this.__insertionAdapterOfStopFavoriteEntity = new FavoriteInsertAdapter(chronoDB, 1);
        this.__preparedStmtOfClearAllBixiFavorite = new FavoriteDeleteQuery(chronoDB, 0);
        this.__preparedStmtOfClearAllStopFavorite = new FavoriteDeleteQuery(chronoDB, 1);
        this.__preparedStmtOfDeleteBixiFavorite = new FavoriteDeleteQuery(chronoDB, 2);
        this.__preparedStmtOfDeleteStopFavorite = new FavoriteDeleteQuery(chronoDB, 3);
        this.__preparedStmtOfUpdateBixiFavoritesIndexes = new FavoriteDeleteQuery(chronoDB, 4);
        this.__preparedStmtOfUpdateStopFavoritesIndexes = new FavoriteDeleteQuery(chronoDB, 5);
    }

    /**
     * Rejects the main thread before opening the transaction. setTransactionSuccessful runs only
     * if the insert returns normally, and endTransaction always runs.
     */
    public final void insertBixiFavorite(BixiFavoriteEntity favoriteEntity) {
        RoomDatabase db = this.__db;
        db.assertNotMainThread();
        db.beginTransaction();
        try {
            this.__insertionAdapterOfBixiFavoriteEntity.insert(favoriteEntity);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Same transaction pattern as insertBixiFavorite, using the stop adapter built with kind 1.
     */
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
}
