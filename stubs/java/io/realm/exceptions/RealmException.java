/*
 * Stand-in for Realm's io.realm.exceptions.RealmException (see stubs/java/io/realm/Realm.java).
 */
package io.realm.exceptions;

/** A misuse of a Realm, such as a class that is not in its schema. */
public class RealmException extends RuntimeException {
    public RealmException(String detailMessage) {
        super(detailMessage);
    }
}
