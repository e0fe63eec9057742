/*
 * Static factory with no instances; every create call returns a new JsonConverterHolder.
 */
package app.network;

public final class EngineFactory {
    private EngineFactory() {
    }

    public static JsonConverterHolder create() {
        return new JsonConverterHolder();
    }
}
