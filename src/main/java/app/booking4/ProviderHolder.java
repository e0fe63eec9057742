/*
 * Exposes one static SimpleProvider instance; the private constructor prevents creating the holder
 * itself.
 */
package app.booking4;

public final class ProviderHolder {
    public static final SimpleProvider provider = new SimpleProvider();

    private ProviderHolder() {}
}
