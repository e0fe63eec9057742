package io.realm;

import app.data3.Newsletter;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;

import java.util.Map;
import java.util.Set;

/**
 * What Realm's annotation processor generates for Newsletter, stored as "Stop" (see
 * GtfsModuleMediator): its columns, named as the queries name them, in the order of the class's
 * fields, so the n-th column is kept in the n-th field.
 */
public class app_data3_NewsletterRealmProxy extends Newsletter implements RealmObjectProxy {

    static final class NewsletterColumnInfo extends ColumnInfo {
        NewsletterColumnInfo(OsSchemaInfo schemaInfo) {
            super(9);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Stop");
            addColumnDetails("id", "id", objectSchemaInfo);
            addColumnDetails("stopCode", "stopCode", objectSchemaInfo);
            addColumnDetails("name", "name", objectSchemaInfo);
            addColumnDetails("lat", "lat", objectSchemaInfo);
            addColumnDetails("lng", "lng", objectSchemaInfo);
            addColumnDetails("stopId", "stopId", objectSchemaInfo);
            addColumnDetails("wheelchairBoarding", "wheelchairBoarding", objectSchemaInfo);
            addColumnDetails("routeIds", "routeIds", objectSchemaInfo);
            addColumnDetails("agencyId", "agencyId", objectSchemaInfo);
        }
    }

    static final OsObjectSchemaInfo expectedObjectSchemaInfo = new OsObjectSchemaInfo("Stop");

    public static NewsletterColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new NewsletterColumnInfo(schemaInfo);
    }

    public static Newsletter copyOrUpdate(Realm realm, NewsletterColumnInfo columnInfo, Newsletter object, boolean update, Map cache, Set flags) {
        return realm.manage(object);
    }

    public static Newsletter createDetachedCopy(Newsletter realmObject, Map cache) {
        return BaseRealm.detachedCopy(realmObject);
    }

    @Override
    public void realm$injectObjectContext() {
        // The values stay in the model's own fields: there is no row to bind.
    }
}
