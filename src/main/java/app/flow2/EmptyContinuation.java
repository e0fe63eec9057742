/*
 * Shared do-nothing continuation whose context is the empty coroutine context and whose resumeWith
 * discards whatever result or failure it receives.
 */
package app.flow2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

public final class EmptyContinuation implements Continuation
{
    public final static EmptyContinuation INSTANCE = new EmptyContinuation();
    public final static EmptyCoroutineContext EMPTY_CONTEXT = EmptyCoroutineContext.INSTANCE;

    @Override
    public final CoroutineContext getContext() {
        return EMPTY_CONTEXT;
    }

    @Override
    public final void resumeWith(final Object o){}

    /**
     * The private constructor keeps INSTANCE as the only object.
     */
    private EmptyContinuation(){}
}
