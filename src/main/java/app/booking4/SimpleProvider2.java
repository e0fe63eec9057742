/*
 * Returns a new VehicleCache on each get() call, with no dependencies needed.
 */
package app.booking4;

import dagger.internal.Factory;

public final class SimpleProvider2 implements Factory {
    @Override
    public final Object get() {
        return new VehicleCache();
    }
}
