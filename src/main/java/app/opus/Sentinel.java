package app.opus;

/**
 * Holds no state, so only reference identity tells instances apart.
 */
public final class Sentinel {
    // The int argument is unused; it only makes this constructor reachable from outside.
    public Sentinel(int i) {
        this();
    }

    private Sentinel() {}
}
