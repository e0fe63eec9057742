/*
 * CoroutineContext that forwards fold, get, minusKey and plus to a delegate context, while also
 * carrying a Throwable cause that none of those four operations read.
 */
package app.flow2;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public final class ContextWrapper implements CoroutineContext
{
    public final Throwable cause;
    public final CoroutineContext delegate;

    public ContextWrapper(final CoroutineContext delegate, final Throwable cause)
    {
        this.cause = cause;
        this.delegate = delegate;
    }

    @Override
    public final Object fold(final Object initial, final Function2 operation) {
        return this.delegate.fold(initial, operation);
    }

    @Override
    public final Element get(final Key key) {
        return this.delegate.get(key);
    }

    /**
     * Results come straight from the delegate, so contexts returned by minusKey and plus no longer
     * include this wrapper or its cause.
     */
    @Override
    public final CoroutineContext minusKey(final Key key) {
        return this.delegate.minusKey(key);
    }

    @Override
    public final CoroutineContext plus(final CoroutineContext context) {
        return this.delegate.plus(context);
    }
}
