/*
 * Stand-in for Realm's io.realm.exceptions.RealmMigrationNeededException (see stubs/java/io/realm/Realm.java).
 */
package io.realm.exceptions;

/** The database file was written with another schema version than the configuration asks for. */
public class RealmMigrationNeededException extends RuntimeException {
    private final String canonicalRealmPath;

    public RealmMigrationNeededException(String canonicalRealmPath, String detailMessage) {
        super(detailMessage);
        this.canonicalRealmPath = canonicalRealmPath;
    }

    public String getPath() {
        return canonicalRealmPath;
    }
}
