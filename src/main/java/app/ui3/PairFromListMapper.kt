/*
 * Rebuilds a CounterState from the first two list entries as ints; a shorter list throws
 * IndexOutOfBoundsException.
 */
package app.ui3

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

object PairFromListMapper : Lambda<CounterState>(1), Function1<List<*>, CounterState> {
    override fun invoke(values: List<*>): CounterState {
        return CounterState((values[0] as Number).toInt(), (values[1] as Number).toInt())
    }
}
