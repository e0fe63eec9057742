package io.realm;

import app.data3.Order;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;

import java.util.Map;
import java.util.Set;

/**
 * What Realm's annotation processor generates for Order, stored as "Route" (see
 * GtfsModuleMediator): its columns, named as the queries name them, in the order of the class's
 * fields, so the n-th column is kept in the n-th field.
 */
public class app_data3_OrderRealmProxy extends Order implements RealmObjectProxy {

    static final class OrderColumnInfo extends ColumnInfo {
        OrderColumnInfo(OsSchemaInfo schemaInfo) {
            super(10);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Route");
            addColumnDetails("id", "id", objectSchemaInfo);
            addColumnDetails("routeId", "routeId", objectSchemaInfo);
            addColumnDetails("shortName", "shortName", objectSchemaInfo);
            addColumnDetails("longName", "longName", objectSchemaInfo);
            addColumnDetails("routeType", "routeType", objectSchemaInfo);
            addColumnDetails("color", "color", objectSchemaInfo);
            addColumnDetails("textColor", "textColor", objectSchemaInfo);
            addColumnDetails("url", "url", objectSchemaInfo);
            addColumnDetails("agencyId", "agencyId", objectSchemaInfo);
            addColumnDetails("serviceIds", "serviceIds", objectSchemaInfo);
        }
    }

    static final OsObjectSchemaInfo expectedObjectSchemaInfo = new OsObjectSchemaInfo("Route");

    public static OrderColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new OrderColumnInfo(schemaInfo);
    }

    public static Order copyOrUpdate(Realm realm, OrderColumnInfo columnInfo, Order object, boolean update, Map cache, Set flags) {
        return realm.manage(object);
    }

    public static Order createDetachedCopy(Order realmObject, Map cache) {
        return BaseRealm.detachedCopy(realmObject);
    }

    @Override
    public void realm$injectObjectContext() {
        // The values stay in the model's own fields: there is no row to bind.
    }
}
