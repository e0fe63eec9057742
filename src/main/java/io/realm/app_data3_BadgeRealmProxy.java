package io.realm;

import app.data3.Badge;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;

import java.util.Map;
import java.util.Set;

/**
 * What Realm's annotation processor generates for Badge, stored as "AgencyGroup" (see
 * GtfsModuleMediator): its columns, named as the queries name them, in the order of the class's
 * fields, so the n-th column is kept in the n-th field.
 */
public class app_data3_BadgeRealmProxy extends Badge implements RealmObjectProxy {

    static final class BadgeColumnInfo extends ColumnInfo {
        BadgeColumnInfo(OsSchemaInfo schemaInfo) {
            super(4);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("AgencyGroup");
            addColumnDetails("id", "id", objectSchemaInfo);
            addColumnDetails("name", "name", objectSchemaInfo);
            addColumnDetails("color", "color", objectSchemaInfo);
            addColumnDetails("icon", "icon", objectSchemaInfo);
        }
    }

    static final OsObjectSchemaInfo expectedObjectSchemaInfo = new OsObjectSchemaInfo("AgencyGroup");

    public static BadgeColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new BadgeColumnInfo(schemaInfo);
    }

    public static Badge copyOrUpdate(Realm realm, BadgeColumnInfo columnInfo, Badge object, boolean update, Map cache, Set flags) {
        return realm.manage(object);
    }

    public static Badge createDetachedCopy(Badge realmObject, Map cache) {
        return BaseRealm.detachedCopy(realmObject);
    }

    @Override
    public void realm$injectObjectContext() {
        // The values stay in the model's own fields: there is no row to bind.
    }
}
