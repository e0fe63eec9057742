/*
 * Keeps one static SimpleProvider2, so users share the factory, yet each get() still builds a new
 * VehicleCache.
 */
package app.booking4;

public final class SimpleProviderHolder {
    public static final SimpleProvider2 provider = new SimpleProvider2();

    private SimpleProviderHolder() {}
}
