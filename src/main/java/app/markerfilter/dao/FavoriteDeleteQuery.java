/*
 * Supplies favourite-table SQL by kind. 0 and 1 clear the bixi and stop tables, and 2 and 3 delete
 * one row by a bound id. 4 and any higher kind set `index` by id, binding index first and id
 * second.
 */
package app.markerfilter.dao;

import chrono.artm.quebec.chronoapiclient.data.localDB.database.ChronoDatabase;

import androidx.room.SharedSQLiteStatement;

public final class FavoriteDeleteQuery extends SharedSQLiteStatement {
    public final int queryKind;

    public FavoriteDeleteQuery(ChronoDatabase database, int index) {
        super(database);
        this.queryKind = index;
    }

    @Override
    public final String createQuery() {
        switch (this.queryKind) {
            case 0:
                return "DELETE FROM bixi_favorite_table";
            case 1:
                return "DELETE FROM stop_favorite_table";
            case 2:
                return "DELETE FROM bixi_favorite_table WHERE id=?";
            case 3:
                return "DELETE FROM stop_favorite_table WHERE id=?";
            case 4:
                return "UPDATE bixi_favorite_table SET `index`=? WHERE id=?";
            default:
                return "UPDATE stop_favorite_table SET `index`=? WHERE id=?";
        }
    }
}
