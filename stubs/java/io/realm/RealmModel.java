/*
 * Stand-in for Realm's io.realm.RealmModel (Realm's native engine cannot load here; see stubs/java/io/realm/Realm.java).
 */
package io.realm;

/** Marks a class whose objects a Realm keeps. */
public interface RealmModel {
}
