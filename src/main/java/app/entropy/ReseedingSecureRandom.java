/*
 * Presents a random bit generator as a SecureRandom. Output bytes come from a generator that the
 * factory builds lazily over the entropy source, seed bytes come straight from the entropy source,
 * and explicit seeds go only to the separate seed source. nextBytes and both setSeed methods lock
 * on this instance, so the shared generator is created once and is used by one thread at a time.
 */
package app.entropy;

import app.drbg.RandomBitGenerator;

import java.security.SecureRandom;

public final class ReseedingSecureRandom extends SecureRandom {

    public final EntropySource entropySource;
    public final RandomEngineFactory factory;
    public final SecureRandom seedSource;
    public final boolean predictionResistant;

    /**
     * Null until the first nextBytes call creates it.
     */
    public RandomBitGenerator engine;

    public ReseedingSecureRandom(SecureRandom seedSource, EntropySource entropySource,
                                 RandomEngineFactory factory, boolean predictionResistant) {
        this.seedSource = seedSource;
        this.entropySource = entropySource;
        this.factory = factory;
        this.predictionResistant = predictionResistant;
    }

    @Override
    public void setSeed(long seed) {
        synchronized (this) {
            // Without a seed source the seed is dropped; seeds set here never reach the generator.
            if (this.seedSource != null) {
                this.seedSource.setSeed(seed);
            }
        }
    }

    @Override
    public void setSeed(byte[] seed) {
        synchronized (this) {
            if (seedSource != null) {
                this.seedSource.setSeed(seed);
            }
        }
    }

    @Override
    public void nextBytes(byte[] bytes) {
        synchronized (this) {
            // Created on first use while holding the lock, so concurrent first callers still end
            // up sharing one generator.
            if (engine == null) {
                engine = factory.createGenerator(entropySource);
            }

            // A negative result means the generator needs a reseed before it can produce output
            if (engine.generate(bytes, predictionResistant) < 0) {
                engine.reseed();
                engine.generate(bytes, predictionResistant);
            }
        }
    }

    @Override
    public byte[] generateSeed(int numBytes) {
        byte[] bytes = new byte[numBytes];
        // One entropy block is enough here. For example, with a 256-bit source a 20-byte request
        // takes the first 20 bytes of a single block.
        if (numBytes * 8 <= entropySource.entropySize()) {
            System.arraycopy(entropySource.getEntropy(), 0, bytes, 0, numBytes);
        } else {
            // Otherwise blocks are laid end to end, stepping by the source's size in bytes. With
            // 256 bits (32 bytes) and 80 bytes requested, blocks land at 0, 32 and 64, and the
            // last copy takes only 16 bytes.
            int entSize = entropySource.entropySize() / 8;
            for (int index = 0; index < numBytes; index += entSize) {
                byte[] entropy = entropySource.getEntropy();
                if (entropy.length <= numBytes - index) {
                    System.arraycopy(entropy, 0, bytes, index, entropy.length);
                } else {
                    System.arraycopy(entropy, 0, bytes, index, numBytes - index);
                }
            }
        }
        return bytes;
    }

    @Override
    public String getAlgorithm() {
        return factory.getAlgorithm();
    }
}
