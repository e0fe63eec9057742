/*
 * Builds a new ItemStore on every get call, with no caching.
 */
package app.injection2;

import dagger.internal.Factory;

public final class ItemStoreProvider implements Factory {
    @Override
    public final Object get() {
        return new ItemStore();
    }
}
