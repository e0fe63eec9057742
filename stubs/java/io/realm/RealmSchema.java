/*
 * Stand-in for Realm's io.realm.RealmSchema (see stubs/java/io/realm/Realm.java).
 */
package io.realm;

import io.realm.annotations.RealmModule;
import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmProxyMediator;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The classes a configuration keeps. A module with a generated mediator (io.realm.<Module>Mediator)
 * gives each class's name in the file and its columns; their keys are bound to the model class's
 * fields in declaration order, as a generated proxy reads them. A module without one, or a
 * configuration without modules, keeps classes under their simple names with their fields' names.
 */
public class RealmSchema {

    /** One stored class: its name in the database file and its columns. */
    static final class Table {
        final Class<?> clazz;
        final String name;
        final RealmProxyMediator mediator;
        final ColumnInfo columnInfo;
        final List<Column> columns = new ArrayList<>();
        private final Map<String, Column> byName = new HashMap<>();

        Table(Class<?> clazz, String name, RealmProxyMediator mediator, ColumnInfo columnInfo) {
            this.clazz = clazz;
            this.name = name;
            this.mediator = mediator;
            this.columnInfo = columnInfo;
            List<Field> fields = persistedFields(clazz);
            if (columnInfo == null) {
                for (Field field : fields) {
                    add(new Column(field.getName(), field.getName(), field));
                }
            } else {
                List<String> javaNames = columnInfo.getJavaNames();
                List<String> internalNames = columnInfo.getInternalNames();
                for (int i = 0; i < javaNames.size(); i++) {
                    // Column keys here are positions, matched to fields by declaration order;
                    // Realm takes each key from its native table instead.
                    add(new Column(javaNames.get(i), internalNames.get(i), i < fields.size() ? fields.get(i) : null));
                }
            }
        }

        private void add(Column column) {
            columns.add(column);
            byName.put(column.javaName, column);
            if (column.field != null) {
                byName.putIfAbsent(column.field.getName(), column);
            }
        }

        Column column(String fieldName) {
            Column column = byName.get(fieldName);
            if (column == null || column.field == null) {
                throw new IllegalArgumentException("Invalid query: field '" + fieldName + "' not found in class '" + name + "'.");
            }
            return column;
        }
    }

    static final class Column {
        final String javaName;
        final String internalName;
        final Field field;

        Column(String javaName, String internalName, Field field) {
            this.javaName = javaName;
            this.internalName = internalName;
            this.field = field;
            if (field != null) {
                field.setAccessible(true);
            }
        }
    }

    private final Map<Class<?>, Table> tables = new LinkedHashMap<>();
    private final boolean open;

    RealmSchema(List<Object> modules) {
        this.open = modules.isEmpty();
        for (Object module : modules) {
            RealmProxyMediator mediator = mediatorOf(module);
            if (mediator != null) {
                Collection<?> schemas = mediator.getExpectedObjectSchemaInfoMap().values();
                List<OsObjectSchemaInfo> infos = new ArrayList<>();
                for (Object info : schemas) {
                    infos.add((OsObjectSchemaInfo) info);
                }
                OsSchemaInfo schemaInfo = new OsSchemaInfo(infos);
                for (Object model : mediator.getModelClasses()) {
                    Class<?> clazz = (Class<?>) model;
                    tables.put(clazz, new Table(clazz, mediator.getSimpleClassName(clazz), mediator,
                            mediator.createColumnInfo(clazz, schemaInfo)));
                }
            } else {
                RealmModule annotation = module.getClass().getAnnotation(RealmModule.class);
                if (annotation == null) {
                    throw new IllegalArgumentException(module.getClass().getName() + " is not a RealmModule. Add @RealmModule to the class definition.");
                }
                for (Class<?> clazz : annotation.classes()) {
                    tables.put(clazz, new Table(clazz, clazz.getSimpleName(), null, null));
                }
            }
        }
    }

    private static RealmProxyMediator mediatorOf(Object module) {
        try {
            Class<?> mediatorClass = Class.forName("io.realm." + module.getClass().getSimpleName() + "Mediator");
            java.lang.reflect.Constructor<?> constructor = mediatorClass.getDeclaredConstructor();
            constructor.setAccessible(true);
            return (RealmProxyMediator) constructor.newInstance();
        } catch (ClassNotFoundException e) {
            // A module without a generated mediator falls back to its annotation's classes here;
            // Realm instead throws when it cannot find the module's mediator class.
            return null;
        } catch (ReflectiveOperationException e) {
            throw new RealmException("Could not create the mediator of " + module.getClass().getName() + ": " + e);
        }
    }

    /** The model class of an object: a kept object is an instance of the class's proxy. */
    static Class<?> modelClass(Class<?> clazz) {
        while (clazz.getSuperclass() != null && clazz.getSuperclass() != RealmObject.class
                && clazz.getSuperclass() != Object.class) {
            clazz = clazz.getSuperclass();
        }
        return clazz;
    }

    static List<Field> persistedFields(Class<?> clazz) {
        List<Field> fields = new ArrayList<>();
        for (Field field : clazz.getDeclaredFields()) {
            int modifiers = field.getModifiers();
            if (!Modifier.isStatic(modifiers) && !Modifier.isTransient(modifiers) && !field.isSynthetic()) {
                fields.add(field);
            }
        }
        return fields;
    }

    synchronized Table table(Class<?> clazz) {
        Class<?> model = modelClass(clazz);
        Table table = tables.get(model);
        if (table == null) {
            // Only with modules does an unknown class throw here; without modules this stub adds
            // any class on first use, while Realm throws for every class outside its schema.
            if (!open) {
                throw new RealmException(model + " is not part of the schema for this Realm.");
            }
            table = new Table(model, model.getSimpleName(), null, null);
            tables.put(model, table);
        }
        return table;
    }

    ColumnInfo getColumnInfo(Class<? extends RealmModel> clazz) {
        return table(clazz).columnInfo;
    }
}
