/*
 * Returns a newly constructed ConnectionStateHolder on every get() call, with no dependencies.
 */
package app.booking4;

import dagger.internal.Factory;

public final class SimpleProvider implements Factory {
    @Override
    public final Object get() {
        return new ConnectionStateHolder();
    }
}
