/*
 * Holds the database plus three write helpers and a listener registry for marker filter data, all
 * created once per instance over the same ChronoDatabase; the class itself issues no queries.
 */
package app.markerfilter.dao;

import chrono.artm.quebec.chronoapiclient.data.localDB.database.ChronoDatabase;

import app.card.ui.RecordDao;
import app.entity.ListenerRegistry;
import androidx.room.RoomDatabase;

public final class MarkerFilterStore implements MarkerFilterStoreContract {

    public final RoomDatabase database;
    public final RecordDao insertMarkerFilterConfigCallback;
    public final BookmarkAddressClickListener insertMarkerFilterCallback;
    public final BookmarkAddressClickListener upsertMarkerFilterConfigCallback;
    /**
     * Starts empty with each new store instance.
     */
    public final ListenerRegistry listeners = new ListenerRegistry();

    public MarkerFilterStore(ChronoDatabase chronoDatabase) {
        this.database = chronoDatabase;
        this.insertMarkerFilterConfigCallback = new RecordDao(this, chronoDatabase, 9);
        this.insertMarkerFilterCallback = new BookmarkAddressClickListener(chronoDatabase, 0);
        this.upsertMarkerFilterConfigCallback = new BookmarkAddressClickListener(chronoDatabase, 1);
    }
}
