package io.realm;

import app.data3.Window2;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;

import java.util.Map;
import java.util.Set;

/**
 * What Realm's annotation processor generates for Window2, stored as "Frequency" (see
 * GtfsModuleMediator): its columns, named as the queries name them, in the order of the class's
 * fields, so the n-th column is kept in the n-th field.
 */
public class app_data3_Window2RealmProxy extends Window2 implements RealmObjectProxy {

    static final class Window2ColumnInfo extends ColumnInfo {
        Window2ColumnInfo(OsSchemaInfo schemaInfo) {
            super(4);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Frequency");
            addColumnDetails("tripId", "tripId", objectSchemaInfo);
            addColumnDetails("startTime", "startTime", objectSchemaInfo);
            addColumnDetails("endTime", "endTime", objectSchemaInfo);
            addColumnDetails("headway", "headway", objectSchemaInfo);
        }
    }

    static final OsObjectSchemaInfo expectedObjectSchemaInfo = new OsObjectSchemaInfo("Frequency");

    public static Window2ColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new Window2ColumnInfo(schemaInfo);
    }

    public static Window2 copyOrUpdate(Realm realm, Window2ColumnInfo columnInfo, Window2 object, Map cache, Set flags) {
        return realm.manage(object);
    }

    public static Window2 createDetachedCopy(Window2 realmObject, Map cache) {
        return BaseRealm.detachedCopy(realmObject);
    }

    @Override
    public void realm$injectObjectContext() {
        // The values stay in the model's own fields: there is no row to bind.
    }
}
