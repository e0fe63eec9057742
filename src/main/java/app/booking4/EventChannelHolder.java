package app.booking4;

import javax.inject.Inject;

public final class EventChannelHolder {
    /**
     * Runs per instance, so each holder owns a separate channel.
     */
    public final lm.b1_2 eventChannel = lm.c1_2.b(5, 0, km.a_2.DROP_OLDEST, 2);

    @Inject
    public EventChannelHolder() {
    }
}
