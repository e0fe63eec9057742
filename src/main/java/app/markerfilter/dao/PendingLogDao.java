/*
 * Stores pending log entries in pending_log_table. insert adds one entry through a RecordDao
 * adapter and returns the id it reports. getLogs reads a batch ordered by id and maps logType
 * through PendingLogConverter. deleteById and clearFlows run PendingLogDeleteQuery statements
 * through run, each in its own transaction. Because both queries take the lowest 10000 ids,
 * clearFlows removes the very rows getLogs returned, provided no rows are added or removed in
 * between.
 */
package app.markerfilter.dao;

import chrono.artm.quebec.chronoapiclient.data.localDB.database.ChronoDatabase;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.card.ui.RecordDao;
import app.entity.LogEntity;
import entity.PendingLogConverter;

import java.util.ArrayList;
import java.util.List;
import androidx.room.RoomDatabase;

public final class PendingLogDao implements LogDao {
    /**
     * Kind 1 statement: deletes one row by id, used by deleteById.
     */
    public final PendingLogDeleteQuery __deletionAdapterOfFeedLog;
    /**
     * Kind 0 statement: deletes the batch of lowest ids, used by clearFlows.
     */
    public final PendingLogDeleteQuery __preparedStmtOfClear;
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
        this.__deletionAdapterOfFeedLog = new PendingLogDeleteQuery(chronoDB, 1);
        this.__preparedStmtOfClear = new PendingLogDeleteQuery(chronoDB, 0);
    }

    @Override
    public final long insert(LogEntity entity) {
        RoomDatabase db = this.__db;
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            // The return inside try runs after setTransactionSuccessful. The finally then ends the
            // transaction, committing before the id reaches the caller.
            long id = this.__insertAdapterOfFeedLog.insertAndReturnId(entity);
            db.setTransactionSuccessful();
            return id;
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public final void deleteById(long id) {
        run(this.__deletionAdapterOfFeedLog, id);
    }

    @Override
    public final void clearFlows() {
        // null leaves the statement unbound, since its SQL has no placeholder. Each call removes
        // at most 10000 rows, so 25000 pending rows need three calls.
        run(this.__preparedStmtOfClear, null);
    }

    /** The oldest entries by id, as many as clearFlows removes at once. */
    @Override
    public final List<LogEntity> getLogs() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM pending_log_table ORDER BY id LIMIT 10000", 0);
        RoomDatabase db = this.__db;
        db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(db, query, false, null);
        try {
            int id = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int logType = CursorUtil.getColumnIndexOrThrow(cursor, "logType");
            int message = CursorUtil.getColumnIndexOrThrow(cursor, "message");
            int exception = CursorUtil.getColumnIndexOrThrow(cursor, "exception");
            int screenName = CursorUtil.getColumnIndexOrThrow(cursor, "screenName");
            int logDate = CursorUtil.getColumnIndexOrThrow(cursor, "logDate");
            List<LogEntity> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // logType goes through converter.toLogEvent. message, exception and screenName may
                // be NULL and come back as null.
                result.add(new LogEntity(cursor.getLong(id), converter.toLogEvent(cursor.getString(logType)),
                        cursor.isNull(message) ? null : cursor.getString(message),
                        cursor.isNull(exception) ? null : cursor.getString(exception),
                        cursor.isNull(screenName) ? null : cursor.getString(screenName),
                        cursor.getString(logDate)));
            }
            return result;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /** Runs a statement in a transaction; a non-null id is bound to its one placeholder. */
    private void run(PendingLogDeleteQuery statementOwner, Long id) {
        RoomDatabase db = this.__db;
        db.assertNotSuspendingTransaction();
        // Acquired before the transaction and released in the outer finally, even if the delete or
        // the commit throws.
        SupportSQLiteStatement statement = statementOwner.acquire();
        if (id != null) {
            statement.bindLong(1, id);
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
