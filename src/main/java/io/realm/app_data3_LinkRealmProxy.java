package io.realm;

import app.data3.Link;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;

import java.util.Map;
import java.util.Set;

/**
 * What Realm's annotation processor generates for Link, stored as "SharedSystem" (see
 * GtfsModuleMediator): its columns, named as the queries name them, in the order of the class's
 * fields, so the n-th column is kept in the n-th field.
 */
public class app_data3_LinkRealmProxy extends Link implements RealmObjectProxy {

    static final class LinkColumnInfo extends ColumnInfo {
        LinkColumnInfo(OsSchemaInfo schemaInfo) {
            super(3);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("SharedSystem");
            addColumnDetails("id", "id", objectSchemaInfo);
            addColumnDetails("name", "name", objectSchemaInfo);
            addColumnDetails("agencyId", "agencyId", objectSchemaInfo);
        }
    }

    static final OsObjectSchemaInfo expectedObjectSchemaInfo = new OsObjectSchemaInfo("SharedSystem");

    public static LinkColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new LinkColumnInfo(schemaInfo);
    }

    public static Link copyOrUpdate(Realm realm, LinkColumnInfo columnInfo, Link object, boolean update, Map cache, Set flags) {
        return realm.manage(object);
    }

    public static Link createDetachedCopy(Link realmObject, Map cache) {
        return BaseRealm.detachedCopy(realmObject);
    }

    @Override
    public void realm$injectObjectContext() {
        // The values stay in the model's own fields: there is no row to bind.
    }
}
