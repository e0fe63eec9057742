package traffic;

import io.realm.RealmObject;

/**
 * A predicted crowding level (the whole table is read at once). Kept in the predicted-crowding database (PredictiveTrafficModule).
 */
public class StopTraffic extends RealmObject {
}
