/*
 * Stand-in for Realm's io.realm.Case (Realm's native engine cannot load here; see stubs/java/io/realm/Realm.java).
 */
package io.realm;

/** Whether a string condition of a RealmQuery tells upper from lower case. */
public enum Case {
    SENSITIVE,
    INSENSITIVE
}
