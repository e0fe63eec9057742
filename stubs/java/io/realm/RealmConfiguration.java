/*
 * Stand-in for Realm's io.realm.RealmConfiguration (see stubs/java/io/realm/Realm.java).
 */
package io.realm;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** Which database file a Realm opens (directory and name), its schema version and its schema modules. */
public class RealmConfiguration {
    public static final String DEFAULT_REALM_NAME = "default.realm";

    private final File directory;
    private final String name;
    private final long schemaVersion;
    private final List<Object> modules;
    private RealmSchema schema;

    private RealmConfiguration(File directory, String name, long schemaVersion, List<Object> modules) {
        this.directory = directory;
        this.name = name;
        this.schemaVersion = schemaVersion;
        this.modules = modules;
    }

    public String getPath() {
        // The path is made absolute but not canonical, so symbolic links and ".." parts stay in
        // it, unlike Realm, which resolves the canonical path of the file.
        return new File(directory, name).getAbsolutePath();
    }

    public long getSchemaVersion() {
        return schemaVersion;
    }

    List<Object> getModules() {
        return modules;
    }

    /** The schema is worked out once per configuration, from its modules. */
    synchronized RealmSchema getSchema() {
        if (schema == null) {
            schema = new RealmSchema(modules);
        }
        return schema;
    }

    public static class Builder {
        private File directory;
        private String name = DEFAULT_REALM_NAME;
        private long schemaVersion;
        private final List<Object> modules = new ArrayList<>();

        public Builder() {
            if (BaseRealm.applicationContext == null) {
                throw new IllegalStateException("Call `Realm.init(Context)` before creating a RealmConfiguration");
            }
            directory = BaseRealm.applicationContext.getFilesDir();
        }

        public Builder name(String filename) {
            if (filename == null || filename.isEmpty()) {
                throw new IllegalArgumentException("A non-empty filename must be provided");
            }
            this.name = filename;
            return this;
        }

        public Builder directory(File directory) {
            if (directory == null) {
                throw new IllegalArgumentException("Non-null 'dir' required.");
            }
            if (directory.isFile()) {
                throw new IllegalArgumentException("'dir' is a file, not a directory: " + directory.getAbsolutePath() + ".");
            }
            if (!directory.exists() && !directory.mkdirs()) {
                throw new IllegalArgumentException("Could not create the specified directory: " + directory.getAbsolutePath() + ".");
            }
            this.directory = directory;
            return this;
        }

        public Builder schemaVersion(long schemaVersion) {
            if (schemaVersion < 0) {
                throw new IllegalArgumentException("Realm schema version numbers must be 0 (zero) or higher. Yours was: " + schemaVersion);
            }
            this.schemaVersion = schemaVersion;
            return this;
        }

        public Builder modules(Object baseModule, Object... additionalModules) {
            modules.clear();
            modules.add(baseModule);
            modules.addAll(Arrays.asList(additionalModules));
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(directory, name, schemaVersion,
                    Collections.unmodifiableList(new ArrayList<>(modules)));
        }
    }
}
