package io.realm;

import app.data3.Event;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;

import java.util.Map;
import java.util.Set;

/**
 * What Realm's annotation processor generates for Event, stored as "CalendarDate" (see
 * GtfsModuleMediator): its columns, named as the queries name them, in the order of the class's
 * fields, so the n-th column is kept in the n-th field.
 */
public class app_data3_EventRealmProxy extends Event implements RealmObjectProxy {

    static final class EventColumnInfo extends ColumnInfo {
        EventColumnInfo(OsSchemaInfo schemaInfo) {
            super(4);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("CalendarDate");
            addColumnDetails("serviceId", "serviceId", objectSchemaInfo);
            addColumnDetails("date", "date", objectSchemaInfo);
            addColumnDetails("agencyId", "agencyId", objectSchemaInfo);
            addColumnDetails("added", "added", objectSchemaInfo);
        }
    }

    static final OsObjectSchemaInfo expectedObjectSchemaInfo = new OsObjectSchemaInfo("CalendarDate");

    public static EventColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new EventColumnInfo(schemaInfo);
    }

    public static Event copyOrUpdate(Realm realm, EventColumnInfo columnInfo, Event object, Map cache, Set flags) {
        return realm.manage(object);
    }

    public static Event createDetachedCopy(Event realmObject, Map cache) {
        return BaseRealm.detachedCopy(realmObject);
    }

    @Override
    public void realm$injectObjectContext() {
        // The values stay in the model's own fields: there is no row to bind.
    }
}
