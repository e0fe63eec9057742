/*
 * Stand-in for Realm's io.realm.exceptions.RealmFileException (see stubs/java/io/realm/Realm.java).
 */
package io.realm.exceptions;

/** The database file cannot be read: missing rights, or not a database. */
public class RealmFileException extends RuntimeException {
    public RealmFileException(String message, Throwable cause) {
        super(message, cause);
    }
}
