/*
 * A Flow that picks one of four ways to collect based on kind. Kinds 0 and 1 collect a single
 * upstream flow through a FlowAdapter built with mode 3 or 4 and the extra object. Kind 2 and
 * every other value combine an array of flows through PaymentComposables.combineFlows, with a
 * TransformBlock wrapping a five- or six-argument function. The constructor's kind, source and
 * extra must agree, since collect casts them without checks.
 */
package app.config;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function5;
import kotlin.jvm.functions.Function6;

import entry.EntryKey;
import flow.EmptyContext;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import flow.TransformBlock;
import adapter.FlowAdapter;
import app.payment.ui.PaymentComposables;
import app.ipc.DataSink;

public final class FlowDispatcher implements Flow {

    // selects which of the four collect variants runs
    public final int kind;
    /**
     * A Flow for kinds 0 and 1 and a Flow[] otherwise; the cast in collect throws
     * ClassCastException on a mismatch.
     */
    public final Object source;
    public final Object extra;

    public FlowDispatcher(int kind, Object source, Object extra) {
        this.kind = kind;
        this.source = source;
        this.extra = extra;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        switch (kind) {
            case 0: {
                Object result = ((Flow) source).collect(new FlowAdapter(3, collector, (EntryKey) extra), continuation);
                // Passing COROUTINE_SUSPENDED through lets the caller's coroutine suspend and
                // resume later. Any other result means collection has finished, which is reported
                // as Unit.
                return ((result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) ? result : Unit.INSTANCE);
            }
            case 1: {
                Object result = ((Flow) source).collect(new FlowAdapter(4, collector, (DataSink) extra), continuation);
                return ((result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) ? result : Unit.INSTANCE);
            }
            case 2: {
                Object combineTransform = PaymentComposables.combineFlows(
                        continuation,
                        EmptyContext.INSTANCE,
                        new TransformBlock(null, (Function5) extra, 1),
                        collector,
                        (Flow[]) source);
                return (combineTransform == IntrinsicsKt.getCOROUTINE_SUSPENDED()) ? combineTransform : Unit.INSTANCE;
            }
            // Any kind other than 0, 1 or 2 lands here, so extra must then be a Function6.
            default: {
                Object combineTransform = PaymentComposables.combineFlows(
                        continuation,
                        EmptyContext.INSTANCE,
                        new TransformBlock(null, (Function6) extra, 2),
                        collector,
                        (Flow[]) source);
                return (combineTransform == IntrinsicsKt.getCOROUTINE_SUSPENDED()) ? combineTransform : Unit.INSTANCE;
            }
        }
    }
}
