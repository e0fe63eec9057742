package app.deeplink;

/**
 * Uninstantiable holder of one shared FragmentProvider instance, created at class load.
 */
public final class ProviderHolder {
    private ProviderHolder() {}

    public static final FragmentProvider factory = new FragmentProvider();
}
