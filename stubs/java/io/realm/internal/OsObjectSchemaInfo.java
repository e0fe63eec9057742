/*
 * Stand-in for Realm's io.realm.internal.OsObjectSchemaInfo (see stubs/java/io/realm/Realm.java).
 */
package io.realm.internal;

/** The schema of one stored class, by its name in the database file. */
public class OsObjectSchemaInfo {
    private final String className;

    public OsObjectSchemaInfo(String className) {
        this.className = className;
    }

    public String getClassName() {
        return className;
    }
}
