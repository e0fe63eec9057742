package io.realm;

import app.data3.Playlist;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;

import java.util.Map;
import java.util.Set;

/**
 * What Realm's annotation processor generates for Playlist, stored as "StopTimePattern" (see
 * GtfsModuleMediator): its columns, named as the queries name them, in the order of the class's
 * fields, so the n-th column is kept in the n-th field.
 */
public class app_data3_PlaylistRealmProxy extends Playlist implements RealmObjectProxy {

    static final class PlaylistColumnInfo extends ColumnInfo {
        PlaylistColumnInfo(OsSchemaInfo schemaInfo) {
            super(3);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("StopTimePattern");
            addColumnDetails("id", "id", objectSchemaInfo);
            addColumnDetails("times", "times", objectSchemaInfo);
            addColumnDetails("stopIds", "stopIds", objectSchemaInfo);
        }
    }

    static final OsObjectSchemaInfo expectedObjectSchemaInfo = new OsObjectSchemaInfo("StopTimePattern");

    public static PlaylistColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new PlaylistColumnInfo(schemaInfo);
    }

    public static Playlist copyOrUpdate(Realm realm, PlaylistColumnInfo columnInfo, Playlist object, boolean update, Map cache, Set flags) {
        return realm.manage(object);
    }

    public static Playlist createDetachedCopy(Playlist realmObject, Map cache) {
        return BaseRealm.detachedCopy(realmObject);
    }

    @Override
    public void realm$injectObjectContext() {
        // The values stay in the model's own fields: there is no row to bind.
    }
}
