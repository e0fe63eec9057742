/*
 * Stand-in for Realm's io.realm.RealmObject (Realm's native engine cannot load here; see stubs/java/io/realm/Realm.java).
 */
package io.realm;

/** Base class of the model classes a Realm keeps. */
public abstract class RealmObject implements RealmModel {
}
