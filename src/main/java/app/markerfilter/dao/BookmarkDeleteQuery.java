package app.markerfilter.dao;

import chrono.artm.quebec.chronoapiclient.data.localDB.database.ChronoDatabase;

import androidx.room.SharedSQLiteStatement;

/**
 * The statements on bookmark_table that RalriVioDao runs (BookmarkQuery's SQL: BookmarkQuery also
 * carries Realm's list operators and stays out of the build).
 */
public final class BookmarkDeleteQuery extends SharedSQLiteStatement {
    public final int queryKind;

    public BookmarkDeleteQuery(ChronoDatabase database, int index) {
        super(database);
        this.queryKind = index;
    }

    @Override
    public final String createQuery() {
        // Kind 0 deletes one row by id, and kind 1 clears the table. Any other kind binds the new
        // `index` first and the id second. `index` is backquoted because INDEX is an SQL keyword.
        switch (this.queryKind) {
            case 0:
                return "DELETE FROM bookmark_table WHERE id=?";
            case 1:
                return "DELETE FROM bookmark_table";
            default:
                return "UPDATE bookmark_table SET `index`=? WHERE id=?";
        }
    }
}
