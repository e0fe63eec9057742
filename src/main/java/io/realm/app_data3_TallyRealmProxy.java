package io.realm;

import app.data3.Tally;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;

import java.util.Map;
import java.util.Set;

/**
 * What Realm's annotation processor generates for Tally, stored as "RouteDirectionHeadsign" (see
 * GtfsModuleMediator): its columns, named as the queries name them, in the order of the class's
 * fields, so the n-th column is kept in the n-th field.
 */
public class app_data3_TallyRealmProxy extends Tally implements RealmObjectProxy {

    static final class TallyColumnInfo extends ColumnInfo {
        TallyColumnInfo(OsSchemaInfo schemaInfo) {
            super(4);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RouteDirectionHeadsign");
            addColumnDetails("routeId", "routeId", objectSchemaInfo);
            addColumnDetails("direction", "direction", objectSchemaInfo);
            addColumnDetails("headsignId", "headsignId", objectSchemaInfo);
            addColumnDetails("serviceId", "serviceId", objectSchemaInfo);
        }
    }

    static final OsObjectSchemaInfo expectedObjectSchemaInfo = new OsObjectSchemaInfo("RouteDirectionHeadsign");

    public static TallyColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new TallyColumnInfo(schemaInfo);
    }

    public static Tally copyOrUpdate(Realm realm, TallyColumnInfo columnInfo, Tally object, Map cache, Set flags) {
        return realm.manage(object);
    }

    public static Tally createDetachedCopy(Tally realmObject, Map cache) {
        return BaseRealm.detachedCopy(realmObject);
    }

    @Override
    public void realm$injectObjectContext() {
        // The values stay in the model's own fields: there is no row to bind.
    }
}
