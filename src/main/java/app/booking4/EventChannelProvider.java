/*
 * Creates a new EventChannelHolder on every get(), so each call yields a separate event stream.
 */
package app.booking4;

import dagger.internal.Factory;

public final class EventChannelProvider implements Factory {
    @Override
    public final Object get() {
        return new EventChannelHolder();
    }
}
