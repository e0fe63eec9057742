package app.booking4;

import rl.b_2;

public final class SimpleProvider implements b_2 {
    @Override
    public final Object get() {
        // Stateless, so every call yields a fresh, separate ConnectionStateHolder.
        return new ConnectionStateHolder();
    }
}
