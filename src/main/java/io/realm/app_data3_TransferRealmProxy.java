package io.realm;

import app.data3.Transfer;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;

import java.util.Map;
import java.util.Set;

/**
 * What Realm's annotation processor generates for Transfer, stored as "RouteDirectionStops" (see
 * GtfsModuleMediator): its columns, named as the queries name them, in the order of the class's
 * fields, so the n-th column is kept in the n-th field.
 */
public class app_data3_TransferRealmProxy extends Transfer implements RealmObjectProxy {

    static final class TransferColumnInfo extends ColumnInfo {
        TransferColumnInfo(OsSchemaInfo schemaInfo) {
            super(4);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RouteDirectionStops");
            addColumnDetails("routeId", "routeId", objectSchemaInfo);
            addColumnDetails("direction", "direction", objectSchemaInfo);
            addColumnDetails("stopIds", "stopIds", objectSchemaInfo);
            addColumnDetails("shapeIds", "shapeIds", objectSchemaInfo);
        }
    }

    static final OsObjectSchemaInfo expectedObjectSchemaInfo = new OsObjectSchemaInfo("RouteDirectionStops");

    public static TransferColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new TransferColumnInfo(schemaInfo);
    }

    public static Transfer copyOrUpdate(Realm realm, TransferColumnInfo columnInfo, Transfer object, Map cache, Set flags) {
        return realm.manage(object);
    }

    public static Transfer createDetachedCopy(Transfer realmObject, Map cache) {
        return BaseRealm.detachedCopy(realmObject);
    }

    @Override
    public void realm$injectObjectContext() {
        // The values stay in the model's own fields: there is no row to bind.
    }
}
