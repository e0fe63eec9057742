/*
 * Supplies sale-point SQL by kind. 0 clears sale_point_table and 1 clears
 * sale_point_schedule_table. Any other kind sets last_update on the metadata row with id 1,
 * binding one value.
 */
package app.markerfilter.dao;

import chrono.artm.quebec.chronoapiclient.data.localDB.database.ChronoDatabase;

import androidx.room.SharedSQLiteStatement;

public final class RalriVioDeleteQuery extends SharedSQLiteStatement {
    public final int queryKind;

    public RalriVioDeleteQuery(ChronoDatabase database, int index) {
        super(database);
        this.queryKind = index;
    }

    @Override
    public final String createQuery() {
        switch (this.queryKind) {
            case 0:
                return "DELETE FROM sale_point_table";
            case 1:
                return "DELETE FROM sale_point_schedule_table";
            default:
                return "UPDATE sale_point_table_metadata SET last_update=? where id=1";
        }
    }
}
