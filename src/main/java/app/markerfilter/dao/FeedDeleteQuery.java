/*
 * Supplies feed SQL by kind. 0 clears feed_table. 1 and any other kind update numberUnseenFeed or
 * lastSeen on the one feed_info_table row with a fixed id literal, binding a single long.
 */
package app.markerfilter.dao;

import chrono.artm.quebec.chronoapiclient.data.localDB.database.ChronoDatabase;

import androidx.room.SharedSQLiteStatement;

public final class FeedDeleteQuery extends SharedSQLiteStatement {
    public final int queryKind;

    public FeedDeleteQuery(ChronoDatabase database, int index) {
        super(database);
        this.queryKind = index;
    }

    @Override
    public final String createQuery() {
        switch (this.queryKind) {
            case 0:
                return "DELETE FROM feed_table";
            case 1:
                return "UPDATE feed_info_table SET numberUnseenFeed=? WHERE id=\"254d9f31-1321-48ba-b83d-75b0cbb2d4c1\"";
            default:
                return "UPDATE feed_info_table SET lastSeen=? WHERE id=\"254d9f31-1321-48ba-b83d-75b0cbb2d4c1\"";
        }
    }
}
