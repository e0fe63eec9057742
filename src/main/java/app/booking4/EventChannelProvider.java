package app.booking4;

import rl.b_2;

public final class EventChannelProvider implements b_2 {
    @Override
    public final Object get() {
        // Each call creates a new holder and thus a new channel. Code that must exchange events
        // needs the same instance.
        return new EventChannelHolder();
    }
}
