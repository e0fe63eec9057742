/*
 * Holds one shared instance, created during class initialization and exposed through INSTANCE,
 * while the private constructor blocks other instances.
 */
package app.config2;

public final class DefaultSingleton extends BaseHolder {
    public static final DefaultSingleton INSTANCE;

    static {
        DefaultSingleton singletonInstance = new DefaultSingleton();
        INSTANCE = singletonInstance;
    }

    private DefaultSingleton() {
        super(0);
    }
}
