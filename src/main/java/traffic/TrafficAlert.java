package traffic;

import io.realm.RealmObject;

/**
 * A crowding alert (the whole table is read at once). Kept in the predicted-crowding database (PredictiveTrafficModule).
 */
public class TrafficAlert extends RealmObject {
}
