package io.realm;

import app.data3.Folder;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.RealmObjectProxy;

import java.util.Map;
import java.util.Set;

/**
 * What Realm's annotation processor generates for Folder, stored as "DirectionHeadsign" (see
 * GtfsModuleMediator): its columns, named as the queries name them, in the order of the class's
 * fields, so the n-th column is kept in the n-th field.
 */
public class app_data3_FolderRealmProxy extends Folder implements RealmObjectProxy {

    static final class FolderColumnInfo extends ColumnInfo {
        long idColKey;
        long valueColKey;

        FolderColumnInfo(int mapSize, boolean mutable) {
            super(mapSize, mutable);
        }
    }

    static final OsObjectSchemaInfo expectedObjectSchemaInfo = new OsObjectSchemaInfo("DirectionHeadsign");

    public static Folder copyOrUpdate(Realm realm, FolderColumnInfo columnInfo, Folder object, boolean update, Map cache, Set flags) {
        return realm.manage(object);
    }

    public static Folder createDetachedCopy(Folder realmObject, Map cache) {
        return BaseRealm.detachedCopy(realmObject);
    }

    @Override
    public void realm$injectObjectContext() {
        // The values stay in the model's own fields: there is no row to bind.
    }
}
