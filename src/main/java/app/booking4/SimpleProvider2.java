package app.booking4;

import rl.b_2;

public final class SimpleProvider2 implements b_2 {
    @Override
    public final Object get() {
        // Stateless, so every call yields a new, unshared VehicleCache.
        return new VehicleCache();
    }
}
