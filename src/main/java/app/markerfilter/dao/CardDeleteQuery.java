/*
 * Supplies card_table delete SQL. Kind 0 deletes one row by a bound id, and any other kind clears
 * the table.
 */
package app.markerfilter.dao;

import chrono.artm.quebec.chronoapiclient.data.localDB.database.ChronoDatabase;

import androidx.room.SharedSQLiteStatement;

public final class CardDeleteQuery extends SharedSQLiteStatement {
    public final int queryKind;

    public CardDeleteQuery(ChronoDatabase database, int index) {
        super(database);
        this.queryKind = index;
    }

    @Override
    public final String createQuery() {
        switch (this.queryKind) {
            case 0:
                return "DELETE FROM card_table WHERE id=?";
            default:
                return "DELETE FROM card_table";
        }
    }
}
