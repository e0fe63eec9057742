/*
 * Holds one shared Sentinel, created once when this class initializes.
 */
package app.opus;

public final class SentinelHolder {
    /** Singleton. */
    public static final Sentinel token = new Sentinel(0);

    private SentinelHolder() {}
}
