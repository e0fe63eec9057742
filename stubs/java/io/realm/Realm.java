/*
 * Stand-in for Realm (io.realm:realm-android-library), the database of the offline schedule and of
 * the predicted crowding. Realm's engine is native code built for Android's C library and cannot
 * load here (../shared/ref/build-facts.md), so this replaces the artifact in the build, in Realm's
 * packages, with the members the app calls only. It does the work for real: a database is a file
 * (JSON text, see BaseRealm) in the configured directory, created empty when absent; its objects
 * are read into the model classes and queried, sorted and copied in memory. The schema comes from
 * the configuration's modules: the generated mediator (src/main/java/io/realm/GtfsModuleMediator.java)
 * and proxies name each class and column, or, without one, the model classes' own fields.
 */
package io.realm;

import android.content.Context;

import io.realm.internal.RealmObjectProxy;

import java.util.HashMap;

/** An open database file: where its objects are queried. Close it when done (it is Closeable). */
public class Realm extends BaseRealm {
    private static RealmConfiguration defaultConfiguration;

    private Realm(RealmConfiguration configuration) {
        super(configuration);
    }

    /** Must run before any configuration is built; the first call also sets the default configuration. */
    public static synchronized void init(Context context) {
        if (applicationContext == null) {
            Context application = context.getApplicationContext();
            applicationContext = application != null ? application : context;
            setDefaultConfiguration(new RealmConfiguration.Builder().build());
        }
    }

    public static Realm getDefaultInstance() {
        RealmConfiguration configuration = getDefaultConfiguration();
        if (configuration == null) {
            if (applicationContext == null) {
                throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
            }
            throw new IllegalStateException("Set default configuration by using `Realm.setDefaultConfiguration(RealmConfiguration)`.");
        }
        return new Realm(configuration);
    }

    public static Realm getInstance(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        return new Realm(configuration);
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        defaultConfiguration = configuration;
    }

    public static synchronized RealmConfiguration getDefaultConfiguration() {
        return defaultConfiguration;
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        checkIfValid();
        return new RealmQuery<>(this, clazz);
    }

    /** A copy of a kept object that stays usable after this Realm is closed. */
    @SuppressWarnings("unchecked")
    public <E extends RealmModel> E copyFromRealm(E realmObject) {
        checkIfValid();
        if (realmObject == null) {
            throw new IllegalArgumentException("Null objects cannot be copied from Realm.");
        }
        RealmSchema.Table table = getSchema().table(realmObject.getClass());
        if (table.mediator != null && realmObject instanceof RealmObjectProxy) {
            return (E) table.mediator.createDetachedCopy(realmObject, new HashMap());
        }
        return detachedCopy(realmObject);
    }
}
