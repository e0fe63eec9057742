/*
 * Stand-in for Realm's io.realm.BaseRealm (see stubs/java/io/realm/Realm.java).
 */
package io.realm;

import android.content.Context;

import io.realm.exceptions.RealmFileException;
import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.Row;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * An open database file. The file is JSON text: {"schemaVersion": n, "classes": {"<name in the
 * schema>": [{"<column>": value, ...}, ...]}}. Its text is read once per file version; each open
 * instance builds its own objects from it, class by class, on first use.
 */
public abstract class BaseRealm implements Closeable {
    static volatile Context applicationContext;

    /** The context handed to a proxy while it is built (see the mediator's newInstance). */
    public static final ThreadLocal<RealmObjectContext> objectContext = ThreadLocal.withInitial(RealmObjectContext::new);

    /**
     * Parsed file contents are kept by absolute path and reused until the file's modification time
     * or length changes; Realm instead maps its own binary file format natively, not JSON text.
     */
    private static final Map<String, Object[]> fileCache = new HashMap<>();

    final RealmConfiguration configuration;
    private final JSONObject classes;
    private final Map<Class<?>, List<RealmModel>> objects = new HashMap<>();
    private boolean closed;

    BaseRealm(RealmConfiguration configuration) {
        this.configuration = configuration;
        this.classes = read(configuration);
    }

    private static JSONObject read(RealmConfiguration configuration) {
        File file = new File(configuration.getPath());
        synchronized (fileCache) {
            try {
                if (!file.exists()) {
                    // Opening a file that is not there creates an empty database, as Realm does.
                    File directory = file.getParentFile();
                    if (directory != null && !directory.exists() && !directory.mkdirs()) {
                        throw new RealmFileException("Directory not found: " + directory, null);
                    }
                    JSONObject empty = new JSONObject()
                            .put("schemaVersion", configuration.getSchemaVersion())
                            .put("classes", new JSONObject());
                    Files.write(file.toPath(), empty.toString().getBytes(StandardCharsets.UTF_8));
                }
                String key = file.getAbsolutePath();
                Object[] cached = fileCache.get(key);
                if (cached == null || (long) cached[0] != file.lastModified() || (long) cached[1] != file.length()) {
                    String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
                    cached = new Object[]{file.lastModified(), file.length(), new JSONObject(text)};
                    fileCache.put(key, cached);
                }
                JSONObject content = (JSONObject) cached[2];
                long version = content.optLong("schemaVersion", 0);
                if (version > configuration.getSchemaVersion()) {
                    throw new IllegalArgumentException(String.format(
                            "Provided schema version %d is less than last set version %d.",
                            configuration.getSchemaVersion(), version));
                }
                // Only the version numbers are compared and the tables and columns in the file are
                // never checked against the schema, unlike Realm, which also asks for a migration
                // when the schema itself differs.
                if (version < configuration.getSchemaVersion()) {
                    throw new RealmMigrationNeededException(key, String.format(
                            "Migration is required due to the schema version going from %d to %d.",
                            version, configuration.getSchemaVersion()));
                }
                return content.optJSONObject("classes") != null ? content.getJSONObject("classes") : new JSONObject();
            } catch (IOException | JSONException e) {
                throw new RealmFileException("Unable to open a realm at path '" + file + "': " + e.getMessage(), e);
            }
        }
    }

    public RealmSchema getSchema() {
        return configuration.getSchema();
    }

    public RealmConfiguration getConfiguration() {
        return configuration;
    }

    public boolean isClosed() {
        return closed;
    }

    @Override
    public void close() {
        // Each instance is closed on its own and from any thread; Realm instead shares instances
        // per thread with a count of opens, and refuses a close from another thread.
        closed = true;
        objects.clear();
    }

    void checkIfValid() {
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
    }

    /** The kept objects of a class, built from the file on first use. */
    synchronized List<RealmModel> objects(Class<?> clazz) {
        checkIfValid();
        RealmSchema.Table table = getSchema().table(clazz);
        List<RealmModel> list = objects.get(table.clazz);
        if (list == null) {
            list = new ArrayList<>();
            JSONArray rows = classes.optJSONArray(table.name);
            for (int i = 0; rows != null && i < rows.length(); i++) {
                JSONObject row = rows.optJSONObject(i);
                if (row == null) {
                    throw new RealmFileException("Row " + i + " of " + table.name + " is not an object", null);
                }
                RealmModel object = newObject(table);
                for (RealmSchema.Column column : table.columns) {
                    if (column.field != null && row.has(column.internalName)) {
                        setValue(object, column.field, row.opt(column.internalName));
                    }
                }
                list.add(object);
            }
            objects.put(table.clazz, list);
        }
        return list;
    }

    private RealmModel newObject(RealmSchema.Table table) {
        if (table.mediator != null) {
            return table.mediator.newInstance(table.clazz, this, null, table.columnInfo, false, Collections.emptyList());
        }
        try {
            java.lang.reflect.Constructor<?> constructor = table.clazz.getDeclaredConstructor();
            constructor.setAccessible(true);
            return (RealmModel) constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Could not create an object of " + table.clazz, e);
        }
    }

    /** Keeps a copy of an object in this instance, as a proxy of its class (see the proxies' copyOrUpdate). */
    @SuppressWarnings("unchecked")
    synchronized <E extends RealmModel> E manage(E object) {
        RealmSchema.Table table = getSchema().table(object.getClass());
        RealmModel managed = newObject(table);
        copyFields(object, managed, table.clazz);
        // The copy is kept only in this instance's memory and never written to the file, so other
        // instances and later opens do not see it, unlike Realm, which stores it in the file
        // inside a write transaction.
        objects(table.clazz).add(managed);
        return (E) managed;
    }

    /** A copy that no Realm keeps, of the model class itself (see the proxies' createDetachedCopy). */
    @SuppressWarnings("unchecked")
    static <E extends RealmModel> E detachedCopy(E object) {
        Class<?> model = RealmSchema.modelClass(object.getClass());
        try {
            java.lang.reflect.Constructor<?> constructor = model.getDeclaredConstructor();
            constructor.setAccessible(true);
            E copy = (E) constructor.newInstance();
            copyFields(object, copy, model);
            return copy;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Could not copy an object of " + model, e);
        }
    }

    private static void copyFields(Object from, Object to, Class<?> model) {
        try {
            for (Field field : RealmSchema.persistedFields(model)) {
                field.setAccessible(true);
                Object value = field.get(from);
                if (value instanceof RealmList) {
                    RealmList<Object> list = new RealmList<>();
                    list.addAll((RealmList<?>) value);
                    value = list;
                }
                field.set(to, value);
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void setValue(Object object, Field field, Object value) {
        Class<?> type = field.getType();
        try {
            if (value == null || value == JSONObject.NULL) {
                if (!type.isPrimitive()) {
                    field.set(object, null);
                }
            } else if (type == long.class || type == Long.class) {
                field.set(object, ((Number) value).longValue());
            } else if (type == int.class || type == Integer.class) {
                field.set(object, ((Number) value).intValue());
            } else if (type == short.class || type == Short.class) {
                field.set(object, ((Number) value).shortValue());
            } else if (type == byte.class || type == Byte.class) {
                field.set(object, ((Number) value).byteValue());
            } else if (type == double.class || type == Double.class) {
                field.set(object, ((Number) value).doubleValue());
            } else if (type == float.class || type == Float.class) {
                field.set(object, ((Number) value).floatValue());
            } else if (type == boolean.class || type == Boolean.class) {
                field.set(object, (Boolean) value);
            } else if (type == String.class) {
                field.set(object, value.toString());
            } else if (type == byte[].class) {
                field.set(object, value.toString().getBytes(StandardCharsets.UTF_8));
            } else if (type == Date.class) {
                field.set(object, new Date(((Number) value).longValue()));
            } else if (RealmList.class.isAssignableFrom(type)) {
                JSONArray array = (JSONArray) value;
                RealmList<Object> list = new RealmList<>();
                for (int i = 0; i < array.length(); i++) {
                    Object element = array.get(i);
                    if (element instanceof Integer || element instanceof Long) {
                        element = ((Number) element).longValue();
                    } else if (element == JSONObject.NULL) {
                        element = null;
                    }
                    list.add(element);
                }
                field.set(object, list);
            } else {
                throw new RealmFileException("Unsupported field type " + type + " of " + field, null);
            }
        } catch (IllegalAccessException | ClassCastException | JSONException e) {
            throw new RealmFileException("Bad value for " + field + ": " + value, e);
        }
    }

    /** What a proxy is handed while it is built: the Realm that keeps it. */
    public static final class RealmObjectContext {
        private BaseRealm realm;
        private ColumnInfo columnInfo;

        /**
         * Only the Realm and the column info are kept; the row, the default-value flag and the
         * excluded fields are ignored, whereas Realm's own context keeps all five.
         */
        public void set(BaseRealm realm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludedFields) {
            this.realm = realm;
            this.columnInfo = columnInfo;
        }

        public void clear() {
            realm = null;
            columnInfo = null;
        }
    }
}
