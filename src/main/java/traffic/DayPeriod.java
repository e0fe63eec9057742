package traffic;

import io.realm.RealmObject;

/**
 * Predicted crowding of a stop over a period of the day. Kept in the predicted-crowding database (PredictiveTrafficModule).
 */
public class DayPeriod extends RealmObject {
    /** Queried by PredictiveTrafficCache.refreshCache. */
    public int stopId;
}
