/*
 * Stand-in for Realm's io.realm.internal.RealmObjectProxy (see stubs/java/io/realm/Realm.java).
 */
package io.realm.internal;

import io.realm.RealmModel;

/** Implemented by the proxy classes (src/main/java/io/realm/*RealmProxy.java): an object a Realm keeps. */
public interface RealmObjectProxy extends RealmModel {
    void realm$injectObjectContext();
}
