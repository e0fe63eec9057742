package io.realm;

import app.data3.Settings2;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;

import java.util.Map;
import java.util.Set;

/**
 * What Realm's annotation processor generates for Settings2, stored as "Calendar" (see
 * GtfsModuleMediator): its columns, named as the queries name them, in the order of the class's
 * fields, so the n-th column is kept in the n-th field.
 */
public class app_data3_Settings2RealmProxy extends Settings2 implements RealmObjectProxy {

    static final class Settings2ColumnInfo extends ColumnInfo {
        Settings2ColumnInfo(OsSchemaInfo schemaInfo) {
            super(11);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Calendar");
            addColumnDetails("id", "id", objectSchemaInfo);
            addColumnDetails("monday", "monday", objectSchemaInfo);
            addColumnDetails("tuesday", "tuesday", objectSchemaInfo);
            addColumnDetails("wednesday", "wednesday", objectSchemaInfo);
            addColumnDetails("thursday", "thursday", objectSchemaInfo);
            addColumnDetails("friday", "friday", objectSchemaInfo);
            addColumnDetails("saturday", "saturday", objectSchemaInfo);
            addColumnDetails("sunday", "sunday", objectSchemaInfo);
            addColumnDetails("startDate", "startDate", objectSchemaInfo);
            addColumnDetails("endDate", "endDate", objectSchemaInfo);
            addColumnDetails("agencyId", "agencyId", objectSchemaInfo);
        }
    }

    static final OsObjectSchemaInfo expectedObjectSchemaInfo = new OsObjectSchemaInfo("Calendar");

    public static Settings2ColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new Settings2ColumnInfo(schemaInfo);
    }

    public static Settings2 copyOrUpdate(Realm realm, Settings2ColumnInfo columnInfo, Settings2 object, boolean update, Map cache, Set flags) {
        return realm.manage(object);
    }

    public static Settings2 createDetachedCopy(Settings2 realmObject, Map cache) {
        return BaseRealm.detachedCopy(realmObject);
    }

    @Override
    public void realm$injectObjectContext() {
        // The values stay in the model's own fields: there is no row to bind.
    }
}
