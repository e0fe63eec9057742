package traffic;

import io.realm.RealmObject;

/**
 * Predicted crowding of one trip at one stop. Kept in the predicted-crowding database (PredictiveTrafficModule).
 */
public class TripTime extends RealmObject {
    /** Queried by PredictiveTrafficCache.refreshCache. */
    public int stopId;

    /** The trip's GTFS id and its predicted crowding level there (a StopTraffic level); read by app.schedule3.DepartureMergers. */
    public String tripId;
    public String level;
}
