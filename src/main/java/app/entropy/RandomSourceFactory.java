/*
 * Hands out entropy sources that share one SecureRandom, creating a new source object for each
 * request.
 */
package app.entropy;

import com.google.android.gms.internal.ads.a61;

import java.security.SecureRandom;

public final class RandomSourceFactory implements EntropySourceFactory {
    public final SecureRandom random;

    public RandomSourceFactory(SecureRandom random) {
        this.random = random;
    }

    @Override
    public EntropySource get(final int bits) {
        // Each call builds a new a61 from this factory and the requested bit count, so sources are
        // never reused.
        return new a61(this, bits, 18);
    }
}
