package io.realm;

import app.data3.Account;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;

import java.util.Map;
import java.util.Set;

/**
 * What Realm's annotation processor generates for Account, stored as "Agency" (see
 * GtfsModuleMediator): its columns, named as the queries name them, in the order of the class's
 * fields, so the n-th column is kept in the n-th field.
 */
public class app_data3_AccountRealmProxy extends Account implements RealmObjectProxy {

    static final class AccountColumnInfo extends ColumnInfo {
        AccountColumnInfo(OsSchemaInfo schemaInfo) {
            super(5);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Agency");
            addColumnDetails("id", "id", objectSchemaInfo);
            addColumnDetails("name", "name", objectSchemaInfo);
            addColumnDetails("agencyId", "agencyId", objectSchemaInfo);
            addColumnDetails("icon", "icon", objectSchemaInfo);
            addColumnDetails("groupId", "groupId", objectSchemaInfo);
        }
    }

    static final OsObjectSchemaInfo expectedObjectSchemaInfo = new OsObjectSchemaInfo("Agency");

    public static AccountColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new AccountColumnInfo(schemaInfo);
    }

    public static Account copyOrUpdate(Realm realm, AccountColumnInfo columnInfo, Account object, boolean update, Map cache, Set flags) {
        return realm.manage(object);
    }

    public static Account createDetachedCopy(Account realmObject, Map cache) {
        return BaseRealm.detachedCopy(realmObject);
    }

    @Override
    public void realm$injectObjectContext() {
        // The values stay in the model's own fields: there is no row to bind.
    }
}
