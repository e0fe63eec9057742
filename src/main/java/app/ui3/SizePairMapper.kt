/*
 * Copies a CounterState's position index and offset into a two-element list, in the shape
 * PairFromListMapper reads back; the ComposeViewState argument is unused.
 */
package app.ui3

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import saver.ComposeViewState

object SizePairMapper : Lambda<List<Int>>(2), Function2<ComposeViewState, CounterState, List<Int>> {
    override fun invoke(p1: ComposeViewState, p2: CounterState): List<Int> {
        return listOf((p2.position.index.intValue), (p2.position.offset.intValue))
    }
}
