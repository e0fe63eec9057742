/*
 * Flow that can be combined with a new context, capacity and overflow policy into another Flow
 * through fuseFlow.
 */
package app.flow2;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.Flow;

import kotlin.coroutines.CoroutineContext;

public interface Fuseable extends Flow
{
    public Flow fuseFlow(final CoroutineContext coroutineContext, final int nCapacity,
                         final BufferOverflow bufferOverflow);
}
