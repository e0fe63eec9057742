/*
 * Stand-in for Realm's io.realm.internal.Row (see stubs/java/io/realm/Realm.java).
 */
package io.realm.internal;

/** The stored row behind a kept object; this stand-in keeps values in the objects' own fields. */
public interface Row {
}
