/*
 * ChannelFlow that stores a three-argument transform. Collection runs a TransformBlock, built from
 * this flow and the downstream collector, through Async.coroutineScope. Fusing copies the
 * transform and upstream into a new TransformFlow with the requested context, capacity and
 * overflow policy.
 */
package app.flow2;

import app.async.Async;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function3;

public final class TransformFlow extends ChannelFlow
{
    public final Function3 transform;

    public TransformFlow(final Function3 transform, final Flow flow, final CoroutineContext context,
                         final int capacity, final BufferOverflow bufferOverflow) {
        // The argument order differs from the superclass constructor, which takes capacity first
        // and flow last.
        super(capacity, context, bufferOverflow, flow);
        this.transform = transform;
    }

    @Override
    public final FusedFlow fuse(final CoroutineContext coroutineContext, final int nCapacity,
                          final BufferOverflow bufferOverflow)
    {
        return new TransformFlow(transform, flow, coroutineContext, nCapacity, bufferOverflow);
    }

    @Override
    public final Object collectTo(FlowCollector flowCollector, final Continuation continuation)
    {
        final Object value = Async.coroutineScope(new TransformBlock(this, flowCollector, null),
                continuation);

        // A suspended scope returns its marker unchanged so suspension reaches the caller;
        // otherwise collection reports Unit.
        if (value == IntrinsicsKt.getCOROUTINE_SUSPENDED())
            return value;

        return Unit.INSTANCE;
    }
}
