/*
 * Runs component initializers listed in a metadata Bundle and creates each one's dependencies
 * first. One shared instance, made by getInstance, keeps the application context, the set of
 * discovered classes and a map from initializer class to the object its create call returned.
 * discoverInitializers finds the classes and calls initializeComponent for each one.
 * initializeComponent builds an initializer through its no-argument constructor, recursively
 * initializes the classes named by dependencies(), then calls create and caches the result. A
 * pending set carried through the recursion detects dependency cycles.
 */
package app.startup;

import android.content.Context;
import android.os.Bundle;
import android.os.Trace;

import androidx.startup.StartupException;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import app.tracing.TraceConfig;

public final class AppInitializer {
    public static final Object lock = new Object();
    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    public static volatile AppInitializer instance = null;
    public final Context appContext;
    public final HashSet discoveredClasses;
    public final HashMap initialized;

    public AppInitializer(Context context) {
        // Only the application context is kept, so the singleton does not hold on to the caller's
        // context.
        this.appContext = context.getApplicationContext();
        this.discoveredClasses = new HashSet();
        this.initialized = new HashMap();
    }

    /**
     * Only the context from the first call is used; later calls return the existing instance.
     */
    public static AppInitializer getInstance(Context context) {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new AppInitializer(context);
                }
            }
        }
        return instance;
    }

    public final void discoverInitializers(Bundle metadata) {
        Class componentClass;
        HashSet discovered;
        // A metadata entry counts as an initializer when its value equals this string resource.
        String startup = this.appContext.getString(StartupResourceIds.androidx_startup);
        if (metadata != null) {
            try {
                HashSet<Class> pending = new HashSet<>();
                Iterator<String> keys = metadata.keySet().iterator();
                // Metadata keys whose value is the startup marker name initializer classes.
                while (true) {
                    discovered = this.discoveredClasses;
                    if (!keys.hasNext()) {
                        break;
                    }
                    String key = keys.next();
                    // The key is the class name. Class.forName throws ClassNotFoundException for
                    // an unknown name, which becomes a StartupException below, and classes that do
                    // not implement Initializer are skipped.
                    if (startup.equals(metadata.getString(key, null)) && Initializer.class.isAssignableFrom(componentClass = Class.forName(key))) {
                        discovered.add(componentClass);
                    }
                }
                // Iterates every discovered class, including any added by earlier calls; classes
                // already initialized return their cached result at once.
                Iterator classes = discovered.iterator();
                while (classes.hasNext()) {
                    initializeComponent((Class) classes.next(), pending);
                }
            } catch (ClassNotFoundException e) {
                throw new StartupException(e);
            }
        }
    }

    /**
     * Returns the cached result if the class was initialized before. Cycle example: A depends on B
     * and B depends on A. A is still pending when B recurses into A, so that inner call throws
     * IllegalStateException, and each enclosing call wraps it in a StartupException.
     */
    public final Object initializeComponent(Class componentClass, HashSet pending) {
        HashMap initializedMap;
        boolean tracing = TraceConfig.isEnabled();
        try {
            if (tracing) {
                Trace.beginSection(componentClass.getSimpleName());
            }
            // A class still pending means its dependencies lead back to it.
            if (pending.contains(componentClass)) {
                throw new IllegalStateException(String.format("Cannot initialize %s. Cycle detected.", componentClass.getName()));
            }
            initializedMap = this.initialized;
            if (initializedMap.containsKey(componentClass)) {
                return initializedMap.get(componentClass);
            }
            pending.add(componentClass);
            try {
                Initializer initializer = (Initializer) componentClass.getDeclaredConstructor().newInstance();
                List dependencies = initializer.dependencies();
                if (!dependencies.isEmpty()) {
                    Iterator iterator = dependencies.iterator();
                    while (iterator.hasNext()) {
                        Class dependency = (Class) iterator.next();
                        // Already-initialized dependencies are skipped here; the recursive call
                        // would otherwise just return the cached value.
                        if (!initializedMap.containsKey(dependency)) {
                            initializeComponent(dependency, pending);
                        }
                    }
                }
                // create runs only after every dependency is in the map, so it can rely on those
                // components existing.
                Object result = initializer.create(this.appContext);
                // Removal must come before later lookups, because the pending check runs before
                // the cache check and would otherwise report a cycle for a finished class.
                pending.remove(componentClass);
                initializedMap.put(componentClass, result);
                return result;
            } catch (Throwable throwable) {
                throw new StartupException(throwable);
            }
        } finally {
            Trace.endSection();
        }
    }
}
