/*
 * Supplies pending-log delete SQL. Kind 0 deletes the 10000 lowest-id rows through an IN subquery,
 * and any other kind deletes one row by a bound id.
 */
package app.markerfilter.dao;

import chrono.artm.quebec.chronoapiclient.data.localDB.database.ChronoDatabase;

import androidx.room.SharedSQLiteStatement;

public final class PendingLogDeleteQuery extends SharedSQLiteStatement {
    public final int queryKind;

    public PendingLogDeleteQuery(ChronoDatabase database, int index) {
        super(database);
        this.queryKind = index;
    }

    @Override
    public final String createQuery() {
        switch (this.queryKind) {
            case 0:
                return "DELETE FROM pending_log_table WHERE id IN(SELECT id FROM pending_log_table ORDER BY id LIMIT 10000)";
            default:
                return "DELETE FROM pending_log_table WHERE id=?";
        }
    }
}
