package app.markerfilter.dao;

import chrono.artm.quebec.chronoapiclient.data.localDB.database.ChronoDatabase;

import app.entity.ActionTypeParser;
import room.RoomDatabase;

public final class CardDao2 implements CardDao {
    public final CardActionInsertAdapter __deletionAdapterOfCard;
    public final CardActionInsertAdapter __deletionAdapterOfCardAction;
    public final CardActionInsertAdapter __deletionAdapterOfCardInfo;
    public final CardDeleteQuery __preparedStmtOfClear;
    public final CardDeleteQuery __preparedStmtOfDeleteAddress;
    public final RoomDatabase __db;
    public final ActionTypeParser actionTypeParser = new ActionTypeParser();

    public CardDao2(ChronoDatabase chronoDB) {
        this.__db = chronoDB;
        // The three adapters share one class and differ only by kinds 0, 1 and 2. Each number must
        // match the field it is assigned to.
        this.__deletionAdapterOfCardInfo = new CardActionInsertAdapter(this, chronoDB, 0);
        this.__deletionAdapterOfCard = new CardActionInsertAdapter(this, chronoDB, 1);
        this.__deletionAdapterOfCardAction = new CardActionInsertAdapter(this, chronoDB, 2);
        // Kind 0 gives the single-row delete by id, and kind 1 clears card_table.
        this.__preparedStmtOfDeleteAddress = new CardDeleteQuery(chronoDB, 0);
        this.__preparedStmtOfClear = new CardDeleteQuery(chronoDB, 1);
    }
}
