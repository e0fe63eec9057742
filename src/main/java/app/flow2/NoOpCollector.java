/*
 * Singleton collector that ignores every emitted value and returns Unit at once, never suspending.
 */
package app.flow2;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class NoOpCollector implements FlowCollector
{
    public final static NoOpCollector INSTANCE;

    static
    {
        INSTANCE = new NoOpCollector();
    }

    @Override
    public final Object emit(final Object value, final Continuation continuation) {
        return Unit.INSTANCE;
    }

    /**
     * The private constructor leaves INSTANCE as the only collector.
     */
    private NoOpCollector(){}
}
