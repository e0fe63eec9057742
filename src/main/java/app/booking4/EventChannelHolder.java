/*
 * Holds an event stream that replays the last five events to new collectors and drops the oldest
 * event instead of suspending emitters.
 */
package app.booking4;

import javax.inject.Inject;

public final class EventChannelHolder {
    public final kotlinx.coroutines.flow.MutableSharedFlow eventChannel = kotlinx.coroutines.flow.SharedFlowKt.MutableSharedFlow(5, 0, kotlinx.coroutines.channels.BufferOverflow.DROP_OLDEST);

    @Inject
    public EventChannelHolder() {
    }
}
