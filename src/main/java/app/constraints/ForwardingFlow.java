/*
 * Flow whose collect behaviour is picked by an int kind. Kind 0 treats source as an array of flows
 * and combines them through FlowCombiner into the collector; any other kind emits source once as a
 * single value. Both paths follow the continuation convention: they pass the suspended marker up
 * and return Unit otherwise.
 */
package app.constraints;

import app.combine.FlowCombiner;

import app.functions.ArityLambda;

import java.io.Serializable;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class ForwardingFlow implements Flow {
    public final int kind;
    public final Object source;

    /**
     * source must be a Flow[] when kind is 0, or the cast in collect throws ClassCastException.
     */
    public ForwardingFlow(Serializable source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    // Kind 0 combines an array of flows; any other kind emits the single source value.
    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        int kind = this.kind;
        Object source = this.source;
        switch (kind) {
            case 0:
                {
                    Flow[] flows = (Flow[]) source;
                    // The lambda and the transform are new objects on each collect call, so
                    // separate collections share no combine state.
                    Object result = FlowCombiner.combineFlows(continuation, new ArityLambda(flows, 16),
                            new CombineTransform(0, null), flowCollector, flows);
                    // Any result other than the suspended marker becomes Unit; the marker itself
                    // is returned so the caller resumes later.
                    return result != IntrinsicsKt.getCOROUTINE_SUSPENDED() ? Unit.INSTANCE : result;
                }
            default:
                {
                    Object result = flowCollector.emit(source, continuation);
                    return result != IntrinsicsKt.getCOROUTINE_SUSPENDED() ? Unit.INSTANCE : result;
                }
        }
    }
}
