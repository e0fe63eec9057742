/*
 * Stand-in for Realm's io.realm.exceptions.RealmError (see stubs/java/io/realm/Realm.java).
 */
package io.realm.exceptions;

/** An unrecoverable fault inside the database engine. */
public class RealmError extends Error {
    public RealmError(String detailMessage) {
        super(detailMessage);
    }
}
