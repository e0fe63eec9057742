/*
 * Stand-in for Realm's io.realm.internal.ColumnInfo (see stubs/java/io/realm/Realm.java).
 */
package io.realm.internal;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The columns of one stored class, in the order of the model class's fields: for each, the name
 * that queries use and the name the column has in the database file.
 */
public abstract class ColumnInfo {
    private final List<String> javaNames;
    private final List<String> internalNames;

    protected ColumnInfo(int mapSize) {
        this(mapSize, true);
    }

    protected ColumnInfo(int mapSize, boolean mutable) {
        javaNames = new ArrayList<>(mapSize);
        internalNames = new ArrayList<>(mapSize);
    }

    /** Adds the next column and returns its key, its position among the columns. */
    public final long addColumnDetails(String javaName, String internalName, OsObjectSchemaInfo objectSchemaInfo) {
        javaNames.add(javaName);
        internalNames.add(internalName);
        return javaNames.size() - 1;
    }

    public List<String> getJavaNames() {
        return Collections.unmodifiableList(javaNames);
    }

    public List<String> getInternalNames() {
        return Collections.unmodifiableList(internalNames);
    }
}
