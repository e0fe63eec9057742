package app.profile.inject;

/**
 * Holds the shared ProfileFactoryProvider instance.
 */
public final class ProfileFactoryHolder {
    private ProfileFactoryHolder() {
    }

    /**
     * Created once when the class loads; every caller shares this provider.
     */
    public static final ProfileFactoryProvider profileFactory = new ProfileFactoryProvider();
}
