/*
 * Supplies an algorithm name and builds a random bit generator over a given entropy source.
 */
package app.entropy;

import app.drbg.RandomBitGenerator;

public interface RandomEngineFactory {
    String getAlgorithm();

    RandomBitGenerator createGenerator(EntropySource entropy);
}
