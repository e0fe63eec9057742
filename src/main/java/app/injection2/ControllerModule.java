/*
 * Holds one shared ItemStoreProvider, created when the class loads; the class itself cannot be
 * instantiated.
 */
package app.injection2;

public final class ControllerModule {
    public static final ItemStoreProvider controllerProvider;

    private ControllerModule() {
    }

    static {
        controllerProvider = new ItemStoreProvider();
    }
}
