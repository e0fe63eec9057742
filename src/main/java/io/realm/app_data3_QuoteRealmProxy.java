package io.realm;

import app.data3.Quote;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.RealmObjectProxy;

import java.util.Map;
import java.util.Set;

/**
 * What Realm's annotation processor generates for Quote, stored as "StopTypePattern" (see
 * GtfsModuleMediator): its columns, named as the queries name them, in the order of the class's
 * fields, so the n-th column is kept in the n-th field.
 */
public class app_data3_QuoteRealmProxy extends Quote implements RealmObjectProxy {

    static final class QuoteColumnInfo extends ColumnInfo {
        long idColKey;
        long stopTypeListColKey;

        QuoteColumnInfo(int mapSize, boolean mutable) {
            super(mapSize, mutable);
        }
    }

    static final OsObjectSchemaInfo expectedObjectSchemaInfo = new OsObjectSchemaInfo("StopTypePattern");

    public static Quote copyOrUpdate(Realm realm, QuoteColumnInfo columnInfo, Quote object, boolean update, Map cache, Set flags) {
        return realm.manage(object);
    }

    public static Quote createDetachedCopy(Quote realmObject, Map cache) {
        return BaseRealm.detachedCopy(realmObject);
    }

    @Override
    public void realm$injectObjectContext() {
        // The values stay in the model's own fields: there is no row to bind.
    }
}
