/*
 * Abstract lookup of waiting continuations associated with a Waiter.
 */
package app.flow2;

import kotlin.coroutines.Continuation;

public abstract class WaiterQueue
{
    public abstract Continuation[] getWaiters(final Waiter waiter);
    public abstract boolean matches(Waiter waiter);
}
