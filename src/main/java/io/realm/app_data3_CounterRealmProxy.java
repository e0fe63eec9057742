package io.realm;

import app.data3.Counter;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.RealmObjectProxy;

import java.util.Map;
import java.util.Set;

/**
 * What Realm's annotation processor generates for Counter, stored as "AgencyTransportType" (see
 * GtfsModuleMediator): its columns, named as the queries name them, in the order of the class's
 * fields, so the n-th column is kept in the n-th field.
 */
public class app_data3_CounterRealmProxy extends Counter implements RealmObjectProxy {

    static final class CounterColumnInfo extends ColumnInfo {
        long agencyIdColKey;
        long routeTypeColKey;

        CounterColumnInfo(int mapSize, boolean mutable) {
            super(mapSize, mutable);
        }
    }

    static final OsObjectSchemaInfo expectedObjectSchemaInfo = new OsObjectSchemaInfo("AgencyTransportType");

    public static Counter copyOrUpdate(Realm realm, CounterColumnInfo columnInfo, Counter object, Map cache, Set flags) {
        return realm.manage(object);
    }

    public static Counter createDetachedCopy(Counter realmObject, Map cache) {
        return BaseRealm.detachedCopy(realmObject);
    }

    @Override
    public void realm$injectObjectContext() {
        // The values stay in the model's own fields: there is no row to bind.
    }
}
