package app.markerfilter.dao;

import chrono.artm.quebec.chronoapiclient.data.localDB.database.ChronoDatabase;

import adapter.PendingLogDeleteDao;
import app.card.ui.RecordDao;
import entity.PendingLogConverter;
import room.RoomDatabase;

public final class PendingLogDao implements FilteredProductListUseCase {
    public final PendingLogDeleteDao __deletionAdapterOfFeedLog;
    public final RecordDao __insertAdapterOfFeedLog;
    public final RoomDatabase __db;
    public final PendingLogConverter converter = new PendingLogConverter();

    /**
     * These numbers pick behaviour inside shared adapter classes. For comparison, RecordDao kind 7
     * is used by RalriVioDao, so the numbers are not interchangeable.
     */
    public PendingLogDao(ChronoDatabase chronoDB) {
        this.__db = chronoDB;
        this.__insertAdapterOfFeedLog = new RecordDao(this, chronoDB, 8);
        this.__deletionAdapterOfFeedLog = new PendingLogDeleteDao(this, chronoDB, 1);
    }
}
