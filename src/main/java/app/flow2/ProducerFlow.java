/*
 * ChannelFlow variant that keeps an upstream flow and collects it directly into the given
 * collector. Fusing builds a fresh ProducerFlow over the same upstream with the new capacity,
 * context and overflow setting and leaves this object unchanged.
 */
package app.flow2;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class ProducerFlow extends ChannelFlow
{
    public ProducerFlow(final int nCapacity, final CoroutineContext coroutineContext,
                        final BufferOverflow bufferOverflow, final Flow flow)
    {
        super(nCapacity, coroutineContext, bufferOverflow, flow);
    }

    @Override
    public final FusedFlow fuse(final CoroutineContext coroutineContext, final int nCapacity,
                          final BufferOverflow bufferOverflow)
    {
        return new ProducerFlow(nCapacity, coroutineContext, bufferOverflow, flow);
    }

    @Override
    public final Flow getFlow() {
        return flow;
    }

    @Override
    public final Object collectTo(final FlowCollector flowCollector, final Continuation continuation)
    {
        Object value = flow.collect(flowCollector, continuation);
        // When the upstream collect suspends, the COROUTINE_SUSPENDED marker must be handed back
        // so the caller suspends too; any completed result is reported as Unit.
        if (value == IntrinsicsKt.getCOROUTINE_SUSPENDED())
            return value;

        return Unit.INSTANCE;
    }
}
