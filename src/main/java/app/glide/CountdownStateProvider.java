package app.glide;

import rl.b_2;

public final class CountdownStateProvider implements b_2 {
    @Override
    public Object get() {
        // Nothing is cached: every call returns a separate instance.
        return new CountdownState();
    }
}
