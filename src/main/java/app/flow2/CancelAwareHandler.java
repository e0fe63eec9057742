/*
 * Coroutine handler that decides whether a throwable should cancel, passing everything except
 * ChildCancelledException to cancelCoroutine and returning its answer.
 */
package app.flow2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

import app.coroutines.CancellableBase;

import kotlinx.coroutines.flow.internal.ChildCancelledException;

public final class CancelAwareHandler extends CancellableBase
{
    public CancelAwareHandler(final Continuation continuation,
                              final CoroutineContext coroutineContext) {
        super(continuation, coroutineContext);
    }

    @Override
    public final boolean shouldCancel(final Throwable t)
    {
        boolean result;
        // A child-cancelled signal returns true straight away, without calling cancelCoroutine.
        if (t instanceof ChildCancelledException)
            result = true;
        else
            result = cancelCoroutine(t);

        return result;
    }
}
