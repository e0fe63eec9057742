/*
 * Holds one shared ScreenDependenciesProvider, created when the class loads; the class itself
 * cannot be instantiated.
 */
package app.injection2;

public final class DataSourceModule {
    public static final ScreenDependenciesProvider dependencyProvider;

    private DataSourceModule() {
    }

    static {
        dependencyProvider = new ScreenDependenciesProvider();
    }
}
