/*
 * Reads and writes cards, their actions and the actions' data through Room. Each read acquires a
 * pooled RoomSQLiteQuery and binds any argument. It then maps cursor rows to entities by looked-up
 * column index, and closes the cursor and releases the query in finally. Writes run in
 * transactions. Inserts go through three CardActionInsertAdapter kinds (0 for the card, 1 for its
 * actions, 2 for their data). Deletes go through two CardDeleteQuery statements, acquired, bound,
 * executed and released on each call. The constructor builds every adapter and statement once
 * against the same database.
 */
package app.markerfilter.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import chrono.artm.quebec.chronoapiclient.data.localDB.database.ChronoDatabase;
import chrono.artm.quebec.chronoapiclient.data.localDB.entity.ActionEntity;
import chrono.artm.quebec.chronoapiclient.data.localDB.entity.DataActionEntity;

import app.entity.ActionTypeParser;
import app.entity.CardEntity;

import java.util.ArrayList;
import java.util.List;

public final class CardDao2 implements CardDao {
    /**
     * Kind 1 adapter; inserts the ActionEntity list in insertCardWithActions.
     */
    public final CardActionInsertAdapter __deletionAdapterOfCard;
    /**
     * Kind 2 adapter; inserts the DataActionEntity list in insertCardWithActions.
     */
    public final CardActionInsertAdapter __deletionAdapterOfCardAction;
    /**
     * Kind 0 adapter; inserts the single CardEntity in insertCardWithActions.
     */
    public final CardActionInsertAdapter __deletionAdapterOfCardInfo;
    /**
     * Kind 1 statement: deletes every card_table row, used by deleteAll.
     */
    public final CardDeleteQuery __preparedStmtOfClear;
    /**
     * Kind 0 statement: deletes one card_table row by the id bound at position 1, used by
     * deleteCardById.
     */
    public final CardDeleteQuery __preparedStmtOfDeleteAddress;
    public final RoomDatabase __db;
    /**
     * Shared instance used by getActionsByCardId to convert each stored type string.
     */
    public final ActionTypeParser actionTypeParser = ActionTypeParser.INSTANCE;

    public CardDao2(ChronoDatabase chronoDB) {
        this.__db = chronoDB;
        this.__deletionAdapterOfCardInfo = new CardActionInsertAdapter(this, chronoDB, 0);
        this.__deletionAdapterOfCard = new CardActionInsertAdapter(this, chronoDB, 1);
        this.__deletionAdapterOfCardAction = new CardActionInsertAdapter(this, chronoDB, 2);
        this.__preparedStmtOfDeleteAddress = new CardDeleteQuery(chronoDB, 0);
        this.__preparedStmtOfClear = new CardDeleteQuery(chronoDB, 1);
    }

    @Override
    public List<CardEntity> getCards() {
        // The 0 tells acquire how many arguments will be bound. getColumnIndexOrThrow fails with
        // an exception if the result lacks any named column.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM card_table", 0);
        __db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(__db, query, false, null);
        try {
            int id = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int title = CursorUtil.getColumnIndexOrThrow(cursor, "title");
            // Column names differ from the variable names here. The CardEntity constructor takes
            // the values in the order passed below, so the lookups and the arguments must stay
            // aligned.
            int shortMessage = CursorUtil.getColumnIndexOrThrow(cursor, "texteCarte");
            int message = CursorUtil.getColumnIndexOrThrow(cursor, "texteLong");
            int date = CursorUtil.getColumnIndexOrThrow(cursor, "date");
            int iconUrl = CursorUtil.getColumnIndexOrThrow(cursor, "urlIcone");
            int textColor = CursorUtil.getColumnIndexOrThrow(cursor, "couleurTexte");
            int backgroundColor = CursorUtil.getColumnIndexOrThrow(cursor, "couleurArrierePlanIcone");
            int bgColorSecondary = CursorUtil.getColumnIndexOrThrow(cursor, "couleurArrierePlanTexte");
            // Presized to the row count. An empty table yields an empty list, never null.
            List<CardEntity> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                result.add(new CardEntity(cursor.getLong(id), cursor.getString(title), cursor.getString(shortMessage),
                        cursor.getString(message), cursor.getString(date), cursor.getString(iconUrl),
                        cursor.getString(textColor), cursor.getString(backgroundColor), cursor.getString(bgColorSecondary)));
            }
            return result;
        } finally {
            cursor.close();
            // Returns the query to Room's shared pool, so query must not be used after this line.
            query.release();
        }
    }

    @Override
    public List<ActionEntity> getActionsByCardId(long cardId) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM action_table WHERE cardId = ?", 1);
        // Position 1 is the only ? in the SQL; bind positions start at 1.
        query.bindLong(1, cardId);
        __db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(__db, query, false, null);
        try {
            int id = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int card = CursorUtil.getColumnIndexOrThrow(cursor, "cardId");
            int type = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            List<ActionEntity> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // The type column string goes through actionTypeParser before the entity is built.
                result.add(new ActionEntity(cursor.getString(id), cursor.getLong(card),
                        actionTypeParser.parseActionType(cursor.getString(type))));
            }
            return result;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public List<DataActionEntity> getDatasByActionsId(String actionId) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM data_action_table WHERE actionId = ?", 1);
        query.bindString(1, actionId);
        __db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(__db, query, false, null);
        try {
            int id = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int action = CursorUtil.getColumnIndexOrThrow(cursor, "actionId");
            int key = CursorUtil.getColumnIndexOrThrow(cursor, "key");
            int value = CursorUtil.getColumnIndexOrThrow(cursor, "value");
            List<DataActionEntity> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                result.add(new DataActionEntity(cursor.getString(id), cursor.getString(action),
                        cursor.getString(key), cursor.getString(value)));
            }
            return result;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public void deleteCardById(long id) {
        // The statement is acquired and bound before the transaction begins. The outer finally
        // releases it even when the delete or the transaction throws.
        __db.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = __preparedStmtOfDeleteAddress.acquire();
        statement.bindLong(1, id);
        try {
            __db.beginTransaction();
            try {
                // If this throws, setTransactionSuccessful is skipped and endTransaction discards
                // the delete.
                statement.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            __preparedStmtOfDeleteAddress.release(statement);
        }
    }

    @Override
    public void deleteAll() {
        // Only card_table is emptied; this statement does not touch action_table or
        // data_action_table.
        __db.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = __preparedStmtOfClear.acquire();
        try {
            __db.beginTransaction();
            try {
                statement.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            __preparedStmtOfClear.release(statement);
        }
    }

    @Override
    public void insertCardWithActions(CardEntity card, List<ActionEntity> actions, List<DataActionEntity> datas) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        // The three inserts commit together. If any one throws, setTransactionSuccessful is
        // skipped and endTransaction keeps none of them.
        try {
            __deletionAdapterOfCardInfo.insert(card);
            __deletionAdapterOfCard.insert(actions);
            __deletionAdapterOfCardAction.insert(datas);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }
}
