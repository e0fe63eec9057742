package auth.cache;

import android.text.TextUtils;

import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import entry.CacheEntry;
import store.KeyValueStore;

public final class TokenExpiry {

    /**
     * Anchored at both ends, so the whole string must be an 'A' followed by exactly 38 word
     * characters or hyphens, 39 characters in all.
     */
    public static final Pattern TOKEN_PATTERN = Pattern.compile("\\AA[\\w-]{38}\\z");
    public static final long ONE_HOUR_SECONDS = TimeUnit.HOURS.toSeconds(1L);

    public static TokenExpiry instance;

    public final KeyValueStore store;

    public TokenExpiry(KeyValueStore store) {
        this.store = store;
    }

    /**
     * Timestamp and lifetime must be in seconds, because they are compared against the current
     * time in seconds.
     */
    public final boolean isExpired(CacheEntry entry) {
        // An entry without a token counts as expired.
        if (TextUtils.isEmpty(entry.getToken())) {
            return true;
        }

        // Also expired if the expiry time falls within the next hour.
        return (entry.getTimestamp() + entry.getLifetime()) < TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()) + ONE_HOUR_SECONDS;
    }
}
