/*
 * Stand-in for Realm's io.realm.internal.OsSchemaInfo (see stubs/java/io/realm/Realm.java).
 */
package io.realm.internal;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

/** The schemas of all the classes of one configuration. */
public class OsSchemaInfo {
    /**
     * Kept in a Java map by name here, not in Realm's native schema.
     */
    private final Map<String, OsObjectSchemaInfo> objectSchemas = new LinkedHashMap<>();

    public OsSchemaInfo(Collection<OsObjectSchemaInfo> objectsSchemaInfo) {
        for (OsObjectSchemaInfo info : objectsSchemaInfo) {
            objectSchemas.put(info.getClassName(), info);
        }
    }

    public OsObjectSchemaInfo getObjectSchemaInfo(String className) {
        OsObjectSchemaInfo info = objectSchemas.get(className);
        if (info == null) {
            throw new IllegalArgumentException("No schema for class " + className);
        }
        return info;
    }
}
