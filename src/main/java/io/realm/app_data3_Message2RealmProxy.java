package io.realm;

import app.data3.Message2;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;

import java.util.Map;
import java.util.Set;

/**
 * What Realm's annotation processor generates for Message2, stored as "StopDetails" (see
 * GtfsModuleMediator): its columns, named as the queries name them, in the order of the class's
 * fields, so the n-th column is kept in the n-th field.
 */
public class app_data3_Message2RealmProxy extends Message2 implements RealmObjectProxy {

    static final class Message2ColumnInfo extends ColumnInfo {
        Message2ColumnInfo(OsSchemaInfo schemaInfo) {
            super(8);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("StopDetails");
            addColumnDetails("stopIdF", "stopIdF", objectSchemaInfo);
            addColumnDetails("zone", "zone", objectSchemaInfo);
            addColumnDetails("description", "description", objectSchemaInfo);
            addColumnDetails("name", "name", objectSchemaInfo);
            addColumnDetails("accessibility", "accessibility", objectSchemaInfo);
            addColumnDetails("shelter", "shelter", objectSchemaInfo);
            addColumnDetails("stopIdS", "stopIdS", objectSchemaInfo);
            addColumnDetails("parking", "parking", objectSchemaInfo);
        }
    }

    static final OsObjectSchemaInfo expectedObjectSchemaInfo = new OsObjectSchemaInfo("StopDetails");

    public static Message2ColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new Message2ColumnInfo(schemaInfo);
    }

    public static Message2 copyOrUpdate(Realm realm, Message2ColumnInfo columnInfo, Message2 object, Map cache, Set flags) {
        return realm.manage(object);
    }

    public static Message2 createDetachedCopy(Message2 realmObject, Map cache) {
        return BaseRealm.detachedCopy(realmObject);
    }

    @Override
    public void realm$injectObjectContext() {
        // The values stay in the model's own fields: there is no row to bind.
    }
}
