/*
 * Flow collector that forwards each emitted value into a SendChannel and suspends whenever the
 * channel's send suspends.
 */
package app.flow2;

import kotlinx.coroutines.channels.SendChannel;
import kotlinx.coroutines.flow.FlowCollector;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class SendingCollector implements FlowCollector
{
    public final SendChannel channel;

    public SendingCollector(final SendChannel channel) {
        this.channel = channel;
    }

    @Override
    public final Object emit(final Object value, final Continuation continuation) {
        Object result = channel.send(value, continuation);
        // The suspension marker is passed back so the caller resumes later; a send that completes
        // becomes Unit.
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED())
            return result;

        return Unit.INSTANCE;
    }
}
