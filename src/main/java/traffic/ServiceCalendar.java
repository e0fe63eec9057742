package traffic;

import io.realm.RealmObject;

/**
 * The days an agency's crowding predictions hold for. Kept in the predicted-crowding database (PredictiveTrafficModule).
 */
public class ServiceCalendar extends RealmObject {
    /** Queried by PredictiveTrafficCache.refreshCache. */
    public int agencyId;
}
