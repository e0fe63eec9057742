package traffic;

import io.realm.RealmObject;

/**
 * A predicted crowding level (the whole table is read at once). Kept in the predicted-crowding database (PredictiveTrafficModule).
 */
public class StopTraffic extends RealmObject {
    /** A crowding level and what it says ("Peu achalandé"); read by app.schedule3.DepartureMergers. */
    public String level;
    public String description;
}
