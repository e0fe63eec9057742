/*
 * Builds a new ScreenDependencies on every get call, with no caching.
 */
package app.injection2;

import dagger.internal.Factory;

public final class ScreenDependenciesProvider implements Factory {
    @Override
    public final Object get() {
        return new ScreenDependencies();
    }
}
