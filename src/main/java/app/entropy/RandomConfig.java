/*
 * Holds the entropy-source factory that configures a random generator, with fixed 256-bit output
 * and seed sizes, plus a helper that strips the hyphen from a digest's algorithm name.
 */
package app.entropy;

import java.security.SecureRandom;

import org.bouncycastle.crypto.CryptoServicesRegistrar;
import org.bouncycastle.crypto.Digest;

public final class RandomConfig {
    public final EntropySourceFactory provider;
    public final int outputBits = 256;
    public final int seedBits = 256;
    public byte[] buffer;

    public RandomConfig() {
        // With no arguments, the SecureRandom comes from the Bouncy Castle registrar.
        this(CryptoServicesRegistrar.getSecureRandom(), false);
    }

    /**
     * Removes the first hyphen unless it is the leading character or the name starts with SHA3.
     * For example, SHA-256 becomes SHA256, while SHA3-256 is left as is.
     */
    public static String normalizeAlgorithmName(Digest digest) {
        String name = digest.getAlgorithmName();
        int index;
        if ((index = name.indexOf('-')) > 0 && !name.startsWith("SHA3")) {
            name = name.substring(0, index) + name.substring(index + 1);
        }
        return name;
    }

    public RandomConfig(SecureRandom sr, boolean debug) {
        provider = new RandomSourceFactory(sr);
    }

    public RandomConfig(EntropySourceFactory provider) {
        this.provider = provider;
    }
}
