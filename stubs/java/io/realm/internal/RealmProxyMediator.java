/*
 * Stand-in for Realm's io.realm.internal.RealmProxyMediator (see stubs/java/io/realm/Realm.java).
 */
package io.realm.internal;

import io.realm.Realm;
import io.realm.RealmModel;
import io.realm.exceptions.RealmException;

import java.util.HashMap;
import java.util.List;
import java.util.Set;

/**
 * What Realm's annotation processor generates for a schema module (io.realm.<Module>Mediator): the
 * module's classes, their names in the database file, their columns, and their proxy classes.
 */
public abstract class RealmProxyMediator {

    public abstract RealmModel copyOrUpdate(Realm realm, RealmModel object, boolean update, HashMap cache, Set flags);

    public abstract ColumnInfo createColumnInfo(Class clazz, OsSchemaInfo schemaInfo);

    public abstract RealmModel createDetachedCopy(RealmModel realmObject, HashMap cache);

    protected abstract Class getClazzImpl(String className);

    public abstract HashMap getExpectedObjectSchemaInfoMap();

    public abstract Set getModelClasses();

    protected abstract String getSimpleClassNameImpl(Class clazz);

    protected abstract boolean hasPrimaryKeyImpl(Class clazz);

    public abstract boolean isEmbedded(Class clazz);

    public abstract RealmModel newInstance(Class clazz, Object baseRealm, Row row, ColumnInfo columnInfo,
                                           boolean acceptDefaultValue, List excludeFields);

    public boolean transformerApplied() {
        return false;
    }

    public abstract void updateEmbeddedObject(Realm realm, RealmModel unmanagedObject, RealmModel managedObject,
                                              HashMap cache, Set flags);

    /** The name the class has in the database file. */
    public final String getSimpleClassName(Class clazz) {
        // This stub passes the class straight through, where Realm first maps a proxy class to its
        // model class.
        return getSimpleClassNameImpl(clazz);
    }

    protected static void checkClass(Class clazz) {
        if (clazz == null) {
            throw new NullPointerException("A class extending RealmObject must be provided");
        }
    }

    protected static RealmException getMissingProxyClassException(Class clazz) {
        return new RealmException(clazz + " is not part of the schema for this Realm.");
    }

    protected static RealmException getMissingProxyClassException(String className) {
        return new RealmException("'" + className + "' is not part of the schema for this Realm.");
    }

    protected static IllegalStateException getNotEmbeddedClassException(String className) {
        return new IllegalStateException("This class is not marked embedded: " + className);
    }
}
