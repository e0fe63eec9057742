/*
 * Holds shared static markers: Symbol tokens named NULL and UNINITIALIZED and one zero-length
 * Continuation array, all created once at class load.
 */
package app.flow2;

import kotlin.coroutines.Continuation;

public abstract class Sentinels
{
    public static final app.internal.Symbol NULL_TOKEN;
    public static final app.internal.Symbol UNINITIALIZED_TOKEN;
    public static final Continuation[] EMPTY_CONTINUATIONS;

    static
    {
        NULL_TOKEN = new app.internal.Symbol("NULL", 1);
        UNINITIALIZED_TOKEN = new app.internal.Symbol("UNINITIALIZED", 1);
        EMPTY_CONTINUATIONS = new Continuation[0];
    }
}
