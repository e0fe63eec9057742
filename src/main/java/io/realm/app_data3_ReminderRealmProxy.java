package io.realm;

import app.data3.Reminder;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;

import java.util.Map;
import java.util.Set;

/**
 * What Realm's annotation processor generates for Reminder, stored as "Trip" (see
 * GtfsModuleMediator): its columns, named as the queries name them, in the order of the class's
 * fields, so the n-th column is kept in the n-th field.
 */
public class app_data3_ReminderRealmProxy extends Reminder implements RealmObjectProxy {

    static final class ReminderColumnInfo extends ColumnInfo {
        ReminderColumnInfo(OsSchemaInfo schemaInfo) {
            super(14);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Trip");
            addColumnDetails("id", "id", objectSchemaInfo);
            addColumnDetails("agencyId", "agencyId", objectSchemaInfo);
            addColumnDetails("routeId", "routeId", objectSchemaInfo);
            addColumnDetails("tripId", "tripId", objectSchemaInfo);
            addColumnDetails("shortName", "shortName", objectSchemaInfo);
            addColumnDetails("direction", "direction", objectSchemaInfo);
            addColumnDetails("startTime", "startTime", objectSchemaInfo);
            addColumnDetails("stopTimePatternId", "stopTimePatternId", objectSchemaInfo);
            addColumnDetails("stopTypePatternId", "stopTypePatternId", objectSchemaInfo);
            addColumnDetails("shapeId", "shapeId", objectSchemaInfo);
            addColumnDetails("serviceId", "serviceId", objectSchemaInfo);
            addColumnDetails("wheelchairAccessible", "wheelchairAccessible", objectSchemaInfo);
            addColumnDetails("bikesAllowed", "bikesAllowed", objectSchemaInfo);
            addColumnDetails("hasFrequencies", "hasFrequencies", objectSchemaInfo);
        }
    }

    static final OsObjectSchemaInfo expectedObjectSchemaInfo = new OsObjectSchemaInfo("Trip");

    public static ReminderColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ReminderColumnInfo(schemaInfo);
    }

    public static Reminder copyOrUpdate(Realm realm, ReminderColumnInfo columnInfo, Reminder object, boolean update, Map cache, Set flags) {
        return realm.manage(object);
    }

    public static Reminder createDetachedCopy(Reminder realmObject, Map cache) {
        return BaseRealm.detachedCopy(realmObject);
    }

    @Override
    public void realm$injectObjectContext() {
        // The values stay in the model's own fields: there is no row to bind.
    }
}
