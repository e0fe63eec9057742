package traffic;

import io.realm.RealmObject;

/**
 * Predicted crowding of one trip at one stop. Kept in the predicted-crowding database (PredictiveTrafficModule).
 */
public class TripTime extends RealmObject {
    /** Queried by PredictiveTrafficCache.refreshCache. */
    public int stopId;
}
