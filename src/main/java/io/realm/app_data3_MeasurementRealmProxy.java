package io.realm;

import app.data3.Measurement;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;

import java.util.Map;
import java.util.Set;

/**
 * What Realm's annotation processor generates for Measurement, stored as "SharedSystemStation" (see
 * GtfsModuleMediator): its columns, named as the queries name them, in the order of the class's
 * fields, so the n-th column is kept in the n-th field.
 */
public class app_data3_MeasurementRealmProxy extends Measurement implements RealmObjectProxy {

    static final class MeasurementColumnInfo extends ColumnInfo {
        MeasurementColumnInfo(OsSchemaInfo schemaInfo) {
            super(5);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("SharedSystemStation");
            addColumnDetails("id", "id", objectSchemaInfo);
            addColumnDetails("systemId", "systemId", objectSchemaInfo);
            addColumnDetails("name", "name", objectSchemaInfo);
            addColumnDetails("lat", "lat", objectSchemaInfo);
            addColumnDetails("lng", "lng", objectSchemaInfo);
        }
    }

    static final OsObjectSchemaInfo expectedObjectSchemaInfo = new OsObjectSchemaInfo("SharedSystemStation");

    public static MeasurementColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new MeasurementColumnInfo(schemaInfo);
    }

    public static Measurement copyOrUpdate(Realm realm, MeasurementColumnInfo columnInfo, Measurement object, boolean update, Map cache, Set flags) {
        return realm.manage(object);
    }

    public static Measurement createDetachedCopy(Measurement realmObject, Map cache) {
        return BaseRealm.detachedCopy(realmObject);
    }

    @Override
    public void realm$injectObjectContext() {
        // The values stay in the model's own fields: there is no row to bind.
    }
}
