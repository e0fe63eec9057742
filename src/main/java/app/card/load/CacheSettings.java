package app.card.load;

/**
 * Settings of the shared response cache: how long a cached answer stays valid.
 */
public final class CacheSettings {
    public static final long MAX_AGE_MS = 1_800_000L;

    public CacheSettings() {
    }
}
